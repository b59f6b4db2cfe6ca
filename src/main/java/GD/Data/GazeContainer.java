/*
 * Holds gaze entries in three queues (blinks, fixations and samples), each created with its own
 * length. Add routes an entry to a queue by its Type(). Get returns that same queue object, which
 * callback threads append to while holding the container's monitor.
 */
package GD.Data;

import java.util.Vector;

public class GazeContainer implements IGazeContainer 
{
	/**
	 * Public and mutable; the constructors read them when they run, so changing them affects only
	 * containers built afterwards.
	 */
	public static int DEFAULT_BLINKS_LENGTH = 10;
	public static int DEFAULT_FIXATIONS_LENGTH = 10;
	public static int DEFAULT_SAMPLES_LENGTH = 10;
	
	protected Queue<GazeEntryBlink> mBlinks;	
	protected Queue<GazeEntryFixation> mFixations;
	protected Queue<GazeEntrySample> mSamples;

	public GazeContainer()
	{	
		mBlinks = new Queue<GazeEntryBlink>(DEFAULT_BLINKS_LENGTH);	
		mFixations = new Queue<GazeEntryFixation>(DEFAULT_FIXATIONS_LENGTH);	
		mSamples = new Queue<GazeEntrySample> (DEFAULT_SAMPLES_LENGTH);	
	}
			
	public GazeContainer(int blinks_length, int fixations_length, int samples_length)
	{		
		// Any length below 1 falls back to the default for the matching queue.
		if (blinks_length < 1)
			blinks_length = DEFAULT_BLINKS_LENGTH;
		
		if (fixations_length < 1)
			fixations_length = DEFAULT_FIXATIONS_LENGTH;
		
		if (samples_length < 1)
			samples_length = DEFAULT_SAMPLES_LENGTH;	
		
		mBlinks = new Queue<GazeEntryBlink>(blinks_length);
		mFixations = new Queue<GazeEntryFixation>(fixations_length);
		mSamples = new Queue<GazeEntrySample>(samples_length);
	}
	
	@Override
	public synchronized <T extends GazeEntryBase> void Add(T value)
	{
		switch(value.Type())
		{
		// The casts hold because each entry subclass returns a fixed Type() that matches its
		// class.
		case ET_BLINK: mBlinks.append((GazeEntryBlink) value); break;
		case ET_FIXATION: mFixations.append((GazeEntryFixation) value); break;
		case ET_SAMPLE: mSamples.append((GazeEntrySample) value); break;
		}		
	}

	@SuppressWarnings("unchecked")
	@Override
	public synchronized <T extends GazeEntryBase> Queue<T> Get(EEntryType type) throws Exception
	{
		Queue<T> ret = null;
		
		switch (type)
		{
		case ET_BLINK: ret = (Queue<T>) mBlinks; break;
		case ET_FIXATION: ret = (Queue<T>) mFixations; break;
		case ET_SAMPLE: ret = (Queue<T>) mSamples; break;
		default: throw new Exception ("Not supported type: " + type.toString());
		}
		
		return ret;
	}

	@Override
	public <T extends GazeEntryBase> void Add(Vector<T> entries) 
	{
		// Not locked as a whole: each element locks separately, so entries added from other
		// threads can interleave.
		for (int i = 0; i < entries.size(); ++i)
			Add(entries.elementAt(i));
	}	
}
