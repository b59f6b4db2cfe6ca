/*
 * Owns one gaze container and has a settable name and description.
 */
package GD.Data;

public interface IGazeTracker 
{
	public IGazeContainer GazeContainer();
	
	public String getName();
	public void setName(String name);
	
	public String getDescription();
	public void setDescription(String description);
}
