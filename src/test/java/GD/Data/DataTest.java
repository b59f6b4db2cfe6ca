/*
 * Unit tests for the data classes under a converter with offset 50 and scale 150. They cover
 * coordinate conversion and display bounds, integer parsing with a fallback, the binary and log
 * forms of entries, eye parsing, per-type entry limits in the container, and length limits on
 * client texts.
 */
package GD.Data;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class DataTest
{
	@BeforeAll
	public static void initialize()
	{
		// Offset 50, scale 150%, a 1920x1080 display.
		Converter.initialize(new ICoordinateConverter()
		{
			public int XOffset() { return 50; }
			public double XScale() { return 150; }
			public int YOffset() { return 50; }
			public double YScale() { return 150; }
			public int Width() { return 1920; }
			public int Height() { return 1080; }
		});
	}

	@Test
	public void convertsCoordinates()
	{
		// Display to server subtracts the offset and divides by the scale as a fraction: (350 -
		// 50) / 1.5 = 200. Server to display reverses it: 200 * 1.5 + 50 = 350.
		assertEquals(new Point(200, 200), Converter.DisplayToServer(350, 350));
		assertEquals(new Point(350, 350), Converter.ServerToDisplay(200, 200));
		// Display bounds are half-open: 1919 and 1079 are inside, while 1920, 1080 and -1 are not.
		assertTrue(Converter.IsInsideDisplay(1919, 1079));
		assertFalse(Converter.IsInsideDisplay(1920, 0));
		assertFalse(Converter.IsInsideDisplay(0, 1080));
		assertFalse(Converter.IsInsideDisplay(-1, 0));
		assertEquals(7, Converter.StringToInt(null, 7));
		assertEquals(7, Converter.StringToInt("", 7));
		assertEquals(7, Converter.StringToInt("12a", 7));
		assertEquals(12, Converter.StringToInt("12", 7));
	}

	@Test
	public void writesEntries()
	{
		assertArrayEquals(new byte[] { 2, 1, 0, 0, 4, 3, 2, 1, 5, 0, 0, 0, (byte) 0xE7, 3, 0, 0 },
				new GazeEntryBlink(258, 0x01020304, 5, 7).MessageStruct());
		assertArrayEquals(new byte[] { 1, 0, 0, 0, 2, 0, 0, 0, 3, 0, 0, 0, 1, 0, 0, 0, 4, 1, 0, 0, 5, 0, 0, 0 },
				new GazeEntryFixation(1, 2, 3, 1, new Point(260, 5)).MessageStruct());
		GazeEntrySample sample = new GazeEntrySample(1, 2, 9, 0, 30, new Point(4, 5));
		assertArrayEquals(new byte[] { 1, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 4, 0, 0, 0, 5, 0, 0, 0, 30, 0, 0, 0 },
				sample.MessageStruct());
		// Log fields are tab-separated, with "-" in the columns that the entry type does not fill.
		assertEquals("2\tET_SAMPLE\t1\t-\tLEFT\t30\t9\t4\t5", sample.ToLogString());
		assertEquals("2\tET_FIXATION\t1\t3\tRIGHT\t-\t-\t260\t5", new GazeEntryFixation(1, 2, 3, 1, new Point(260, 5)).ToLogString());
		// parse converts both ways between enum and int, so parsing UNKNOWN there and back returns
		// UNKNOWN.
		assertEquals(EEye.UNKNOWN, EEye.parse(EEye.parse(EEye.UNKNOWN)));
		assertEquals(EEye.RIGHT, EEye.parse(1));
		assertEquals(0, EEye.parse(EEye.LEFT));
	}

	@Test
	public void keepsNewestEntriesPerType() throws Exception
	{
		// With these arguments, blinks keep only the newest 2 entries, while fixations and samples
		// keep 10 of the 12 added.
		GazeContainer container = new GazeContainer(2, 0, -1);
		for (int i = 0; i < 12; ++i)
		{
			container.Add(new GazeEntryBlink(i, i, 1, 0));
			container.Add(new GazeEntryFixation(i, i, 1, 0, new Point(i, i)));
			container.Add(new GazeEntrySample(i, i, 0, 0, 1, new Point(i, i)));
		}
		Queue<GazeEntryBlink> blinks = container.Get(EEntryType.ET_BLINK);
		Queue<GazeEntryFixation> fixations = container.Get(EEntryType.ET_FIXATION);
		Queue<GazeEntrySample> samples = container.Get(EEntryType.ET_SAMPLE);
		assertEquals(2, blinks.size());
		assertEquals(10, fixations.size());
		assertEquals(10, samples.size());
		// extract takes the oldest kept entry: of ordinals 10 and 11, it returns 10.
		assertEquals(10, blinks.extract().mOrdinal);
		assertEquals(new Point(11, 11), fixations.last().Coords());
		assertEquals(new Point(11, 11), samples.last().Coords());

		// A queue built with 0 still keeps one entry, the newest. After a and b only b can be
		// extracted, and after that extract returns null.
		Queue<String> one = new Queue<String>(0);
		one.append("a");
		one.append("b");
		assertEquals("b", one.extract());
		assertNull(one.extract());
	}

	@Test
	public void cutsClientTexts()
	{
		// Names are cut to 8 characters and descriptions to 256.
		GazeClient client = new GazeClient(1);
		client.setName("abcdefghij");
		client.setDescription("d".repeat(300));
		assertEquals("abcdefgh", client.getName());
		assertEquals(256, client.getDescription().length());
	}
}
