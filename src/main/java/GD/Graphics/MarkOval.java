/*
 * Draws a gaze mark as a filled oval the size of the mark, centred on the given point.
 */
package GD.Graphics;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

class MarkOval extends GazeMarkBase
{

	public MarkOval(String typeName)
	{
		super(typeName);
	}

	@Override
	public Rectangle2D draw(Graphics pContext, Point pCoords)
	{
		// With a null context nothing is drawn and an empty rectangle is returned, so the caller's
		// bounds do not grow.
		Rectangle2D outRect = new Rectangle();
		if (pContext != null)
		{
			outRect = getSize();
			// The shared size rectangle is moved so its centre is on pCoords; the oval fills that
			// box.
			outRect.setRect(pCoords.x - outRect.getWidth() / 2, pCoords.y - outRect.getHeight() / 2, outRect.getWidth(),
					outRect.getHeight());
			pContext.fillOval((int) outRect.getX(), (int) outRect.getY(), (int) outRect.getWidth(),
					(int) outRect.getHeight());
		}
		return outRect;
	}
}
