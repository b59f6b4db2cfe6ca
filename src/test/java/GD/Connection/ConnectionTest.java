/*
 * Tests the ETUDriver gaze source end to end, using a gaze file whose path comes from the
 * ETUD_GAZE_FILE environment variable. Samples, fixations and blinks must arrive converted in the
 * container, callbacks must survive garbage collection, tracking must start and stop, and an
 * unknown driver name must be refused.
 */
package GD.Connection;

import static org.junit.jupiter.api.Assertions.*;

import GD.Connection.ETUD.ETUDGazeSinkThread;
import GD.Data.Converter;
import GD.Data.EEntryType;
import GD.Data.GazeContainer;
import GD.Data.GazeEntryBase;
import GD.Data.GazeEntryFixation;
import GD.Data.GazeEntrySample;
import GD.Data.ICoordinateConverter;
import GD.Data.Queue;

import java.awt.Point;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

public class ConnectionTest
{
	/** Offset (50, 20), scale 200%, a 400x300 display. */
	static class TestConverter implements ICoordinateConverter
	{
		public int XOffset() { return 50; }
		public double XScale() { return 200; }
		public int YOffset() { return 20; }
		public double YScale() { return 200; }
		public int Width() { return 400; }
		public int Height() { return 300; }
	}

	static void waitFor(Queue<?> queue, Object old) throws Exception
	{
		// Polls every 20 ms for at most 250 rounds, about 5 seconds, until the queue holds an
		// entry other than old. Passing null waits for any entry. On timeout it returns quietly
		// and leaves the failure to the asserts.
		for (int i = 0; i < 250 && (queue.isEmpty() || queue.last() == old); ++i)
			Thread.sleep(20);
	}

	@Test
	public void receivesGazeFromEyeTracker() throws Exception
	{
		// Screen (250, 120) is server (100, 50). Screen (450, 220) is off the display, though its
		// server point (200, 100) is not; screen (10, 10) is on it, though server (-20, -5) is not.
		Files.write(Paths.get(System.getenv("ETUD_GAZE_FILE")),
				"# test\nS 1 10 0 0 30 250 120\n\nS 2 20 0 1 30 450 220\nF 3 30 60 1 10 10\nB 4 40 100 0\n".getBytes());
		Converter.initialize(new TestConverter());
		GazeContainer container = new GazeContainer();
		IGazeSource source = GazeSourceFactory.getGazeSource("ETUDriver", container);
		Thread sink = new ETUDGazeSinkThread(source);
		sink.start();
		// join returns only once the sink thread has ended, so its work is complete before
		// StartTracking.
		sink.join();

		source.StartTracking();
		Queue<GazeEntrySample> samples = container.Get(EEntryType.ET_SAMPLE);
		Queue<GazeEntryFixation> fixations = container.Get(EEntryType.ET_FIXATION);
		Queue<GazeEntryBase> blinks = container.Get(EEntryType.ET_BLINK);
		// Waits on the blink queue, which the file's last line feeds, before the other queues are
		// read.
		waitFor(blinks, null);
		assertTrue(source.IsTracking());
		// The second sample is off the display and dropped, so the first is still last. The
		// fixation is kept with negative server coordinates because the check uses the screen
		// point.
		assertEquals(new Point(100, 50), samples.last().Coords());
		assertEquals(new Point(-20, -5), fixations.last().Coords());
		assertEquals("40\tET_BLINK\t4\t100\tLEFT\t-\t-\t-\t-", blinks.last().ToLogString());

		// The callbacks must outlive a garbage collection.
		GazeEntrySample before = samples.last();
		System.gc();
		Thread.sleep(100);
		System.gc();
		waitFor(samples, before);
		assertNotSame(before, samples.last());

		source.StopTracking();
		assertFalse(source.IsTracking());
	}

	@Test
	public void refusesUnknownDriver()
	{
		// Driver names are matched case-sensitively.
		Exception e = assertThrows(Exception.class, () -> GazeSourceFactory.getGazeSource("etudriver", new GazeContainer()));
		assertEquals("Not supported driver: etudriver", e.getMessage());
	}
}
