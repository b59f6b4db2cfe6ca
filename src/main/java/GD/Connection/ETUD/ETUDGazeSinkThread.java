/*
 * Thread whose run calls the source's Initialize, so setup happens off the caller's thread.
 */
package GD.Connection.ETUD;

import GD.Connection.IGazeSource;

public class ETUDGazeSinkThread extends Thread{
	IGazeSource mSrc;
	
	public ETUDGazeSinkThread(IGazeSource src)
	{
		mSrc = src;		
	}
	
	public void run()
	{
		mSrc.Initialize();				
	}
}
