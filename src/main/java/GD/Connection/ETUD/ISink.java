/*
 * JNA binding to the native ETUDListener library; each method maps to a native function of the
 * same name.
 */
package GD.Connection.ETUD;

import com.sun.jna.Library;
import com.sun.jna.Native;

public interface ISink extends Library 
{
    /**
     * Loaded when the interface is first initialized, so a missing library fails at that point
     * rather than at a later call.
     */
    ISink INSTANCE = Native.loadLibrary("ETUDListener", ISink.class);
 
    void Initialize(SampleCallback sample_callback, FixationCallback fixation_callback, BlinkCallback blink_callback);
    void Options();
	void Source();	
	void Calibrate();		
	
	boolean IsTracking();
	void StartTracking();
	void StopTracking();
	
	void RegisterBlinkCallback(BlinkCallback object);
	void RegisterFixationCallback(FixationCallback object);
	void RegisterSampleCallback(SampleCallback object);
}
