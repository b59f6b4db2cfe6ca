/*
 * Adapts the native listener library to IGazeSource. Initialize creates one callback per entry
 * type, all bound to the same container, and passes them to the native Initialize; from then on
 * native code pushes samples, fixations and blinks into that container. The remaining methods
 * forward directly to ISink.INSTANCE and keep no state of their own.
 */
package GD.Connection.ETUD;

import GD.Connection.IGazeSource;
import GD.Data.IGazeContainer;

public class ETUDGazeSource implements IGazeSource 
{
	/**
	 * Passed unchanged to every callback created in Initialize; if it is null, those callbacks
	 * drop every entry.
	 */
	private IGazeContainer mContainer = null;
	private SampleCallback mSampleCallback;
	private FixationCallback mFixationCallback;
	private BlinkCallback mBlinkCallback;
	
	public ETUDGazeSource(IGazeContainer data_sink)
	{
		mContainer = data_sink;
	}
	
	@Override
	public String Info()
	{
		return "JNA based sink for Eye-Tracker Universal Driver";
	}
	
	@Override
	public void Initialize()
	{				
		// JNA holds callbacks only weakly, so the fields keep them reachable while native code calls them.
		mSampleCallback = new SampleCallback(mContainer);
		mFixationCallback = new FixationCallback(mContainer);
		mBlinkCallback = new BlinkCallback(mContainer);
		ISink.INSTANCE.Initialize(mSampleCallback, mFixationCallback, mBlinkCallback);	
	}
	
	@Override
	public boolean IsTracking()
	{
		return ISink.INSTANCE.IsTracking();
	}
	
	@Override
	public void DeInitialize()
	{		
	}

	@Override
	public void StartTracking()
	{
		ISink.INSTANCE.StartTracking();
	}
	
	@Override
	public void StopTracking()
	{
		ISink.INSTANCE.StopTracking();
	}
	
	@Override
	public void ShowOptions()
	{
		ISink.INSTANCE.Options();
	}
	
	@Override
	public void ShowSources()
	{
		ISink.INSTANCE.Source();
	}
	
	@Override
	public void Calibration()
	{
		ISink.INSTANCE.Calibrate();
	}
	
}
