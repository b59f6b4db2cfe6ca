/*
 * A bounded first-in-first-out buffer backed by a Vector: append adds at the tail, extract removes
 * from the head, and last peeks at the newest entry without removing it.
 */
package GD.Data;

import java.util.Vector;

public class Queue<E>
{
	Vector<E>	mEntries;
	int			mLimit;

	public Queue(int maxLength)
	{
		mEntries = new Vector<E>();
		// A limit below 1 is raised to 1, so the queue always holds at least the newest element.
		if (maxLength < 1)
			maxLength = 1;
		mLimit = maxLength;
	}

	/** Append item to this queue */
	public void append(E element)
	{
		// The oldest entries are dropped until there is room. With limit 3 and [a,b,c], append(d)
		// leaves [b,c,d].
		while (size() >= mLimit)
			mEntries.removeElementAt(0);
		mEntries.add(element);
	}

	/** Extract first element */
	public E extract()
	{
		// An empty queue yields null, not an exception.
		if (size() < 1)
			return null;
		E elem = mEntries.get(0);
		mEntries.removeElementAt(0);
		return elem;
	}

	/** Get last element without removing it */
	public E last()
	{
		if (isEmpty())
			return null;
		return mEntries.get(size() - 1);
	}

	public boolean isEmpty()
	{
		return size() < 1;
	}

	public int size()
	{
		return mEntries.size();
	}
}
