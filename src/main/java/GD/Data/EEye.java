/*
 * Eye codes are 0 for LEFT and 1 for RIGHT; any other code parses to UNKNOWN, which encodes as
 * 999.
 */
package GD.Data;

public enum EEye 
{
	LEFT,
	RIGHT,
	UNKNOWN,
	
	;
	
	public static int parse(EEye eye)
	{
		switch(eye)
		{
		case LEFT: return 0;
		case RIGHT: return 1;
		}
		
		return 999;
	}
	
	public static EEye parse(int eye)
	{
		switch(eye)
		{		
		case 0: return LEFT;
		case 1: return RIGHT;
		}
		
		return UNKNOWN;
	}
}
