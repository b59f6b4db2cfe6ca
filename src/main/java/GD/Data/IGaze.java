/*
 * Read-only accessors for a gaze event's timing, eye, pupil and event fields.
 */
package GD.Data;

public interface IGaze 
{	
	int Timestamp();
	int Ordinal();
	
	int Duration();
	int Event();
	EEye Eye();
	int PupilSize();
	
	String ToString();	
}
