/*
 * Shows the gaze of the local client, and of any other client in the client map, in a Swing
 * window. The constructor registers the canvas as the global coordinate converter and connects the
 * first listed gaze source to the local client's container. It then starts a sink thread on that
 * source, and a timer that redraws the map into an off-screen image at the frame rate.
 * paintComponent only copies that image, so all drawing happens in the timer callback. The
 * IGazeTracker methods forward to the local client. main builds the frame and menu bar, and stops
 * and releases the source when the window closes.
 */
package GD.GUI;

import GD.Connection.ETUD.ETUDGazeSinkThread;
import GD.Connection.GazeSourceFactory;
import GD.Connection.IGazeSource;
import GD.Data.Converter;
import GD.Data.EEntryType;
import GD.Data.GazeClient;
import GD.Data.ICoordinateConverter;
import GD.Data.IGazeClient;
import GD.Data.IGazeContainer;
import GD.Graphics.GazeMarkFactory;
import GD.Graphics.GazeMarkPanel;
import GD.Graphics.IGazeMapProducer;
import GD.Graphics.LastGazeMapProducer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.HashMap;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.Timer;

/**
 * Drawing area of the window: owns the local client, its gaze source and the map producer, and is
 * the screen-to-canvas converter, so gaze outside the screen is dropped.
 */
public class GazeCanvas extends JPanel implements IGazeCanvas, ICoordinateConverter
{
	private static final long			serialVersionUID	= 1L;

	/**
	 * Clients keyed by short id. The local client sits under key 0, and getClient casts its int
	 * argument to short so that it matches these keys.
	 */
	private HashMap<Short, IGazeClient>	mClients			= new HashMap<Short, IGazeClient>();
	private IGazeClient					mLocalClient;
	private IGazeSource					mGazeSource;
	private IGazeMapProducer			mMapProducer;
	private BufferedImage				mImage;
	private Timer						mTimer;
	/**
	 * Frames per second of the redraw timer. The delay is 1000 / mFPS milliseconds, which is 40 ms
	 * at the default of 25.
	 */
	private int							mFPS				= 25;
	private int							mMPS;

	public GazeCanvas(String name) throws Exception
	{
		// The local client takes id 0, the same key it is stored under on the next lines.
		mLocalClient = new GazeClient(0);
		mLocalClient.setName(name);
		mClients.put((short) 0, mLocalClient);

		// The callbacks convert with this canvas, so it must be set before tracking can start.
		Converter.initialize(this);
		// Products[0] selects the first listed source. Its callbacks fill the local client's
		// container, and the timer reads that container through Clients().
		mGazeSource = GazeSourceFactory.getGazeSource(GazeSourceFactory.Products[0], mLocalClient.GazeContainer());
		new ETUDGazeSinkThread(mGazeSource).start();

		// The default is the first mark product, drawing samples with shapes and labels on, which
		// matches the initial state of the View menu items.
		mMapProducer = new LastGazeMapProducer(GazeMarkFactory.Products[0]);
		mMapProducer.setDrawMode(EEntryType.ET_SAMPLE);
		mMapProducer.setDrawShapes(true);
		mMapProducer.setDrawLabels(true);

		// javax.swing.Timer fires on the event dispatch thread, so the image is rebuilt on the
		// same thread that paints it.
		mTimer = new Timer(1000 / mFPS, e -> {
			// A new image is made whenever the canvas size changes. Math.max keeps both sides at
			// least 1 because BufferedImage rejects zero sizes, which is what getWidth and
			// getHeight return before the panel is laid out.
			if (mImage == null || mImage.getWidth() != getWidth() || mImage.getHeight() != getHeight())
				mImage = new BufferedImage(Math.max(getWidth(), 1), Math.max(getHeight(), 1), BufferedImage.TYPE_INT_ARGB);
			// BuildMap draws every client into mImage. The bounds it returns are not used, and the
			// whole canvas is repainted.
			mMapProducer.BuildMap(Clients(), mImage);
			repaint();
		});
		mTimer.start();
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		// Copies the last map the timer built. drawImage does nothing while mImage is still null,
		// before the first tick.
		g.drawImage(mImage, 0, 0, null);
	}

	//=============================================================================
	//		IGazeCanvas
	//=============================================================================

	@Override
	public IGazeClient getClient(int pID)
	{
		// Returns null for an id with no client.
		return mClients.get((short) pID);
	}

	@Override
	public HashMap<Short, IGazeClient> Clients()
	{
		// Returns the live map rather than a copy, so a client added through it is drawn on the
		// next tick.
		return mClients;
	}

	@Override
	public IGazeMapProducer MapProducer()
	{
		return mMapProducer;
	}

	@Override
	public IGazeSource GazeSource()
	{
		return mGazeSource;
	}

	@Override
	public void StartTracking()
	{
		mGazeSource.StartTracking();
	}

	@Override
	public void StopTracking()
	{
		mGazeSource.StopTracking();
	}

	@Override
	public int getMPS()
	{
		return mMPS;
	}

	@Override
	public void setMPS(int pMPS)
	{
		mMPS = pMPS;
	}

	@Override
	public int getFPS()
	{
		return mFPS;
	}

	@Override
	public void setFPS(int pFPS)
	{
		// The delay is whole milliseconds by integer division. For example, 30 fps gives 33 ms,
		// about 30.3 frames per second.
		mTimer.setDelay(1000 / pFPS);
		mFPS = pFPS;
	}

	//=============================================================================
	//		IGazeTracker: the local client
	//=============================================================================

