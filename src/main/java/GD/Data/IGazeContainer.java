/*
 * Stores gaze entries and returns the queue that holds one entry type.
 */
package GD.Data;

import java.util.Vector;

public interface IGazeContainer 
{
	<T extends GazeEntryBase> void Add(T value);
	<T extends GazeEntryBase> void Add(Vector<T> values);	
	
	<T extends GazeEntryBase> Queue<T> Get(EEntryType type) throws Exception;
}
