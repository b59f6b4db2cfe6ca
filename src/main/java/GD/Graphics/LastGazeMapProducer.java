package GD.Graphics;

import GD.Data.Converter;
import GD.Data.GazeEntryBase;
import GD.Data.ICoordinates;
import GD.Data.IGazeContainer;
import GD.Data.Queue;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/** Only last available entry will
  * be processed and drawn. */
public class LastGazeMapProducer extends GazeMapProducer
{

	/**
	 * An unknown mark type gives a null mark, which the base constructor rejects with an
	 * exception.
	 */
	public LastGazeMapProducer(String pMarkType) throws Exception
	{
		super(GazeMarkFactory.getMark(pMarkType));
	}

	/** Implementation of much simpler approach
	  * to rendering: simply draw last gaze coordinate
	  * and ignore everything else. */
	@Override
	protected Rectangle2D drawShape(Graphics g, IGazeContainer gazes)
	{
		Rectangle2D upd = new Rectangle();
		try
		{
			// Get latest gaze coordinate available
			Queue<GazeEntryBase> entries = gazes.Get(mDrawMode);
			Point clientCoords = null;
			// Look for sensible coordinate values
			while (!entries.isEmpty())
			{
				// Only the newest entry is looked at; the loop always leaves after one pass.
				GazeEntryBase entry = entries.last();
				// A newest entry without coordinates means nothing is drawn.
				if (!(entry instanceof ICoordinates))
					return upd;
				clientCoords = Converter.ServerToClient(((ICoordinates) entry).Coords());
				// Only the latest entry is checked; off-canvas coordinates are not drawn
				if (clientCoords.x < 0 || clientCoords.y < 0)
					clientCoords = null;
				break;
			}
			// Draw a single mark on client coordinates
			if (clientCoords != null)
			{
				upd = mMark.draw(g, clientCoords);
			}
		}
		catch (Exception e)
		{
			// Failures are printed and an empty rectangle is returned, so one client cannot stop
			// the whole map.
			e.printStackTrace();
		}
		return upd;
	}

	/** Same as drawShape but for text.
	  * This will add only a string label near the
	  * new "shape". Essentially, this allows client
	  * naming. */
	@Override
	protected Rectangle2D drawLabel(Graphics2D g, IGazeContainer gazes, String label)
	{
		Rectangle2D upd = new Rectangle();
		try
		{
			Queue<GazeEntryBase> entries = gazes.Get(mDrawMode);
			// last() gives null on an empty queue; the instanceof test then returns empty bounds.
			GazeEntryBase entry = entries.last();
			if (!(entry instanceof ICoordinates))
				return upd;
			Point clientCoords = Converter.ServerToClient(((ICoordinates) entry).Coords());
			Point anchor = getLabelAnchor(clientCoords);
			g.drawString(label, anchor.x, anchor.y);
			upd = g.getFont().getStringBounds(label, g.getFontRenderContext());
			// Bounds are moved to the anchor; drawString uses it as the baseline, and the string
			// bounds are relative to it, so the box starts at the glyph top above the baseline.
			upd.setRect(anchor.x + upd.getX(), anchor.y + upd.getY(), upd.getWidth(), upd.getHeight());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return upd;
	}

	protected Point getLabelAnchor(Point pnt)
	{
		Rectangle2D size = mMark.getSize();
		// Places the label at the mark's upper-right edge: point (100,100) with a 50x50 mark gives
		// (125,75).
		Point anchor = new Point((int) (pnt.x + size.getWidth() / 2), (int) (pnt.y - size.getHeight() / 2));
		return anchor;
	}
}
