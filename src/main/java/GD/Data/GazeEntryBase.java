/*
 * Shared ordinal and timestamp for gaze entries, plus the log-line and fixed-size binary message
 * methods that each subclass implements.
 */
package GD.Data;

public abstract class GazeEntryBase
{
	int mOrdinal;
	int mTimestamp;

	public GazeEntryBase(int ordinal, int timestamp)
	{
		mTimestamp = timestamp;
		mOrdinal = ordinal;		
	}
	
	/**
	 * Identity is the ordinal alone; timestamps are not compared.
	 */
	public boolean Equals(GazeEntryBase other)
	{
		return other.mOrdinal == mOrdinal;
	}
	
	public abstract EEntryType Type();
	public abstract String ToLogString();	
	public abstract int MessageLength();
	public abstract byte[] MessageStruct();	
}
