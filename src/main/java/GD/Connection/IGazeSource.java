/*
 * Setup, tracking control, option, source and calibration actions, and a status query for a gaze
 * tracker connection.
 */
package GD.Connection;

public interface IGazeSource 
{
	public String Info();
	
	public void Initialize();	
	public void DeInitialize();

	public void StartTracking();
	public void StopTracking();
	public void ShowOptions();
	public void ShowSources();
	public void Calibration();
	public boolean IsTracking();	
}