	@Override
	public IGazeContainer GazeContainer()
	{
		return mLocalClient.GazeContainer();
	}

	@Override
	public String getName()
	{
		return mLocalClient.getName();
	}

	@Override
	public void setName(String name)
	{
		mLocalClient.setName(name);
	}

	@Override
	public String getDescription()
	{
		return mLocalClient.getDescription();
	}

	@Override
	public void setDescription(String description)
	{
		mLocalClient.setDescription(description);
	}

	//=============================================================================
	//		ICoordinateConverter: called from the driver's thread
	//=============================================================================

	@Override
	public int XOffset()
	{
		// getLocationOnScreen needs the canvas to be showing on screen, so the converter can only
		// be used once the window is visible.
		return getLocationOnScreen().x;
	}

	@Override
	public double XScale()
	{
		// A scale of 100 means a screen point maps to the canvas by subtracting the offset only.
		// For example, screen (x0 + 200, y0 + 150) lands at canvas (200, 150), as the GUI test
		// checks.
		return 100;
	}

	@Override
	public int YOffset()
	{
		return getLocationOnScreen().y;
	}

	@Override
	public double YScale()
	{
		return 100;
	}

	@Override
	public int Width()
	{
		// The display bounds are the whole screen, so a point that is on screen but outside the
		// canvas is still kept.
		return getToolkit().getScreenSize().width;
	}

	@Override
	public int Height()
	{
		return getToolkit().getScreenSize().height;
	}

	//=============================================================================
	//		Window
	//=============================================================================

	private static <T extends AbstractButton> T addItem(JMenu menu, T item, ActionListener action)
	{
		item.addActionListener(action);
		menu.add(item);
		return item;
	}

	private JMenuBar createMenuBar()
	{
		JMenu tracking = new JMenu("Tracking");
		JCheckBoxMenuItem track = new JCheckBoxMenuItem("Tracking");
		addItem(tracking, track, e -> {
			if (track.isSelected())
				StartTracking();
			else
				StopTracking();
			// The check mark is reset from the source's actual state, so it clears again if
			// tracking did not start.
			track.setSelected(GazeSource().IsTracking());
		});
		addItem(tracking, new JMenuItem("Calibrate"), e -> GazeSource().Calibration());
		addItem(tracking, new JMenuItem("Options"), e -> GazeSource().ShowOptions());
		addItem(tracking, new JMenuItem("Sources"), e -> GazeSource().ShowSources());

		JMenu view = new JMenu("View");
		// The group keeps Samples and Fixations exclusive. Samples starts selected to match the
		// constructor's draw mode.
		ButtonGroup mode = new ButtonGroup();
		mode.add(addItem(view, new JRadioButtonMenuItem("Samples", true), e -> MapProducer().setDrawMode(EEntryType.ET_SAMPLE)));
		mode.add(addItem(view, new JRadioButtonMenuItem("Fixations"), e -> MapProducer().setDrawMode(EEntryType.ET_FIXATION)));
		view.addSeparator();
		JCheckBoxMenuItem shapes = new JCheckBoxMenuItem("Shapes", true);
		addItem(view, shapes, e -> MapProducer().setDrawShapes(shapes.isSelected()));
		JCheckBoxMenuItem labels = new JCheckBoxMenuItem("Labels", true);
		addItem(view, labels, e -> MapProducer().setDrawLabels(labels.isSelected()));
		view.addSeparator();
		addItem(view, new JMenuItem("Mark..."), e -> chooseMark());
		// A cancelled dialog gives null, and text that is not a number is also rejected. In both
		// cases StringToInt falls back to the current rate, so the rate stays unchanged.
		addItem(view, new JMenuItem("Frame rate..."), e -> setFPS(Converter.StringToInt(
				JOptionPane.showInputDialog(this, "Frames per second:", getFPS()), getFPS())));

		JMenuBar bar = new JMenuBar();
		bar.add(tracking);
		bar.add(view);
		return bar;
	}

	private void chooseMark()
	{
		JComboBox<String> marks = new JComboBox<String>(GazeMarkFactory.Products);
		GazeMarkPanel preview = new GazeMarkPanel();
		preview.setPreferredSize(new Dimension(100, 100));
		preview.setMark(GazeMarkFactory.getMark((String) marks.getSelectedItem()));
		// The preview follows the combo box selection, but the producer's mark is not touched
		// here.
		marks.addActionListener(e -> {
			preview.setMark(GazeMarkFactory.getMark((String) marks.getSelectedItem()));
			preview.redraw();
		});
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(marks, BorderLayout.NORTH);
		panel.add(preview, BorderLayout.CENTER);
		// Only OK passes the chosen mark to the producer. Cancel leaves the current mark in place.
		if (JOptionPane.showConfirmDialog(this, panel, "Mark", JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION)
			MapProducer().setMark(GazeMarkFactory.getMark((String) marks.getSelectedItem()));
	}

	public static void main(String[] args) throws Exception
	{
		// The client name is the first argument if one is given, otherwise the login user name.
		GazeCanvas canvas = new GazeCanvas(args.length > 0 ? args[0] : System.getProperty("user.name"));
		JFrame frame = new JFrame("Gaze Display");
		frame.setJMenuBar(canvas.createMenuBar());
		frame.add(canvas);
		frame.setSize(800, 600);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// JFrame runs its window listeners before the default close operation, so tracking is
		// stopped and the source released before EXIT_ON_CLOSE ends the JVM.
		frame.addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosing(WindowEvent e)
			{
				canvas.StopTracking();
				canvas.GazeSource().DeInitialize();
			}
		});
		frame.setVisible(true);
	}
}
