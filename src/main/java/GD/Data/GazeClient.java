/*
 * A tracked client with an id, its own GazeContainer, a name cut to 8 characters, a description
 * cut to 256 characters, a visibility flag and a display color.
 */
package GD.Data;

import java.awt.Color;
import java.util.Random;

public class GazeClient implements IGazeClient 
{
	public static final int MAX_NAME_LENGTH = 8;
	public static final int MAX_DESCRIPTION_LENGTH = 256; 
	
	private int mId;
	/**
	 * Null until setName is called, so toString prints null after the id.
	 */
	private String mName;
	private String mDescription;
	private boolean mVisible;
	private IGazeContainer mGazeContainer;
	private Color mColor;
	
	public GazeClient(int id)
	{
		mId = id;		
		mGazeContainer = new GazeContainer();
		
		// Generate random color
		Random rnd = new Random();
		// Each RGB component is drawn from 0 to 254, and alpha is fixed at 128, which makes the
		// color half transparent.
		mColor = new Color(rnd.nextInt(255), rnd.nextInt(255), rnd.nextInt(255), 128);
		
		mVisible = true;
	}
	
	@Override
	public IGazeContainer GazeContainer()
	{
		return mGazeContainer;
	}
	
	@Override
	public String getName()
	{
		return mName;
	}
	
	@Override
	public void setName(String name)
	{
		// Keeps the first eight characters, e.g. "Observer01" becomes "Observer"; a null name
		// throws a NullPointerException.
		if (name.length() > MAX_NAME_LENGTH)
			name = name.substring(0, MAX_NAME_LENGTH);		
		
		mName = name;
	}
	
	@Override
	public boolean getVisibility()
	{
		return mVisible;
	}
	
	@Override
	public void setVisibility(boolean visible)
	{
		mVisible = visible;
	}
	
	@Override
	public Color getColor()
	{
		return mColor;
	}
	
	@Override
	public void setColor(Color color)
	{
		mColor = color;
	}
	
	@Override
	public String toString()
	{		
		return "Client " + String.valueOf(mId) + ": " + mName;
	}

	@Override
	public int ID() 
	{
		return mId;
	}

	@Override
	public String getDescription() 
	{
		return mDescription;
	}

	@Override
	public void setDescription(String description) 
	{
		if (description.length() > MAX_DESCRIPTION_LENGTH)
			description = description.substring(0, MAX_DESCRIPTION_LENGTH);
		
		mDescription = description;		
	}
}
