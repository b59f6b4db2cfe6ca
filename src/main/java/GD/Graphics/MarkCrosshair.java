/*
 * Draws a gaze mark as four diagonal strokes that run from the corners of the size box towards the
 * point and stop short of the centre.
 */
package GD.Graphics;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.geom.Rectangle2D;

class MarkCrosshair extends GazeMarkBase
{
	int	mGapSize;

	public MarkCrosshair(String typeName)
	{
		super(typeName);
	}

	@Override
	public void setSize(Rectangle2D pSize)
	{
		mSize = pSize;
		// The gap is 10% of the smaller side, truncated. For 50x50 it is 5; for 30x80 it is 3.
		mGapSize = (int) Math.min(mSize.getWidth() * 0.1, mSize.getHeight() * 0.1);
	}

	@Override
	public Rectangle2D draw(Graphics g, Point pCoords)
	{
		Rectangle2D outRect = getSize();
		if (g != null)
		{
			// The shared size rectangle is centred on the point. At (100,100) with size 50 it
			// spans 75..125 on each axis.
			outRect.setRect(pCoords.x - outRect.getWidth() / 2, pCoords.y - outRect.getHeight() / 2, outRect.getWidth(),
					outRect.getHeight());
			// Each stroke runs from a corner to the gap offset, e.g. (75,75) to (95,95), so the
			// centre stays open.
			g.drawLine((int) outRect.getMinX(), (int) outRect.getMinY(), pCoords.x - mGapSize, pCoords.y - mGapSize);
			g.drawLine((int) outRect.getMaxX(), (int) outRect.getMinY(), pCoords.x + mGapSize, pCoords.y - mGapSize);
			g.drawLine((int) outRect.getMinX(), (int) outRect.getMaxY(), pCoords.x - mGapSize, pCoords.y + mGapSize);
			g.drawLine((int) outRect.getMaxX(), (int) outRect.getMaxY(), pCoords.x + mGapSize, pCoords.y + mGapSize);
		}
		return outRect;
	}

}
