/*
 * Static conversions between display (screen), client (display minus an offset) and server (client
 * times 100 divided by a percentage scale) coordinates. Every conversion reads the one converter
 * set by initialize and passes values through unchanged until one is set, but IsInsideDisplay
 * requires it. Compound conversions chain the basic ones.
 */
package GD.Data;

import java.awt.Point;

public class Converter 
{	
	/**
	 * Set at most once to a non-null value, by initialize.
	 */
	private static ICoordinateConverter mCnv = null;		
	
	static public boolean IsInsideDisplay(int x /* screen coords */, int y /* screen coords */)
	{
		// Half-open range: x from 0 to Width()-1 is inside; with no converter set this throws a
		// NullPointerException.
		return x >= 0 && y >= 0 && x < mCnv.Width() && y < mCnv.Height();
	}
	
	static public boolean IsInsideDisplay(Point pnt /* screen coords */)
	{
		return IsInsideDisplay(pnt.x, pnt.y);
	}
	
	static public Point ClientToDisplay(int x /* client coords */, int y /* client coords */)
	{
		if (isInitialized())
		{
			x = x + mCnv.XOffset();
			y = y + mCnv.YOffset();
		}	

		return new Point(x, y);
	}
	
	static public Point ClientToDisplay(Point pnt /* client coords */)
	{
		return ClientToDisplay(pnt.x, pnt.y);
	}
	
	static public Point ClientToDisplay(ICoordinates coord /* ICoordinates coords */)
	{
		return ClientToDisplay(coord.Coords());
	}
	
	static public Point ClientToServer(int x /* client coords */, int y /* client coords */)
	{
		if (isInitialized())
		{
			// With XScale 200, client x 500 gives 100*500/200 = 250; the cast truncates the double
			// quotient toward zero.
			x = (int)((100 * x) / mCnv.XScale());
			y = (int)((100 * y) / mCnv.YScale());
		}	
		
		return new Point(x, y);
	}
	
	static public Point ClientToServer(Point pnt /* client coords */)
	{
		return ClientToServer(pnt.x, pnt.y);
	}
	
	static public Point ClientToServer(ICoordinates coord /* client coords */)
	{
		return ClientToServer(coord.Coords());
	}
	
	static public Point DisplayToClient(int x /* screen coords */, int y /* screen coords */)
	{
		if (isInitialized())
		{
			x = x - mCnv.XOffset();
			y = y - mCnv.YOffset();
		}	

		return new Point(x, y);
	}
	
	static public Point DisplayToClient(Point pnt /* screen coords */)
	{
		return DisplayToClient(pnt.x, pnt.y);
	}
	
	static public Point DisplayToClient(ICoordinates coord /* ICoordinates coords */)
	{
		return DisplayToClient(coord.Coords());
	}
	
	static public Point DisplayToServer(int x /* screen coords */, int y /* screen coords */)
	{
		// With XOffset 100 and XScale 200, screen x 600 becomes client 500, then server 250.
		return ClientToServer(DisplayToClient(x, y));
	}
	
	static public Point DisplayToServer(Point pnt /* screen coords */)
	{
		return DisplayToServer(pnt.x, pnt.y);
	}
	
	static public Point DisplayToServer(ICoordinates coord /* screen coords */)
	{
		return DisplayToServer(coord.Coords());
	}
	
	static public void initialize(ICoordinateConverter cnv)
	{
		// The first non-null converter wins and later calls are ignored; passing null leaves the
		// converter unset.
		if (!isInitialized())
			mCnv = cnv;
	}
	
	static public boolean isInitialized()
	{
		return mCnv != null;
	}
	
	static public Point ServerToClient(int x, int y)
	{
		if (isInitialized())
		{
			// Inverse of ClientToServer, but truncation can land below the start: client 501 at
			// scale 200 goes to server 250 and back to 500.
			x = (int)((x * mCnv.XScale()) / 100.0);
			y = (int)((y * mCnv.YScale()) / 100.0);
		}	
		
		return new Point(x, y);
	}
	
	static public Point ServerToClient(Point pnt)
	{
		return ServerToClient(pnt.x, pnt.y);
	}
	
	static public Point ServerToClient(ICoordinates coord)
	{
		return ServerToClient(coord.Coords());
	}
	
	static public Point ServerToDisplay(int x, int y)
	{
		return ClientToDisplay(ServerToClient(x, y));
	}
	
	static public Point ServerToDisplay(Point pnt)
	{
		return ServerToDisplay(pnt.x, pnt.y);
	}
	
	static public Point ServerToDisplay(ICoordinates coord)
	{
		return ServerToDisplay(coord.Coords());
	}
	
	/**
	 * Any parse failure, including a null or non-numeric string, yields defaultValue.
	 */
	static public int StringToInt(String str, int defaultValue)
	{
		int ret = defaultValue;
		
		try
		{			
			ret = Integer.parseInt(str);
		} catch (Exception e)
		{			
			ret = defaultValue;
		}
			
		return ret;
	}
}
