package GD.Graphics;

import GD.Data.EEntryType;
import GD.Data.IGazeClient;
import GD.Data.IGazeContainer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Shared base for map producers: holds draw flags, mode and mark, and leaves the actual per-client
 * rendering to subclasses.
 */
abstract class GazeMapProducer implements IGazeMapProducer
{
	protected boolean						mDrawShapes;
	protected boolean						mDrawLabels;
	protected GazeMarkBase					mMark;
	protected EEntryType					mDrawMode;

	public GazeMapProducer(GazeMarkBase mark) throws Exception
	{
		// A null mark is refused at construction, but setMark does not check, so later draws can
		// still meet null.
		if (mark == null)
			throw new Exception("Mark cannot be null");
		mMark = mark;
	}

	@Override
	public GazeMarkBase getMark()
	{
		return mMark;
	}

	@Override
	public void setMark(GazeMarkBase pMark)
	{
		mMark = pMark;
	}

	@Override
	public boolean getDrawShapes()
	{
		return mDrawShapes;
	}

	@Override
	public void setDrawShapes(boolean pDrawShapes)
	{
		mDrawShapes = pDrawShapes;
	}

	@Override
	public boolean getDrawLabels()
	{
		return mDrawLabels;
	}

	@Override
	public void setDrawLabels(boolean pDrawLabels)
	{
		mDrawLabels = pDrawLabels;
	}

	@Override
	public EEntryType getDrawMode()
	{
		return mDrawMode;
	}

	@Override
	public void setDrawMode(EEntryType pDrawMode)
	{
		mDrawMode = pDrawMode;
	}

	/**
	 * Clears with a fully transparent background so the image can be overlaid without hiding what
	 * lies beneath.
	 */
	private void clear(BufferedImage image)
	{
		Graphics2D g = (Graphics2D) image.getGraphics();
		g.setBackground(new Color(0, 0, 0, 0));
		g.clearRect(0, 0, image.getWidth(), image.getHeight());
		g.dispose();
	}

	/** Fill image with current gaze image and return
	 * boundaries of what has been drawn on the map. */
	@Override
	public Rectangle2D BuildMap(HashMap<Short, IGazeClient> clients, BufferedImage image)
	{
		// Starts as an empty rectangle; only non-empty draw bounds are merged into it.
		Rectangle2D updateRect = new Rectangle();
		Graphics g = image.getGraphics();
		clear(image);
		Iterator<IGazeClient> iter = clients.values().iterator();
		while (iter.hasNext())
		{
			IGazeClient client = iter.next();
			if (client.getVisibility())
			{
				g.setColor(client.getColor());
				if (mDrawShapes)
				{
					// Drawing happens while holding the container's lock, so entries are not
					// changed mid-render by anyone else synchronizing on it.
					IGazeContainer cnt = client.GazeContainer();
					if (cnt != null)
						synchronized (cnt)
						{
							Rectangle2D r = drawShape(g, cnt);
							addBounds(updateRect, r);
						}
				}
				// Labels need Graphics2D for font metrics, so they are skipped on plain Graphics
				// contexts.
				if (mDrawLabels && g instanceof Graphics2D)
				{
					String name = client.getName();
					if (name != null)
						synchronized (name)
						{
							Rectangle2D r = drawLabel((Graphics2D) g, client.GazeContainer(), name);
							addBounds(updateRect, r);
						}
				}
			}
		}
		g.dispose();
		return updateRect;
	}

	/**
	 * The first bounds replace the empty start and empty bounds are skipped, so neither stretches
	 * the union toward the origin.
	 */
	private static void addBounds(Rectangle2D updateRect, Rectangle2D r)
	{
		if (updateRect.isEmpty())
			updateRect.setRect(r);
		else if (!r.isEmpty())
			updateRect.add(r);
	}

	/** Implement this to provide different rendering techniques.
	 * Return bounds of what has actually been drawn. */
	protected abstract Rectangle2D drawShape(Graphics g, IGazeContainer gazes);

	/** Implement this to provide different rendering techniques.
	 * Return bounds of what has actually been drawn. */
	protected abstract Rectangle2D drawLabel(Graphics2D g, IGazeContainer gazes, String label);
}
