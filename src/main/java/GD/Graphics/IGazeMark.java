package GD.Graphics;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.geom.Rectangle2D;

/**
 * Mark contract: a size plus drawing centred on a point.
 */
public interface IGazeMark
{
	public abstract Rectangle2D Size();

	public abstract void Size(Rectangle2D size);

	/** Draw this gaze mark at given canvas coordinates using given context.
	  * Return bounds of what has actually been drawn. */
	public abstract Rectangle2D draw(Graphics g, Point coords);
}
