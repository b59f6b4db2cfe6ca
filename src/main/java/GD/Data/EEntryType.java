/*
 * Tags the three entry kinds that GazeContainer keeps in separate queues.
 */
package GD.Data;

public enum EEntryType 
{
	ET_SAMPLE,
	ET_FIXATION,
	ET_BLINK,
}
