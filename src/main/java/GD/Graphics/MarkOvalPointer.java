/*
 * Draws a gaze mark as a filled oval with a small, darker 5x5 dot on the exact gaze point.
 */
package GD.Graphics;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

class MarkOvalPointer extends GazeMarkBase
{
	/**
	 * This is the size of the centre dot, independent of the oval's size.
	 */
	Rectangle2D	mPointSize	= new Rectangle(5, 5);

	public MarkOvalPointer(String typeName)
	{
		super(typeName);
	}

	@Override
	public Rectangle2D draw(Graphics g, Point pCoords)
	{
		Rectangle2D outRect = getSize();
		if (g != null)
		{
			outRect.setRect(pCoords.x - outRect.getWidth() / 2, pCoords.y - outRect.getHeight() / 2, outRect.getWidth(),
					outRect.getHeight());
			g.fillOval((int) outRect.getX(), (int) outRect.getY(), (int) outRect.getWidth(),
					(int) outRect.getHeight());
			// The colour is darkened twice for the dot and left that way on the context;
			// GazeMarkPanel restores it afterwards.
			g.setColor(g.getColor().darker().darker());
			g.fillOval(pCoords.x - (int) mPointSize.getWidth() / 2, pCoords.y - (int) mPointSize.getHeight() / 2,
					(int) mPointSize.getWidth(), (int) mPointSize.getHeight());
		}
		return outRect;
	}
}
