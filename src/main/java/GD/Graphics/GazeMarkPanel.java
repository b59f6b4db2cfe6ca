/*
 * A gray Swing panel that previews the selected gaze mark in red at its centre.
 */
package GD.Graphics;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.JPanel;

public class GazeMarkPanel extends JPanel
{
	private static final long	serialVersionUID	= 1L;

	private GazeMarkBase		mCurMark;

	public GazeMarkPanel()
	{
		setBackground(Color.GRAY);
	}

	@Override
	public void paint(Graphics g)
	{
		super.paint(g);
		// With no mark set, only the background is painted.
		if (mCurMark != null)
		{
			Color c = g.getColor();
			g.setColor(Color.RED);
			mCurMark.draw(g, new Point(getWidth() / 2, getHeight() / 2));
			// The caller's colour is restored, because the mark's draw may change it;
			// MarkOvalPointer darkens it.
			g.setColor(c);
		}
	}

	public void redraw()
	{
		// This paints at once rather than queuing a repaint; getGraphics returns null until the
		// panel is displayable.
		Graphics g = getGraphics();
		paint(g);
		g.dispose();
	}

	public void setMark(GazeMarkBase m)
	{
		mCurMark = m;
	}

	public GazeMarkBase getMark()
	{
		return mCurMark;
	}
}
