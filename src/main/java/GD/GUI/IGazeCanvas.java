/*
 * Describes a gaze tracker that holds clients keyed by Short ID and exposes a map producer and a
 * gaze source. It also starts and stops tracking and gets and sets two integer settings, MPS and
 * FPS.
 */
package GD.GUI;

import GD.Connection.IGazeSource;
import GD.Data.IGazeClient;
import GD.Data.IGazeTracker;
import GD.Graphics.IGazeMapProducer;

import java.util.HashMap;

public interface IGazeCanvas extends IGazeTracker
{
	public IGazeClient getClient(int pID);

	public HashMap<Short, IGazeClient> Clients();

	public IGazeMapProducer MapProducer();

	public IGazeSource GazeSource();

	public void StartTracking();

	public void StopTracking();

	public int getMPS();

	public void setMPS(int pMPS);

	public int getFPS();

	public void setFPS(int pFPS);
}
