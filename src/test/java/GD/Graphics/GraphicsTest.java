/*
 * Tests marks and the last-gaze map producer. Marks come from the factory by exact name. The
 * producer draws only visible clients that have gaze and returns the area it drew, and labels
 * widen that area. The crosshair leaves its centre pixel empty, while the oval fills it.
 */
package GD.Graphics;

import static org.junit.jupiter.api.Assertions.*;

import GD.Data.EEntryType;
import GD.Data.GazeClient;
import GD.Data.GazeEntrySample;
import GD.Data.IGazeClient;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;

import org.junit.jupiter.api.Test;

public class GraphicsTest
{
	/**
	 * Makes a named, coloured client. Given a point, it also adds one sample there so the producer
	 * has a last gaze to draw.
	 */
	static IGazeClient client(int id, Color color, Point gaze)
	{
		GazeClient client = new GazeClient(id);
		client.setName("c" + id);
		client.setColor(color);
		if (gaze != null)
			client.GazeContainer().Add(new GazeEntrySample(1, 1, 0, 0, 1, gaze));
		return client;
	}

	@Test
	public void makesMarksByName()
	{
		assertTrue(GazeMarkFactory.getMark("Oval") instanceof MarkOval);
		assertTrue(GazeMarkFactory.getMark("Oval with pointer") instanceof MarkOvalPointer);
		assertEquals("Crosshair", GazeMarkFactory.getMark("Crosshair").getTypeName());
		// Names are case-sensitive: lower-case "oval" gives null from the factory, and the
		// producer constructor throws for it.
		assertNull(GazeMarkFactory.getMark("oval"));
		assertThrows(Exception.class, () -> new LastGazeMapProducer("oval"));
	}

	@Test
	public void buildsMapOfVisibleClients() throws Exception
	{
		HashMap<Short, IGazeClient> clients = new HashMap<Short, IGazeClient>();
		clients.put((short) 1, client(1, Color.RED, new Point(100, 100)));
		clients.put((short) 2, client(2, Color.BLUE, new Point(300, 300)));
		clients.put((short) 3, client(3, Color.GREEN, null));
		clients.get((short) 2).setVisibility(false);
		LastGazeMapProducer producer = new LastGazeMapProducer("Oval");
		producer.setDrawMode(EEntryType.ET_SAMPLE);
		producer.setDrawShapes(true);
		BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_ARGB);

		// The oval is 50 pixels across and centred on the gaze, so its bounds run from 100 - 25 =
		// 75 to 125. Hidden client 2 and client 3, which has no gaze, add nothing, so (300, 300)
		// stays transparent.
		assertEquals(new Rectangle(75, 75, 50, 50), producer.BuildMap(clients, image));
		assertEquals(Color.RED.getRGB(), image.getRGB(100, 100));
		assertEquals(0, image.getRGB(300, 300));

		producer.setDrawLabels(true);
		Rectangle2D bounds = producer.BuildMap(clients, image);
		assertTrue(bounds.contains(new Rectangle(75, 75, 50, 50)));
		assertTrue(bounds.getMaxX() > 125);
		// Looks for label ink just right of and above the oval, in x 125 to 144 and y 60 to 74.
		// OR-ing the pixels turns nonzero if any of them is drawn.
		int ink = 0;
		for (int x = 125; x < 145; ++x)
			for (int y = 60; y < 75; ++y)
				ink |= image.getRGB(x, y);
		assertNotEquals(0, ink);
	}

	@Test
	public void crosshairLeavesCentreOpen()
	{
		BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
		GazeMarkFactory.getMark("Crosshair").draw(image.getGraphics(), new Point(50, 50));
		assertEquals(0, image.getRGB(50, 50));
		assertNotEquals(0, image.getRGB(30, 30));
		GazeMarkFactory.getMark("Oval").draw(image.getGraphics(), new Point(50, 50));
		assertNotEquals(0, image.getRGB(50, 50));
	}
}
