/*
 * Sample entry holding an eye, a pupil size, an event code and a point in server coordinates. It
 * is written out as a 24-byte little-endian message or a tab-separated log line.
 */
package GD.Data;

import java.awt.Point;

public class GazeEntrySample extends GazeEntryBase implements ICoordinates
{
	/**
	 * Layout: ordinal 0-3, timestamp 4-7, eye 8-9 with zero padding at 10-11, x 12-15, y 16-19,
	 * pupil size 20-23; the event code is logged but has no slot in the message.
	 */
	public static final int MSG_SIZE = (6 * 4);
	
	EEye mEye;
	int mPupilSize;
	int mEvent;
	/**
	 * Kept by reference from the constructor, like the fixation's point.
	 */
	Point mCoords;

	public GazeEntrySample(int ordinal, int time, int event, int eye, int pupil, Point coords)
	{
		super(ordinal, time);
		
		mPupilSize = pupil;
		mEvent = event;
		mEye = EEye.parse(eye);
		mCoords = coords;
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

		// A sample has no duration, so the eye starts at byte 8 instead of byte 12 as in blinks
		// and fixations.
		int ieye = EEye.parse(mEye);

		msg[8] = (byte) (ieye & 0xFF);
		msg[9] = (byte) ((ieye >> 8) & 0xFF);

		msg[10] = 0;
		msg[11] = 0;

		msg[12] = (byte)(mCoords.x & 0xFF);
		msg[13] = (byte)((mCoords.x >> 8) & 0xFF);
		msg[14] = (byte)((mCoords.x >> 16) & 0xFF);
		msg[15] = (byte)((mCoords.x >> 24) & 0xFF);			

		msg[16] = (byte)(mCoords.y & 0xFF);
		msg[17] = (byte)((mCoords.y >> 8) & 0xFF);
		msg[18] = (byte)((mCoords.y >> 16) & 0xFF);
		msg[19] = (byte)((mCoords.y >> 24) & 0xFF);

		msg[20] = (byte)(mPupilSize & 0xFF);
		msg[21] = (byte)((mPupilSize >> 8) & 0xFF);
		msg[22] = (byte)((mPupilSize >> 16) & 0xFF);
		msg[23] = (byte)((mPupilSize >> 24) & 0xFF);				
		
		return msg;
	}
	
	@Override
	public EEntryType Type() 
	{
		return EEntryType.ET_SAMPLE;
	}
	
	@Override
	public Point Coords()
	{
		return mCoords;
	}
	
	@Override
	public String ToLogString() 
	{		
		// The duration column is a dash; pupil size and event fill the columns that blinks and
		// fixations leave as dashes.
		String str = "";
		
		str += String.valueOf(mTimestamp) + "\t";
		str += String.valueOf(Type()) + "\t";
		str += String.valueOf(mOrdinal) + "\t";
		str += String.valueOf("-") + "\t";
		str += String.valueOf(mEye) + "\t";
		str += String.valueOf(mPupilSize) + "\t";
		str += String.valueOf(mEvent) + "\t";
		str += String.valueOf(mCoords.x) + "\t";
		str += String.valueOf(mCoords.y);
				
		return str;
	}
}
