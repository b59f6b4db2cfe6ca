package GD.Connection.ETUD;

import GD.Connection.IGazeSource;
import GD.Data.IGazeContainer;

public class ETUDGazeSource implements IGazeSource 
{
	private IGazeContainer mContainer = null;
	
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
		// The callback objects are passed straight to native code and no field here holds them, so
		// nothing in this class keeps them reachable after the call returns.
		ISink.INSTANCE.Initialize(new SampleCallback(mContainer), new FixationCallback(mContainer), new BlinkCallback(mContainer));	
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
