/*
 * Fixation entry holding a duration, an eye and a point in server coordinates as produced by
 * FixationCallback. It is written out as a 24-byte little-endian message or a tab-separated log
 * line.
 */
package GD.Data;

import java.awt.Point;

public class GazeEntryFixation extends GazeEntryBase implements ICoordinates
{
	/**
	 * Bytes 0-15 are laid out as in a blink message (ordinal, timestamp, duration, 2-byte eye and
	 * 2 zero bytes), then x fills 16-19 and y fills 20-23.
	 */
	public static final int MSG_SIZE = (6 * 4);
	
	int mDuration;
	EEye mEye;
	/**
	 * Stored by reference, so later changes to the passed Point appear in later messages and log
	 * lines.
	 */
	Point mCoords;
	
	public GazeEntryFixation(int ordinal, int time, int duration, int eye, Point coords)
	{
		super(ordinal, time);
		
		mDuration = duration;
		mEye = EEye.parse(eye);
		mCoords = coords;
	}
	
	@Override
	public Point Coords()
	{
		return mCoords;
	}
	
	@Override
	public int MessageLength() 
	{
		return MSG_SIZE;
	}

	@Override
	public byte[] MessageStruct() 
	{
		byte[] msg = new byte[MessageLength()];
		
		msg[0] = (byte) (mOrdinal & 0xFF);
		msg[1] = (byte) ((mOrdinal >> 8) & 0xFF);
		msg[2] = (byte) ((mOrdinal >> 16) & 0xFF);
		msg[3] = (byte)((mOrdinal >> 24) & 0xFF);

		msg[4] = (byte) (mTimestamp & 0xFF);
		msg[5] = (byte) ((mTimestamp >> 8) & 0xFF);
		msg[6] = (byte) ((mTimestamp >> 16) & 0xFF);
		msg[7] = (byte)((mTimestamp >> 24) & 0xFF);

		msg[8] = (byte) (mDuration & 0xFF);
		msg[9] = (byte) ((mDuration >> 8) & 0xFF);
		msg[10] = (byte) ((mDuration >> 16) & 0xFF);
		msg[11] = (byte)((mDuration >> 24) & 0xFF);

		int ieye = EEye.parse(mEye);

		msg[12] = (byte) (ieye & 0xFF);
		msg[13] = (byte) ((ieye >> 8) & 0xFF);

		msg[14] = 0;
		msg[15] = 0;

		// Written as signed 32-bit values, so an x of -1 becomes bytes FF FF FF FF.
		msg[16] = (byte)(mCoords.x & 0xFF);
		msg[17] = (byte)((mCoords.x >> 8) & 0xFF);
		msg[18] = (byte)((mCoords.x >> 16) & 0xFF);
		msg[19] = (byte)((mCoords.x >> 24) & 0xFF);			

		msg[20] = (byte)(mCoords.y & 0xFF);
		msg[21] = (byte)((mCoords.y >> 8) & 0xFF);
		msg[22] = (byte)((mCoords.y >> 16) & 0xFF);
		msg[23] = (byte)((mCoords.y >> 24) & 0xFF);				
		
		return msg;
	}
	
	@Override
	public EEntryType Type() 
	{
		return EEntryType.ET_FIXATION;
	}
	
	@Override
	public String ToLogString() 
	{		
		// The pupil and event columns are dashes; x and y fill the last two columns.
		String str = "";
		
		str += String.valueOf(mTimestamp) + "\t";
		str += String.valueOf(Type()) + "\t";
		str += String.valueOf(mOrdinal) + "\t";
		str += String.valueOf(mDuration) + "\t";
		str += String.valueOf(mEye) + "\t";
		str += String.valueOf("-") + "\t";
		str += String.valueOf("-") + "\t";
		str += String.valueOf(mCoords.x) + "\t";
		str += String.valueOf(mCoords.y);
				
		return str;
	}

}
