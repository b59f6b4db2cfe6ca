/*
 * Lets Converter's overloads accept any entry that carries a point.
 */
package GD.Data;

import java.awt.Point;

public interface ICoordinates 
{
	public Point Coords();
}
