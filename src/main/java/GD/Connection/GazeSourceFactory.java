/*
 * Maps a product name from Products to an IGazeSource bound to the given container; only the
 * ETUDriver name is recognized.
 */
package GD.Connection;

import GD.Connection.ETUD.ETUDGazeSource;
import GD.Data.IGazeContainer;

public class GazeSourceFactory 
{
	public final static String[] Products = new String[]{"ETUDriver"};
	
	public static IGazeSource getGazeSource(String product, IGazeContainer data_sink) throws Exception
	{
		// Exact, case-sensitive match; any other name throws, and a null name fails with a
		// NullPointerException.
		if (product.contentEquals(Products[0]))
		{			
			return getETUDriverConnector(data_sink);
		}
		else
			throw new Exception("Not supported driver: " + product);
	}
	
	private static IGazeSource getETUDriverConnector(IGazeContainer data_sink)
	{				
		return new ETUDGazeSource(data_sink);
    }
}
