package GD.Connection.ETUD;

import GD.Data.Converter;
import GD.Data.GazeEntryFixation;
import GD.Data.IGazeContainer;

import com.sun.jna.Callback;

import java.awt.Point;

public class FixationCallback implements Callback {
	private IGazeContainer mGazeContainer;
	
	public FixationCallback(IGazeContainer dst)
	{
		mGazeContainer = dst;
	}
	
	public void callback(int ordinal, int time, int duration, int eye, int x, int y)
	{
		// Incoming coordinates are screen coordinates and are converted to server coordinates
		// for the container.
		Point pnt = Converter.DisplayToServer(x, y);
		
		// The bounds test is applied to the raw screen point, not the converted one; points
		// outside the display are dropped before reaching the container.
		if (!Converter.IsInsideDisplay(x, y))
			return;		
		
		if (mGazeContainer != null)
		{
			synchronized (mGazeContainer) 
			{
				mGazeContainer.Add(new GazeEntryFixation(ordinal, time, duration, eye, pnt));	
			}			
		}
	}
}
