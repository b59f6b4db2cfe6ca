/*
 * A gaze tracker with an id, a visibility flag and a display color.
 */
package GD.Data;

import java.awt.Color;

public interface IGazeClient extends IGazeTracker 
{
	int ID();
	
	boolean getVisibility();
	void setVisibility(boolean visible);
	
	Color getColor();
	void setColor(Color col);
}
