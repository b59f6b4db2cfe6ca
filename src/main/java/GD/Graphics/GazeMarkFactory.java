/*
 * Maps one of the Products display names to a new mark instance, and passes that name on as the
 * mark's type name.
 */
package GD.Graphics;

public class GazeMarkFactory
{
	//=============================================================================
	//		Public definitions
	//=============================================================================

	/** List of different gaze mark rendering styles. */
	public static final String[] Products = { "Oval", "Oval with pointer", "Crosshair" };

	//=============================================================================
	//		Factory methods
	//=============================================================================

	public static GazeMarkBase getMark(String pType)
	{
		// contentEquals needs an exact, case-sensitive match. A null pType throws, and an unknown
		// name returns null, which GazeMapProducer's constructor rejects with an exception.
		if (pType.contentEquals(Products[0]))
			return new MarkOval(Products[0]);
		if (pType.contentEquals(Products[1]))
			return new MarkOvalPointer(Products[1]);
		if (pType.contentEquals(Products[2]))
			return new MarkCrosshair(Products[2]);
		return null;
	}
}
