/*
 * JNA callback that native code calls once per blink. Each call wraps the arguments in a
 * GazeEntryBlink and appends it to the container, and the entry is dropped when the container is
 * null.
 */
package GD.Connection.ETUD;

import GD.Data.GazeEntryBlink;
import GD.Data.IGazeContainer;

import com.sun.jna.Callback;

public class BlinkCallback implements Callback {
	private IGazeContainer mGazeContainer;
	
	public BlinkCallback(IGazeContainer dst)
	{
		mGazeContainer = dst;
	}
	
	public void callback(int ordinal, int time, int duration, int eye)
	{
		if (mGazeContainer != null)
		{
			synchronized (mGazeContainer) 
			{
				mGazeContainer.Add(new GazeEntryBlink(ordinal, time, duration, eye));	
			}			
		}
	}
}
