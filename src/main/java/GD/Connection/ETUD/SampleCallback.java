/*
 * JNA callback for gaze samples. It converts each screen point to server coordinates, discards
 * points outside the display, and appends a GazeEntrySample to the container.
 */
package GD.Connection.ETUD;

import GD.Data.Converter;
import GD.Data.GazeEntrySample;
import GD.Data.IGazeContainer;

import com.sun.jna.Callback;

import java.awt.Point;

public class SampleCallback implements Callback {
	private IGazeContainer mGazeContainer;
	
	public SampleCallback(IGazeContainer dst)
	{
		mGazeContainer = dst;
	}
	
	public void callback(int ordinal, int time, int event, int eye, int pupil, int x, int y)
	{
		Point pnt = Converter.DisplayToServer(x, y);
		
		// Bounds are tested on the raw screen coordinates, and this reads the converter directly,
		// so Converter.initialize must have run first.
		if (!Converter.IsInsideDisplay(x, y))
			return;		
		
		if (mGazeContainer != null)
		{
			synchronized (mGazeContainer) 
			{
				mGazeContainer.Add(new GazeEntrySample(ordinal, time, event, eye, pupil, pnt));	
			}			
		}
	}
}
