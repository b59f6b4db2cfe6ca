/*
 * Supplies the display offsets, percentage scales and display size used by Converter's static
 * conversions.
 */
package GD.Data;

public interface ICoordinateConverter 
{
	int XOffset();
	double XScale();				
						
	int YOffset();
	double YScale();
	
	int Width();
	int Height();
}
