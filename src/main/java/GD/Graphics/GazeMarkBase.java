/*
 * The base for drawable gaze marks: each mark keeps a type name and a size rectangle, and
 * subclasses draw it centred on a point and return the drawn bounds.
 */
package GD.Graphics;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

abstract class GazeMarkBase
{
	//=============================================================================
	//		Fields
	//=============================================================================

	String		mTypeName;

	/**
	 * Only the width and height are fixed properties; the subclasses' draw methods move this same
	 * object to the drawn position and return it.
	 */
	Rectangle2D	mSize;

	//=============================================================================
	//		Constructors
	//=============================================================================

	public GazeMarkBase(String typeName)
	{
		// The constructor calls the overridable setSize, so a subclass override runs here with the
		// default 50x50. In MarkCrosshair this sets the gap to 5.
		setSize(new Rectangle(50, 50));
		mTypeName = typeName;
	}

	//=============================================================================
	//		Properties
	//=============================================================================

	public final String getTypeName()
	{
		return mTypeName;
	}

	public Rectangle2D getSize()
	{
		return mSize;
	}

	public void setSize(Rectangle2D pSize)
	{
		mSize = pSize;
	}

	//=============================================================================
	//		abstract
	//=============================================================================

	/** Draw this gaze mark at given canvas coordinates using given context.
	  * Return bounds of what has actually been drawn. */
	public abstract Rectangle2D draw(Graphics pContext, Point pCoords);
}
