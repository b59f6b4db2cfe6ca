package GD.Graphics;

import GD.Data.EEntryType;
import GD.Data.IGazeClient;

import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;

/**
 * Produces the gaze overlay image from the set of clients, according to the draw mode, mark and
 * flags.
 */
public interface IGazeMapProducer
{
	public EEntryType getDrawMode();

	public void setDrawMode(EEntryType pDrawMode);

	public GazeMarkBase getMark();

	public void setMark(GazeMarkBase pMark);

	public boolean getDrawShapes();

	public void setDrawShapes(boolean pDrawShapes);

	public boolean getDrawLabels();

	public void setDrawLabels(boolean pDrawLabels);

	/** Fill pBufImage with current gaze image and return
	  * boundaries of what has been drawn on the map. */
	public Rectangle2D BuildMap(HashMap<Short, IGazeClient> pClients, BufferedImage pBufImage);
}
