/*
 * Blink entry holding a duration and an eye, written out as a 16-byte little-endian message or a
 * tab-separated log line.
 */
package GD.Data;

public class GazeEntryBlink extends GazeEntryBase
{
	/**
	 * Four 4-byte slots: ordinal, timestamp, duration, then the eye as 2 bytes followed by 2 zero
	 * bytes.
	 */
	public static final int MSG_SIZE = (4 * 4);
	
	int mDuration;
	EEye mEye;
	
	public GazeEntryBlink(int ordinal, int time, int duration, int eye)
	{
		super(ordinal, time);
		
		mDuration = duration;
		mEye = EEye.parse(eye);		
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
	
	 
		// Low byte first: ordinal 0x01020304 is written as bytes 04 03 02 01.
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

		// Only the low 16 bits of the eye code are kept; UNKNOWN encodes as 999 = 0x03E7, giving
		// bytes E7 03.
		msg[12] = (byte) (ieye & 0xFF);
		msg[13] = (byte) ((ieye >> 8) & 0xFF);

		msg[14] = 0;
		msg[15] = 0;
		
		return msg;
	}

	@Override
	public EEntryType Type() 
	{
		return EEntryType.ET_BLINK;
	}
	
	@Override
	public String ToLogString() 
	{		
		// Nine tab-separated columns shared with fixations and samples: timestamp, type, ordinal,
		// duration, eye, pupil, event, x, y; a blink fills the last four with dashes.
		String str = "";
		
		str += String.valueOf(mTimestamp) + "\t";
		str += String.valueOf(Type()) + "\t";
		str += String.valueOf(mOrdinal) + "\t";
		str += String.valueOf(mDuration) + "\t";
		str += String.valueOf(mEye) + "\t";
		str += String.valueOf("-") + "\t";
		str += String.valueOf("-") + "\t";
		str += String.valueOf("-") + "\t";
		str += String.valueOf("-");
				
		return str;
	}			
}
