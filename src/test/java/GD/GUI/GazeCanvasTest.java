/*
 * Opens the real window through main and writes one sample at a known point on the canvas to the
 * gaze file. It then turns tracking on through the menu, checks that a red mark appears there but
 * not 30 pixels away in any direction, and turns tracking off.
 */
package GD.GUI;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

public class GazeCanvasTest
{
	static int pixel(GazeCanvas canvas, int x, int y) throws Exception
	{
		// Paints the canvas into a fresh image on the event dispatch thread and reads one pixel.
		// The AtomicReference carries the image out of the lambda.
		AtomicReference<BufferedImage> image = new AtomicReference<BufferedImage>();
		SwingUtilities.invokeAndWait(() -> {
			image.set(new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB));
			canvas.paint(image.get().getGraphics());
		});
		return image.get().getRGB(x, y);
	}

	@Test
	public void showsWhereTheUserLooks() throws Exception
	{
		GazeCanvas.main(new String[] { "tester" });
		JFrame frame = (JFrame) Frame.getFrames()[0];
		GazeCanvas canvas = (GazeCanvas) frame.getContentPane().getComponent(0);
		canvas.getClient(0).setColor(Color.RED);
		Point screen = canvas.getLocationOnScreen();
		Files.write(Paths.get(System.getenv("ETUD_GAZE_FILE")),
				("S 1 0 0 0 30 " + (screen.x + 200) + " " + (screen.y + 150) + "\n").getBytes());

		JMenuItem tracking = frame.getJMenuBar().getMenu(0).getItem(0);
		SwingUtilities.invokeAndWait(() -> tracking.doClick());
		assertTrue(tracking.isSelected());
		// Polls up to 250 times, 20 ms apart, because the mark only appears on a later timer tick.
		for (int i = 0; i < 250 && pixel(canvas, 200, 150) != Color.RED.getRGB(); ++i)
			Thread.sleep(20);
		assertEquals(Color.RED.getRGB(), pixel(canvas, 200, 150));
		for (Point off : new Point[] { new Point(230, 150), new Point(170, 150), new Point(200, 180), new Point(200, 120) })
			assertNotEquals(Color.RED.getRGB(), pixel(canvas, off.x, off.y));

		SwingUtilities.invokeAndWait(() -> tracking.doClick());
		assertFalse(tracking.isSelected());
		assertFalse(canvas.GazeSource().IsTracking());
	}
}
