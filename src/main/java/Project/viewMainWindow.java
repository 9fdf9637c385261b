package Project;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This is the application's main window. It lays out the host panels, the control panel, the cables
 * and the hub/switch/router panels for the selected simulation type, and provides the menus used to
 * configure the hosts.
 */
public class viewMainWindow extends JFrame {
	
	//Data Variables
	/** The Control orchestrates all MVC components. */
	private controlDataHandler control;
	
	/** The Panel which displays the client's simulation details. */
	private viewHostFrame clientPanel;
	
	/** The Panel which displays the server's simulation details. */
	private viewHostFrame serverPanel;
	
	/** The system's screen's width (horizontal pixels). */
	private int screenWidth;
	
	/** The system's screen's height (vertical pixels). */
	private int screenHeight;
	
	/** The time interval between automatic steps. */
	private int currentTimeValue;
	
	/** The cable in every simulation type except for the more complex types. This managaes the dislay of
	 * Segments, Packets and Frames passing between the two computers.
	 */
	private viewCable theCable;
	
	/** The cable in the complex simulations between the client and the hub/switch/router. This managaes the
	 * display of Segments, Packets and Frames passing between the two computers.
	 */
	private viewCable theCableLeft;
	
	/** The cable in the complex simulations between the server and the hub/switch/router. This managaes the
	 * display of Segments, Packets and Frames passing between the two computers.
	 */
	private viewCable theCableRight;
	
	/** The Hub that connects the two computers in the hub simulation. */
	private viewHub theHub;
	
	/**
	 * The switch layers exist only in the type 3 layout and the router layers only in the router
	 * layout; in every other layout they stay null.
	 */
	private viewSwitchPhysicalLayer switchLayer0;
	private viewSwitchDataLinkLayer switchLayer1;
	private viewRouterPhysicalLayer routerLayer0;
	private viewRouter routerLayer12;
	
	/** The application's control panel which houses all the controls for the operation of the simulation. */
	private JPanel controlPanel;

	/** The control panel includes an information panel for the current window. */
	private JPanel informationPanel;
	
	/** The simulation display to the user. */
	private int simulationType;
	
	/** Whether the simulation display to the user has been selected. */
	private boolean simulationTypeSelected;
	
	/** Whether the client configuration window is already open or not. */
	private boolean clientConfigurationWindowOpen;
	
	/**
	 * Set by setHostDetails and never cleared in this class; cancelSetHostDetials uses it to
	 * decide whether On and Off are enabled again.
	 */
	private boolean clientConfigured;
	
	/** Whether the server configuration window is already open or not. */
	private boolean serverConfigurationWindowOpen;
	
	private boolean serverConfigured;

	//Pull down menu variables.
	private JMenu thePulldownMenu;
	
	private JMenu clientMenu;
	private JMenu serverMenu;
	private JRadioButtonMenuItem serverOn;
	private JRadioButtonMenuItem serverOff;
	private JRadioButtonMenuItem clientOn;
	private JRadioButtonMenuItem clientOff;
	private JMenuItem clientConfiguration;
	private JMenuItem serverConfiguration;
	
	/**
	 * True while automatic stepping runs; only the Automatic/Stop button changes it.
	 */
	private boolean playEnabled;
	
	/**
	 * Replaced by a newly built frame each time help is shown.
	 */
	private JFrame thedHelpFrame;
	
	/**
	 * The constructor for the viewMainWindow class. When this is executed, a Graphical User Interface
	 * is created and displayed to the user, so they can commence the simulation running process.
	 * @param passedControl The control element of the MVC design structure, as this window class
	 * is part of the View entity.
	 * @param suppliedSimulationType The type of simulation the user chooses after the New Simulation 
	 * Dialog is displayed to them.
	 */
	public viewMainWindow(controlDataHandler passedControl, int suppliedSimulationType) {
		//Variable Initiations from arguements and default values.
		control = passedControl;
		// Chooses the layout below: 1 gives one cable, 2 adds a hub, 3 adds a switch, and any
		// other value falls through to the router layout.
		simulationType = suppliedSimulationType;
		simulationTypeSelected = false;
		clientConfigured = false;
		clientConfigurationWindowOpen = false;
		serverConfigured = false;
		serverConfigurationWindowOpen = false;
		playEnabled = false;
		
		//Other Variables
		//Store the system's screen's size, which will be used throughout for graphical placement.
		Toolkit kit = Toolkit.getDefaultToolkit();
		Dimension screenSize = kit.getScreenSize();
		screenWidth = (int) screenSize.getWidth();
		screenHeight = (int) screenSize.getHeight();
		
		//Create the Cables. During certain simulation types, there will be more than one cable.
		theCable = new viewCable(false);
		// Both side cables are created for every type, so getCableLeft and getCableRight never
		// return null, even though the type 1 layout does not place them in the window.
		theCableLeft = new viewCable(true);
		theCableRight = new viewCable(true);
		
		//Set window attributes.
		setTitle("TCP/IP Simulation");
		setBounds(0, 0, 1280, 1000);
		setResizable(false);
		// Centres horizontally using the 1280 width set above, before pack() changes the size: on
		// a 1920-wide screen x = 960 - 640 = 320, and y stays 0.
		setLocation(screenWidth/2 - getWidth()/2, 0);
		// Closing from the title bar is routed to the windowClosing listener below, which exits
		// only after the user confirms.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		// Built up front so setHelpWindowVisible can always call isVisible on a non-null frame.
		thedHelpFrame = getAdvancedHelpWindow();
		
		Container masterWindowContainer = getContentPane();
		masterWindowContainer.setBackground(Color.LIGHT_GRAY);
		
		//Add the different panels to the window.
		if (simulationType == 1) { //Full TCP 
			//Panel Container Setup
			//GridBagLayout comprises a grid of cells with arbitrary sizes. 
			//Each component occupies one or more cells.
			GridBagLayout gridbag = new GridBagLayout(); 
			
			//GridBagConstraints controls the size and position of each component.
			//gridx and gridy specify where in the grid the component is to go, either using cell coordinates,
			//or an arbitrary constant for relative placement (e.g. RELATIVE).
			//gridwidth and gridheight specify how many cells the component occupies.
			GridBagConstraints tempConstraints = new GridBagConstraints();
			masterWindowContainer.setLayout(gridbag);
			
			clientPanel = new viewHostFrame(false, control);
			// Widths add up to 405 + 464 + 405 = 1274, within the 1280 bounds; pack() at the end
			// of the constructor resizes the frame from these preferred sizes.
			clientPanel.setPreferredSize(new Dimension(405, 949));
			// Both host panels stay disabled until setSimulationType enables them.
			clientPanel.setEnabled(false);
			
			controlPanel = getControlPanel();
			// 865 = 5 + 65 + 5 + 785 + 5: the 65-high top panel and the 785-high information panel
			// from getControlPanel, plus the default FlowLayout gaps of 5. Both children are 464
			// wide, so each takes its own row.
			controlPanel.setPreferredSize(new Dimension(464, 865));
			
			serverPanel = new viewHostFrame(true, control);
			serverPanel.setPreferredSize(new Dimension(405, 949));
			serverPanel.setEnabled(false);
			
			//Add to the Main Window.
			tempConstraints.gridwidth = 1; 
			// Spanning rows 0 to 2 keeps the client column beside both the control panel row and
			// the cable rows.
			tempConstraints.gridheight = 3; 
			tempConstraints.gridx = 0; 
			tempConstraints.gridy = 0;
			gridbag.setConstraints(clientPanel, tempConstraints);
			masterWindowContainer.add(clientPanel);
			
			tempConstraints.gridwidth = 3; 
			tempConstraints.gridheight = 1;
			tempConstraints.gridx = 1;
			tempConstraints.gridy = 0;
			gridbag.setConstraints(controlPanel, tempConstraints);
			masterWindowContainer.add(controlPanel);
			
			tempConstraints.gridwidth = 1; 
			tempConstraints.gridheight = 3; 
			tempConstraints.gridx = 4; 
			tempConstraints.gridy = 0;
			gridbag.setConstraints(serverPanel, tempConstraints);
			masterWindowContainer.add(serverPanel);
			
			tempConstraints.gridwidth = 3; 
			tempConstraints.gridheight = 2;
			tempConstraints.gridx = 1;
			tempConstraints.gridy = 1;
			// The single cable fills columns 1 to 3 under the control panel, across rows 1 and 2.
			gridbag.setConstraints(theCable, tempConstraints);
			masterWindowContainer.add(theCable);
		}
		else if (simulationType == 2) { //Full TCP With Hub
			//Panel Container Setup
			GridBagLayout gridbag = new GridBagLayout(); 
			GridBagConstraints tempConstraints = new GridBagConstraints();
			masterWindowContainer.setLayout(gridbag);
			
			//Fill in the Panels
			clientPanel = new viewHostFrame(false, control);
			clientPanel.setPreferredSize(new Dimension(405, 949));
			clientPanel.setEnabled(false);
			
			controlPanel = getControlPanel();
			controlPanel.setPreferredSize(new Dimension(464, 865));
			
			serverPanel = new viewHostFrame(true, control);
			serverPanel.setPreferredSize(new Dimension(405, 949));
			serverPanel.setEnabled(false);
			
			//Create a Hub
			theHub = new viewHub();
			
			/*
			 * Grid Cell Positioning.
			 * 	  0   1   2   3   4
			 *  0 CL  CP  CP  CP  SV    3 Horizontal
			 *  1 CL  CA  HUB CA  SV    2 rows vertical 
			 *  2 CL
			 */
			
			tempConstraints.gridwidth = 1; 
			tempConstraints.gridheight = 3;
			tempConstraints.gridx = 0;
			tempConstraints.gridy = 0;
			gridbag.setConstraints(clientPanel, tempConstraints);
			masterWindowContainer.add(clientPanel);
			
			tempConstraints.gridwidth = 3; 
			tempConstraints.gridheight = 1;
			tempConstraints.gridx = 1;
			tempConstraints.gridy = 0;
			gridbag.setConstraints(controlPanel, tempConstraints);
			masterWindowContainer.add(controlPanel);
			
			tempConstraints.gridwidth = 1; 
			tempConstraints.gridheight = 3; 
			tempConstraints.gridx = 4; 
			tempConstraints.gridy = 0;
			gridbag.setConstraints(serverPanel, tempConstraints);
			masterWindowContainer.add(serverPanel);
			
			tempConstraints.gridwidth = 1; 
			tempConstraints.gridheight = 2;
			tempConstraints.gridx = 1;
			tempConstraints.gridy = 1;
			gridbag.setConstraints(theCableLeft, tempConstraints);
			masterWindowContainer.add(theCableLeft);
			
			tempConstraints.gridwidth = 1; 
			tempConstraints.gridheight = 2;
			tempConstraints.gridx = 2;
			tempConstraints.gridy = 1;
			gridbag.setConstraints(theHub, tempConstraints);
			masterWindowContainer.add(theHub);
			
			tempConstraints.gridwidth = 1; 
			tempConstraints.gridheight = 2;
			tempConstraints.gridx = 3;
			tempConstraints.gridy = 1;
			gridbag.setConstraints(theCableRight, tempConstraints);
			masterWindowContainer.add(theCableRight);
		}
		else if (simulationType == 3) { //Full TCP With Switch
			//Panel Container Setup
			GridBagLayout gridbag = new GridBagLayout(); 
			GridBagConstraints tempConstraints = new GridBagConstraints();
			masterWindowContainer.setLayout(gridbag);
			
			//Fill in the Panels
			clientPanel = new viewHostFrame(false, control);
			clientPanel.setPreferredSize(new Dimension(405, 949));
			clientPanel.setEnabled(false);
			
			controlPanel = getControlPanel();
			// 710 = 5 + 65 + 5 + 630 + 5, matching the 630 information panel that getControlPanel
			// chooses for type 3.
			controlPanel.setPreferredSize(new Dimension(464, 710));
			
			//Create a Switch
			switchLayer0 = new viewSwitchPhysicalLayer();
			switchLayer1 = new viewSwitchDataLinkLayer();
			
			serverPanel = new viewHostFrame(true, control);
			serverPanel.setPreferredSize(new Dimension(405, 949));
			serverPanel.setEnabled(false);
			
			/*
			 * Grid Cell Positioning:
			 * 	  0   1   2   3   4
			 *  0 CL  CP  CP  CP  SV    3 Horizontal
			 *  1 CL  L1  L1  L1  SV    3 horizontal
			 *  2 CL  CA  L0  CA  SV    3 Vertical 
			 */
			
			tempConstraints.gridwidth = 1; 
			tempConstraints.gridheight = 3;
			tempConstraints.gridx = 0;
			tempConstraints.gridy = 0;
			gridbag.setConstraints(clientPanel, tempConstraints);
			masterWindowContainer.add(clientPanel);
			
			tempConstraints.gridwidth = 3; 
			tempConstraints.gridheight = 1;
			tempConstraints.gridx = 1;
			tempConstraints.gridy = 0;
			gridbag.setConstraints(controlPanel, tempConstraints);
			masterWindowContainer.add(controlPanel);
			
			tempConstraints.gridwidth = 3; 
			tempConstraints.gridheight = 1;
			tempConstraints.gridx = 1;
			tempConstraints.gridy = 1;
			gridbag.setConstraints(switchLayer1, tempConstraints);
			masterWindowContainer.add(switchLayer1);
			
			tempConstraints.gridwidth = 1; 
			tempConstraints.gridheight = 3; 
			tempConstraints.gridx = 4; 
			tempConstraints.gridy = 0;
			gridbag.setConstraints(serverPanel, tempConstraints);
			masterWindowContainer.add(serverPanel);
			
			tempConstraints.gridwidth = 1; 
			tempConstraints.gridheight = 1;
			tempConstraints.gridx = 1;
			tempConstraints.gridy = 2;
			gridbag.setConstraints(theCableLeft, tempConstraints);
			masterWindowContainer.add(theCableLeft);
			
			tempConstraints.gridwidth = 1; 
			tempConstraints.gridheight = 1;
			tempConstraints.gridx = 2;
			tempConstraints.gridy = 2;
			gridbag.setConstraints(switchLayer0, tempConstraints);
			masterWindowContainer.add(switchLayer0);
			
			tempConstraints.gridwidth = 1; 
			tempConstraints.gridheight = 1;
			tempConstraints.gridx = 3;
			tempConstraints.gridy = 2;
			gridbag.setConstraints(theCableRight, tempConstraints);
			masterWindowContainer.add(theCableRight);
		}
		else { //Full TCP With Router
			//Panel Container Setup
			GridBagLayout gridbag = new GridBagLayout(); 
			GridBagConstraints tempConstraints = new GridBagConstraints();
			masterWindowContainer.setLayout(gridbag);
			
			//Fill in the Panels
			clientPanel = new viewHostFrame(false, control);
			clientPanel.setPreferredSize(new Dimension(405, 949));
			clientPanel.setEnabled(false);
			
			controlPanel = getControlPanel();
			// Must change together with the 370 information panel height that getControlPanel
			// chooses for this type.
			controlPanel.setPreferredSize(new Dimension(464, 455));
			
			serverPanel = new viewHostFrame(true, control);
			serverPanel.setPreferredSize(new Dimension(405, 949));
			serverPanel.setEnabled(false);
			
			routerLayer0 = new viewRouterPhysicalLayer();
			routerLayer12 = new viewRouter();
		
			/*
			 * Grid Cell Positioning:
			 * 	  0   1   2   3   4
			 *  0 CL  CP  CP  CP  SV    3 Horizontal
			 *  1 CL  -   -   -   SV
			 *  2 CL  L1  L1  L1  SV    3 Horizontal 
			 *  3 CL  CA  L0  CA  SV    4 Vertical 
			 */
			
			tempConstraints.gridwidth = 1; 
			// Four rows here, because the router layer sits in row 2 and the cables in row 3; row
			// 1 holds no component.
			tempConstraints.gridheight = 4; 
			tempConstraints.gridx = 0; 
			tempConstraints.gridy = 0;
			gridbag.setConstraints(clientPanel, tempConstraints);
			masterWindowContainer.add(clientPanel);
			
			tempConstraints.gridwidth = 3; 
			tempConstraints.gridheight = 1;
			tempConstraints.gridx = 1;
			tempConstraints.gridy = 0;
			gridbag.setConstraints(controlPanel, tempConstraints);
			masterWindowContainer.add(controlPanel);
			
			tempConstraints.gridwidth = 3; 
			tempConstraints.gridheight = 1;
			tempConstraints.gridx = 1;
			tempConstraints.gridy = 2;
			gridbag.setConstraints(routerLayer12, tempConstraints);
			masterWindowContainer.add(routerLayer12);
			
			tempConstraints.gridwidth = 1; 
			tempConstraints.gridheight = 4; 
			tempConstraints.gridx = 4; 
			tempConstraints.gridy= 0;
			gridbag.setConstraints(serverPanel, tempConstraints);
			masterWindowContainer.add(serverPanel);
			
			tempConstraints.gridwidth = 1; 
			tempConstraints.gridheight = 1;
			tempConstraints.gridx = 1;
			tempConstraints.gridy = 3;
			gridbag.setConstraints(theCableLeft, tempConstraints);
			masterWindowContainer.add(theCableLeft);
			
			tempConstraints.gridwidth = 1; 
			tempConstraints.gridheight = 1;
			tempConstraints.gridx = 2;
			tempConstraints.gridy = 3;
			gridbag.setConstraints(routerLayer0, tempConstraints);
			masterWindowContainer.add(routerLayer0);
			
			tempConstraints.gridwidth = 1; 
			tempConstraints.gridheight = 1;
			tempConstraints.gridx = 3;
			tempConstraints.gridy = 3;
			gridbag.setConstraints(theCableRight, tempConstraints);
			masterWindowContainer.add(theCableRight);
		}
	
		//Add the MenuBar. Enable the client and server menus once the Simulation Type has been selected.
		JMenuBar masterWindowMenuBar = new JMenuBar();
		JMenu theMainMenu = getTheMenubar();
		// The disabled blank menus act as spacers; their number of spaces sets where the client
		// menu, the Instructions button and the server menu sit along the bar.
		JMenu space = new JMenu("                                          ");
		space.setEnabled(false);
		JMenu space2 = new JMenu("                                                                                                                     ");
		space2.setEnabled(false);
		JMenu space3 = new JMenu("                                                                                                                     ");
		space3.setEnabled(false);
		clientMenu = getClientMenubar();
		// The host menus stay disabled until setSimulationType enables them.
		clientMenu.setEnabled(false);
		serverMenu = getServerMenubar();
		serverMenu.setEnabled(false);
		
		JButton theHelpButton  = new JButton("Instructions");
		theHelpButton.setPreferredSize(new Dimension(80, 18));
		theHelpButton.setMargin(new Insets(0, 10, 0, 10));
		theHelpButton.setMnemonic(KeyEvent.VK_I);
		class helpButtonsListener implements ActionListener
		{
			public void actionPerformed(ActionEvent detectedEvent)
			{
				Object source = detectedEvent.getSource();
				if (source == theHelpButton)
				{
					setHelpWindowVisible(true);
				}
			}
		}
		helpButtonsListener theButtonListener = new helpButtonsListener();
		theHelpButton.addActionListener(theButtonListener);
		
		masterWindowMenuBar.add(theMainMenu);
		masterWindowMenuBar.add(space);
		masterWindowMenuBar.add(clientMenu);
		masterWindowMenuBar.add(space2);
		masterWindowMenuBar.add(theHelpButton);
		masterWindowMenuBar.add(space3);
		masterWindowMenuBar.add(serverMenu);
		setJMenuBar(masterWindowMenuBar);

		setVisible(true);

		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(final WindowEvent detectedEvent) {
				if (confirmExit() == JOptionPane.YES_OPTION) {
					// Ends the whole JVM, including any open configuration, help or new simulation
					// frames.
					System.exit(0);
				}
			}
		});
		
		// pack() runs after the frame is shown, so its final size comes from the preferred sizes
		// above while the location set earlier is kept.
		pack();
	}
	
	/**
	 * This creates the menu bar graphical element of the menu.
	 * This MenuBar only houses the global configuration options.
	 * @return The JMenu reference to the menubar.
	 */
	//JMenuBar => JMenu => JMenuItem etc...
	private JMenu getTheMenubar() {
		thePulldownMenu = new JMenu("Menu");
		thePulldownMenu.setMnemonic(KeyEvent.VK_M);

		//Add exit option to the menu.
		JMenuItem exitItem = new JMenuItem("Exit", KeyEvent.VK_X);
		// Alt+X reaches the same confirmation as choosing Exit from the menu.
		exitItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.ALT_MASK));
		
		//Add new simulation to the menu.
		JMenuItem newItem = new JMenuItem("New Simulation", KeyEvent.VK_N);
		
		//Add a Show Help item to the menu.
		JMenuItem helpItem = new JMenuItem("Help", KeyEvent.VK_H);
		
		//Add an About item to the menu.
		JMenuItem aboutItem = new JMenuItem("About", KeyEvent.VK_U);
		
		//Add the listener to the menu items.
		ActionListener theListener = new ActionListener(){
			public void actionPerformed(ActionEvent detectedEvent)
			{
				//Detect the selected menu item.
				Object source = detectedEvent.getSource();
				if (source == exitItem)
				{
					if (confirmExit() == JOptionPane.YES_OPTION)
					{
						System.exit(0);
					}
				}
				else if (source == newItem)
				{
					newSimulationDialog();
				}
				else if (source == aboutItem)
				{
					showAboutPane();
				}
				else if (source == helpItem)
				{
					setHelpWindowVisible(true);
				}
			}
		};
		newItem.addActionListener(theListener);
		aboutItem.addActionListener(theListener);
		helpItem.addActionListener(theListener);
		exitItem.addActionListener(theListener);

		thePulldownMenu.add(newItem);
		thePulldownMenu.add(helpItem);
		thePulldownMenu.add(aboutItem);
		thePulldownMenu.add(exitItem);
		thePulldownMenu.setToolTipText("Configure the application");
		return thePulldownMenu;
	}
	
	private JMenu getClientMenubar() {
		//Define the button group as a menu group for on/off (so that only one item in the selected at a time).
		clientMenu = new JMenu("Client");
		clientMenu.setMnemonic(KeyEvent.VK_C);
		clientMenu.setToolTipText("Configure the Client");
		
		//Create a Client Configuration Menu Item.
		clientConfiguration = new JMenuItem("Configure Client");
		clientConfiguration.setMnemonic(KeyEvent.VK_G);
		
		// The group keeps exactly one of Host Off and Host On selected.
		ButtonGroup group = new ButtonGroup();
		clientOff = new JRadioButtonMenuItem("Host Off");
		// Both items start disabled, with Off selected; setHostDetails enables them once a
		// configuration has been applied.
		clientOff.setEnabled(false);
		clientOff.setSelected(true);
		clientOff.setMnemonic(KeyEvent.VK_O);
		clientOff.setToolTipText("Turn Client Off");
		
		clientOn = new JRadioButtonMenuItem("Host On");
		clientOn.setEnabled(false);
		clientOn.setSelected(false);
		// On and Off share the same mnemonic key.
		clientOn.setMnemonic(KeyEvent.VK_O);
		clientOn.setToolTipText("Turn Client On");
		
		class localActionListener implements ActionListener
		{
			 public void actionPerformed(ActionEvent detectedEvent)
			 {
				//Detect the selected menu item.
				Object source = detectedEvent.getSource();
				if (source == clientConfiguration)
				{
					//Call the new Client Configuration Frame, but ensure only one exists at a
					//time by disabling the menu item.
					int windowWidth = 380;
					int windowHeight = 400;
					boolean isServer = false;
					JFrame configureClientWindow = new viewConfigureHostWindow(isServer, control, windowWidth, windowHeight);
					// Disabling the item while the window is open prevents a second one;
					// setHostDetails or cancelSetHostDetials enables it again. On and Off are
					// locked too, so the host cannot be switched while it is being configured.
					clientConfiguration.setEnabled(false);
					configureClientWindow.setLocation(screenWidth/2 - windowWidth/2, screenHeight/2 - windowHeight/2);
					configureClientWindow.setVisible(true);
					clientOn.setEnabled(false);
					clientOff.setEnabled(false);
				}
				else if (source == clientOn)
				{
					//Turn the Client On in the Control Modules.
					control.setHostOn(false, true);
					// Configuration is locked while the host is on; choosing Host Off enables it
					// again.
					clientConfiguration.setEnabled(false);
				}
				else if (source == clientOff)
				{
					//Turn the Client Off in the Control Modules.
					control.setHostOn(false, false);
					clientConfiguration.setEnabled(true);
				}
			 }
		};
		localActionListener theClientMenubarListener = new localActionListener();
		clientConfiguration.addActionListener(theClientMenubarListener);
		clientOn.addActionListener(theClientMenubarListener);
		clientOff.addActionListener(theClientMenubarListener);
		
		//Add the menu items to the menu group and then to the menu.
		clientMenu.add(clientConfiguration);
		clientMenu.addSeparator();
		group.add(clientOff);
		group.add(clientOn);
		clientMenu.add(clientOff);
		clientMenu.add(clientOn);
		return clientMenu;
	}
	
	private JMenu getServerMenubar() {
		//Define the button group as a menu group for on/off (so that only one item in the selected at a time).
		serverMenu  = new JMenu("Server");
		serverMenu.setMnemonic(KeyEvent.VK_S);
		serverMenu.setToolTipText("Configure the Server");
		
		//Create a Server Configuration Menu Item.
		serverConfiguration = new JMenuItem("Configure Server");
		serverConfiguration.setMnemonic(KeyEvent.VK_G);
		
		ButtonGroup group = new ButtonGroup();
		serverOff = new JRadioButtonMenuItem("Host Off");
		serverOff.setEnabled(false);
		serverOff.setSelected(true);
		serverOff.setMnemonic(KeyEvent.VK_O);
		serverOff.setToolTipText("Turn Server Off");
		
		serverOn = new JRadioButtonMenuItem("Host On");
		serverOn.setEnabled(false);
		serverOn.setSelected(false);
		serverOn.setMnemonic(KeyEvent.VK_O);
		serverOn.setToolTipText("Turn Server On");
		
		class localActionListener implements ActionListener
		{
			 public void actionPerformed(ActionEvent detectedEvent)
			 {
				//Detect the selected menu item.
				Object source = detectedEvent.getSource();
				if (source == serverConfiguration)
				{
					//Call the new Server Configuration Frame, but ensure only one exists at a
					//time by disabling the menu item.
					int windowWidth = 380;
					int windowHeight = 400;
					boolean isServer = true;
					JFrame configureServerWindow = new viewConfigureHostWindow(isServer, control, windowWidth, windowHeight);
					// Same locking rule as the client: one configuration window at a time, with On
					// and Off locked until it is applied or cancelled.
					serverConfiguration.setEnabled(false);
					configureServerWindow.setLocation(screenWidth/2 - windowWidth/2, screenHeight/2 - windowHeight/2);
					configureServerWindow.setVisible(true);
					serverOn.setEnabled(false);
					serverOff.setEnabled(false);
				}
				else if (source == serverOn)
				{
					//Turn the Server On in the Control Modules.
					control.setHostOn(true, true);
					serverConfiguration.setEnabled(false);
				}
				else if (source == serverOff)
				{
					//Turn the Server Off in the Control Modules.
					control.setHostOn(true, false);
					serverConfiguration.setEnabled(true);
				}
			 }
		};
		localActionListener theServerMenubarListener = new localActionListener();
		serverConfiguration.addActionListener(theServerMenubarListener);
		serverOn.addActionListener(theServerMenubarListener);
		serverOff.addActionListener(theServerMenubarListener);
		
		//Add the menu items to the menu group and then to the menu.
		serverMenu.add(serverConfiguration);
		serverMenu.addSeparator();
		group.add(serverOff);
		group.add(serverOn);
		serverMenu.add(serverOff);
		serverMenu.add(serverOn);
		return serverMenu;
	}
	
	/**
	 * Creates the controlPanel component, which houses all the control buttons that manages the
	 * entire simulation's progression, as well as an information window to provide the user the
	 * necessary informaiton to understand the process.
	 * @return The JPanel with all the control buttons.
	 */
	private JPanel getControlPanel()
	{
		JPanel thePanel = new JPanel();
		
		//Create panels for the individual types.
		JPanel topPanel = new JPanel();
		JPanel informationPanel = new JPanel();
		
		//Create references to the sizes of the panels. This allows for easy adjustment of panel sizes.
		int panelWidth = 464;
		// Every case assigns a height; the default matches case 4, so any other type gets the
		// router height.
		int panelHeight;
		
		//Adjust the size of the information panel based on the simulation type.
		switch(simulationType)
		{
			case 1:
				panelHeight = 785;
				break;
			case 2:
				panelHeight = 785;
				break;
			case 3:
				panelHeight = 630;
				break;
			case 4:
				panelHeight = 370;
				break;
			default:
				panelHeight = 370;
		}
		
		
		//Top Panel
		Border theBorder = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
		Border controlPanelBottom = BorderFactory.createTitledBorder(theBorder,"Simulation Control:");
		topPanel.setBorder(controlPanelBottom);
		
		topPanel.setPreferredSize(new Dimension(panelWidth, 65));
		topPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 2));
		
		JButton tickButton = new JButton("Step");
		tickButton.setPreferredSize(new Dimension(100, 25));
		tickButton.setMnemonic(KeyEvent.VK_P);
		tickButton.setToolTipText("<html><u><b>Step Button:</b></u><br>Progress to the next time period in the simulation.</html>");
		
		JButton goButton = new JButton("Automatic");
		goButton.setPreferredSize(new Dimension(100, 25));
		goButton.setMnemonic(KeyEvent.VK_T);
		goButton.setToolTipText("<html><u><b>Automatic Step Button:</b></u><br>Set the simulation to automatically progress through<br>time preiods in the simulation.</html>");
		
		//Listen to the control buttons actions.
		class localButtonsListener implements ActionListener
		{
			public void actionPerformed(ActionEvent detectedEvent)
			{
				Object source = detectedEvent.getSource();
				if (source == tickButton)
				{
					//Progress a single step in the simulation.
					control.tick();
				}
				else if (source == goButton)
				{
					//Toggle the automatic stepping on/off.
					if(!playEnabled)
					{
						playEnabled = true;
						goButton.setText("Stop");
						control.setTimer(true);
					}
					else
					{
						playEnabled = false;
						goButton.setText("Automatic");
						control.setTimer(false);
					}
				}
			}
		}
		localButtonsListener theButtonListener = new localButtonsListener();
		tickButton.addActionListener(theButtonListener);
		goButton.addActionListener(theButtonListener);
		
		JLabel timeIntervalLabel = new JLabel("Interval:");
		timeIntervalLabel.setPreferredSize(new Dimension(50, 18));
		timeIntervalLabel.setToolTipText("<html><u><b>Change Time Interval:</b></u><br>Slide to select the time interval used for the Automatic Step time interval. (Milliseconds)</html>");
		timeIntervalLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		currentTimeValue = control.getTimerInterval();
		// JSlider throws IllegalArgumentException unless 250 <= value <= 2000, so
		// control.getTimerInterval() must already be in that range when the control panel is
		// built.
		JSlider timeSlider = new JSlider(250, 2000, currentTimeValue);
		timeSlider.setPreferredSize(new Dimension(150, 30));
		timeSlider.setToolTipText("<html><u><b>Change Time Interval:</b></u><br>Slide to select the time interval used for the Automatic Step time interval. (Milliseconds)</html>");
		// Ticks every 250 from the minimum, with snapping on, leave eight possible intervals: 250,
		// 500, 750 and so on up to 2000 milliseconds.
		timeSlider.setMajorTickSpacing(250);
		timeSlider.setPaintTicks(true);
		timeSlider.setSnapToTicks(true);
		
		JLabel timeValueLabel = new JLabel("" + currentTimeValue);
		// 30 pixels wide fits the four-digit maximum of 2000.
		timeValueLabel.setPreferredSize(new Dimension(30, 18));
		timeValueLabel.setHorizontalAlignment(SwingConstants.LEFT);		
		class sliderListener implements ChangeListener
		{
			
			/**
			 * stateChanged also fires for every intermediate value while the knob is being
			 * dragged, so control.setTimerInterval is called repeatedly, not only with the final
			 * snapped value.
			 */
			public void stateChanged(ChangeEvent theUpdateEvent)
			{
				Object source = theUpdateEvent.getSource();
				if (source == timeSlider)
				{

					// Kept in step with the slider, so currentTimeValue always holds the last
					// interval passed to the control.
					currentTimeValue = timeSlider.getValue();
					timeValueLabel.setText(Integer.toString(currentTimeValue));
					control.setTimerInterval(currentTimeValue);
				}
			}
		}
		sliderListener  theSliderListener = new sliderListener();
		timeSlider.addChangeListener(theSliderListener);
		
		topPanel.add(tickButton);
		topPanel.add(goButton);
		topPanel.add(timeIntervalLabel);
		topPanel.add(timeSlider);
		topPanel.add(timeValueLabel);
		
		
		//Information Panel
		Border informationBorder = BorderFactory.createTitledBorder(theBorder,"Simulation Information:");
		informationPanel.setBorder(informationBorder);
		
		informationPanel.setPreferredSize(new Dimension(panelWidth, panelHeight));
		informationPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 2));
		// The scroll pane takes the panel's background so the text area blends with the panel.
		Color theColor = thePanel.getBackground();
		JLabel theText = new JLabel("<html><u><b><big>Networking Terminology</big></b></u><br>This application has been designed to illustrate the key concepts of the<BR>" +
		"TCP/IP protocol stack. The simulation is based on a Full Duplex Ethernet<BR>" +
		"network, but the concepts directly translate to many network<BR>" +
		"implementations.<BR><BR>" +
		"<u>TCP/IP:</u><br>" +
		"This is the name of a standardised method for two or more computers to<BR>" +
		"communicate with one another over a network. The communication method<BR>" + 
		"is split into two key components, Transmission Control Protocol (TCP)<BR>" +
		"and Internet Protocol (IP). IP\u2019s function is to ensure messages are delivered<BR>" +
		"to the correct computer across a network, but cannot guarantee that any<BR>" + 
		"specific message is delivered successfully. TCP\u2019s functionality works by<BR>" +
		"utilising the IP messaging system. Its function is to ensure that messages<BR>" + 
		"sent over IP are delivered successfully. It accomplishes this by asking the<BR>" +
		"message recipient to acknowledge received messages. If no<BR>" +
		"acknowledgement is received, it can be assumed the message has not<BR>"+
		"been delivered successfully and it can be re-transmitted. These two<BR>"+
		"systems working in conjunction can ensure the reliable delivery of<BR>"+
		"messages over an un-reliable network.<br><br>"+
		"<u>Layers:</u><br>"+
		"TCP/IP is not a single protocol, but a collection called a protocol stack. They<BR>"+
		"work together in a hierarchical chain and manage all the communication<BR>"+
		"steps from an application with network access to the data being transmitted<BR>"+
		"across the network medium.<BR>" +
		"The stack is split up into four distinct layers, responsible for specific tasks<BR>"+
		"in providing network services. The computer operating system or<BR>"+
		"applications who request network functionality sit at the top of this stack. At<BR>"+
		"the bottom of this stack is the Media Access layer, which provides the<BR>"+
		"hardware-specific functions associated with different network media (E.g.<BR>"+
		"Ethernet and WiFi). This allows the TCP/IP protocol stack to function over a<BR>"+
		"variety of network implementations.<BR>" +  
		"Each layer sends messages as if it were communicating directly with the<BR>"+
		"corresponding layer on the other computer. However, in reality, these<BR>"+
		"messages are sent and received via the layer immediately below them. As<BR>" +
		"messages are sent down the layers, additional information is added to the<BR>" +
		"original message which is used to process the message at that layer of the<BR>"+
		"stack. This is called encapsulation. Once the message is received by the<BR>"+
		"target computer, this information is removed and used to process the<BR>"+
		"message before it is sent to the layer above for further processing. This is<BR>"+
		"called demultiplexing.<BR><BR>"+
		"<u>Layer 4 - Application:</u><br>"+
		"The Application Layer is primarily responsible for providing software with a<BR>" +
		"portal, called a Socket, through which they can send and receive data with<BR>"+
		"another piece of software across a network. Socket connections to a<BR>" +
		"specific IP Address and Port Number on a remote computer are requested<BR>"+
		"by the software. The Application Layer provides this functionality, although<BR>"+
		"the technical aspects relating to actual message passing are provided<BR>"+
		"by the lower layers.<br><br>"+
		"<u>Layer 3 - Transport:</u><br>"+
		"The TCP protocol operates at the Transport Layer. For every Socket, Layer 3<BR>"+
		"creates a Session to manage the message transmission between the two<BR>"+
		"computers. Each end of a Session is identified by a Port Number. The<BR>"+
		"Session contains buffers called Sliding Windows, which are used to monitor<BR>" +
		"the success of message transmissions between the communicating<BR>"+
		"computers to ensure reliable communication. Sessions communicate via<BR>" +
		"messages called Segments<BR><BR>" +
		"<u>Layer 2 - Network:</u><br>" +
		"The Network Layer\u2019s responsibilities are to ensure messages (called<BR>"+
		"Packets) are delivered to the correct computer. Every Packet has a<BR>"+
		"destination IP address, which is a logical address that is assigned to every<BR>"+
		"networked computer. Packets are delivered based on their destination IP<BR>"+
		"address. If the destination computer is on a different network, the Packets<BR>"+
		"are sent to the correct network via hardware called Routers. Routers sit<BR>"+
		"between two or more networks and move packets from one network to<BR>"+
		"another based on their destination IP address. They keep track of which IP<BR>"+
		"addresses are available on each network with a database called a Routing<BR>" +
		"Table.<BR><BR>"+
		"<u>Layer 1 - Data-Link:</u><br>"+ 
		"Where as the Network Layer is responsible for sending a message from the<BR>"+
		"source computer\u2019s IP address to the destination computer\u2019s IP address<BR>"+
		"(potentially via many other pieces of network hardware), the Data-Link layer<BR>"+
		"is responsible for transmission between each individual piece of network<BR>"+
		"hardware. Packets are encapsulated into data units called Frames. Frames<BR>"+
		"are the computers representation of the actual message transmitted<BR>"+
		"across the network medium. They are sent to the target hardware using a<BR>"+
		"destination address called a Media Access Control (MAC) address. This is a<BR>"+
		"fixed address assigned to each piece of network-capable hardware when it<BR>"+ 
		"is manufactured. The MAC address of a computer has no relationship to the<BR>"+ 
		"logical layout of network hardware (unlike IP addresses).<BR>"+ 
		"Where as Packets are sent to a known destination IP address, the MAC<BR>"+ 
		"address of the next piece of network hardware the Frame is to be sent is<BR>"+ 
		"typically not known immediately. A system called Address Resolution<BR>"+ 
		"Protocol (ARP) is used where a broadcast message is sent to every<BR>"+  
		"computer on the network asking for the MAC address of which ever<BR>"+ 
		"computer has access to the target IP address. If there is a computer with<BR>"+ 
		"access to this IP address, it will return a message with its MAC address so<BR>"+ 
		"the Frame can be transmitted to it. If a Packet is sent between multiple<BR>"+ 
		"pieces of network hardware (such as Routers), before it reaches its<BR>"+ 
		"destination, it will be encapsulated into a succession of multiple Frames,<BR>"+ 
		"each with the destination MAC address of the next piece of network<BR>"+   
		" hardware in the transmission chain.<BR>"+ 
		"Devices called Switches (or Layer 1 Bridges) operate at this Layer and<BR>"+ 
		"forward Frames out of the correct cable attached to the device based on<BR>"+ 
		"which cable has access to the destination MAC address. These devices<BR>"+ 
		"offer no intelligent routing of messages and serve purely to reduce the<BR>"+ 
		"amount of network traffic on sections of a network with multiple computers.<BR><BR>"+ 
		"<u>Physical (Media Access) Layer:</u><br>"+ 
		"The Physical Layer is purely the binary signal that is transmitted across the<BR>"+ 
		"network media that represents the Layer 1 Frame. This signal will differ<BR>"+ 
		"depending on what type of media is being used, but will always be converted<BR>"+ 
		"back into a Frame at the other end of the transmission. This way, TCP/IP can<BR>"+ 
		"operate over a variety of networks without concerns for compatibility.<BR>"+ 
		"Hubs (and Repeaters) operate at this layer. They simply repeat any signal<BR>"+ 
		"they receive through a cable connected to them to all the other cables<BR>"+ 
		"connected to them. They do not turn the signal back into a Frame for<BR>"+ 
		"processing.</HTML>");
		JScrollPane theInformationPane = new JScrollPane(theText);
		theInformationPane.setBorder(null);
		// 15 narrower and 30 shorter than the bordered panel so it fits inside the titled border:
		// type 1 gives 449 x 755.
		theInformationPane.setPreferredSize(new Dimension(panelWidth-15, panelHeight-30));
		theInformationPane.setBackground(theColor);
		informationPanel.add(theInformationPane);
		
		thePanel.add(topPanel);
		thePanel.add(informationPanel);

		return thePanel;
	}
	
	/**
	 * Confirmation dialog to ask the user if it is OK to exit the simulation.
	 * @return YES_OPTION value selection.
	 */
	private int confirmExit() {
		// With a null parent the dialog is centred on the screen. Closing it without choosing
		// returns CLOSED_OPTION, so only an explicit Yes leads to an exit.
		int confirmation = JOptionPane.showConfirmDialog(null,
				"Are you sure you want to quit?", "Confirm Exit",
				JOptionPane.YES_NO_OPTION);
		return confirmation;
	}
	
	/**
	 * Displays the new simulation window to the user, allowing them to select from a variety of different
	 * types of simulations to display.
	 */
	public void newSimulationDialog()
	{
		//Create the dialog panel.
		int windowWidth = 550;
		int windowHeight = 300;
		// Each call opens another new simulation window.
		JFrame theSimulationTypeDialog = new viewNewSimulationWindow(control);
		theSimulationTypeDialog.setSize(new Dimension(windowWidth, windowHeight));
		theSimulationTypeDialog.setResizable(false);
		theSimulationTypeDialog.setLocation(screenWidth/2 - windowWidth/2, screenHeight/2 - windowHeight/2);
		theSimulationTypeDialog.setVisible(true);
	}
	
	/**
	 * Takes an integer input from an outside object after a new simulation type has been selected and
	 * applies this selection to the view and the variables in this class.
	 * @param passedSimulationType The simulation type selected by the user.
	 */
	public void setSimulationType(int passedSimulationType)
	{
		// Only the stored type and the enabled states change here; the grid of panels built by the
		// constructor for its own type stays as it is. clientPanel and serverPanel are never null
		// at this point, because every constructor branch creates them.
		simulationType = passedSimulationType;
		simulationTypeSelected = true;
		clientPanel.setEnabled(true);
		serverPanel.setEnabled(true);
		clientMenu.setEnabled(true);
		serverMenu.setEnabled(true);
	}
	
	/**
	 * Re-enables the host's configuration and on/off menu items once its configuration has been
	 * applied, and marks the host as configured.
	 * @param isServer If the Server values are to be updated, (otherwise, the Client values will be used).
	 */
	public void setHostDetails(boolean isServer) {
		// Reverses the locking done when the configuration window opened; the flag lets a later
		// cancel restore On and Off as well.
		if (!isServer) {
			clientConfiguration.setEnabled(true);
			clientOn.setEnabled(true);
			clientOff.setEnabled(true);
			clientConfigured = true;
		}
		else {
			serverConfiguration.setEnabled(true);
			serverOn.setEnabled(true);
			serverOff.setEnabled(true);
			serverConfigured = true;
		}
	}
	
	/**
	 * The Host Configuration Window is cancelled. The configuration menu item is re-enabled, and the
	 * on/off menu items too if the host has already been configured.
	 * @param isServer The Server Host Configuration Window, otherwise, the Client Host Configuration Window.
	 */
	public void cancelSetHostDetials(boolean isServer) {
		if (!isServer) {
			// For a host never configured only the configuration item comes back; On and Off stay
			// disabled until a configuration has been applied.
			if (clientConfigured) {
				clientConfiguration.setEnabled(true);
				clientOn.setEnabled(true);
				clientOff.setEnabled(true);
			}
			else {
				clientConfiguration.setEnabled(true);
			}
		}
		else {
			if (serverConfigured) {
				serverConfiguration.setEnabled(true);
				serverOn.setEnabled(true);
				serverOff.setEnabled(true);
			}
			else {
				serverConfiguration.setEnabled(true);
			}
		}
	}
	
	/**
	 * Displays or hides the help frame.
	 * @param setVisible 'True' if the help window is to be shown to the user, otherwise 'False'
	 * if the help window is to be removed from view..
	 */
	private void setHelpWindowVisible(boolean setVisible) {
		if (setVisible) {
			// If the frame is already showing, nothing happens. Otherwise the old frame is
			// disposed and a fresh one built, and the 500 x 520 size replaces the size from
			// pack().
			if (!thedHelpFrame.isVisible()) {
				thedHelpFrame.dispose();
				thedHelpFrame = getAdvancedHelpWindow();
				thedHelpFrame.setSize(500, 520);
				thedHelpFrame.setResizable(false);
				thedHelpFrame.setLocationRelativeTo(this);
				thedHelpFrame.setVisible(true);
			}
		}
		else {
			// Only hides the frame; it is disposed and replaced the next time help is shown.
			thedHelpFrame.setVisible(false);
		}
	}
	
	/**
	 * This method provides the user with step by step instructions on how to provide a simulation of TCP.
	 * @return The instruction window.
	 */
	private JFrame getAdvancedHelpWindow() {
		JFrame helpWindow = new JFrame();
		Container windowContainer = helpWindow.getContentPane();
		windowContainer.setLayout(new FlowLayout());
		helpWindow.setTitle("Instructions");
		String info = new String("<html><u><b><big>Instructions</big></b></u><br>Please select a Simulation Type:<BR>Select "+
				"<I>Menu</I> (Alt+M), then <I>New Simulation</I> (Alt+N).<BR><BR>After you have selected a Simulation Type, please configure the computers:"+
				"<BR>Configure the Client by selecting the <I>Client Menu</I> at the top of the screen (Alt+C),<BR>The select <I>Configure Client</>."+
				" The computer needs a valid IP and MAC Address to complete configuration.<BR>Advanced Session settings can also be changed here by"+
				" clicking on <I>Advanced</I> at the bottom of the window.<BR><BR>Folow the same process for the Server (Alt+S).<BR><BR>"+
				"After Configuring the computers, they should be 'Switched On' through the same menu used to access the configuration screen.<BR>"+
				"<BR>The Server will 'listen' for connections on the port number you specify at the (top) Software layer of the window.<BR>Type in a Port number,"+
				" then click <I>Listen</I> (ALT+L) to initiate this process.<BR><BR>The Client needs to have an IP address inputted to define where it will attempt"+
				" to connect to, a Port number to connect to on the Server and a Message to sent to it.<BR> Input these detials, then click <I>Send</I> (Alt+E)."+
				"<BR><BR>The Simulation will progress action by action each time <I>Step</I> (Alt+P) is pressed. Alternatively, the Simulation can be set to progress"+
				" automatically by pressing <I>Automatic</I> (Alt+T).</HTML>");
		
		JLabel helpLabel = new JLabel(info);
		helpLabel.setPreferredSize(new Dimension(480, 450));
		helpWindow.add(helpLabel);
		
		//Add buttons.
		JButton okButton = new JButton("Ok");
		okButton.setMnemonic(KeyEvent.VK_K);
		class localButtonsListener implements ActionListener
		{
			public void actionPerformed(ActionEvent detectedEvent)
			{
				Object source = detectedEvent.getSource();
				if (source == okButton)
				{
					// Hides whatever frame thedHelpFrame holds, which is this one while it is
					// shown, since every show replaces the field.
					setHelpWindowVisible(false);
				}
			}
		}
		localButtonsListener buttonListener = new localButtonsListener();
		okButton.addActionListener(buttonListener);
		helpWindow.add(okButton);
		// HIDE_ON_CLOSE makes the title-bar close behave like Ok, so isVisible returns false
		// afterwards and the next request builds a new frame.
		helpWindow.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		helpWindow.pack();
		
		return helpWindow;
	}
	
	/**
	 * Displays a JPane showing information about the application.
	 */
	public void showAboutPane() {
		JOptionPane dialog = new JOptionPane();
		// The dialog is modal and centred on the main window; this call returns once the user
		// closes it.
		JOptionPane.showMessageDialog(this, "Created By Sam Sample, Example University 2008, contact@sample.example", "About TCP/IP Simulation", JOptionPane.INFORMATION_MESSAGE);
		dialog.setVisible(true);
	}
	
	public viewHostFrame getClientPanel() {
		return clientPanel;
	}
	
	public viewHostFrame getServerPanel() {
		return serverPanel;
	}
	
	/**
	 * Always created, but only placed in the window by the type 1 layout.
	 */
	public viewCable getTheCable() {
		return theCable;
	}
	
	public viewCable getCableLeft() {
		return theCableLeft;
	}
	
	public viewCable getCableRight() {
		return theCableRight;
	}
	
	/**
	 * Null unless the constructor ran with simulation type 2, the only branch that creates the
	 * hub.
	 */
	public viewHub getTheHub() {
		return theHub;
	}
	
	/**
	 * Null unless the constructor ran with simulation type 3.
	 */
	public viewSwitchDataLinkLayer getTheSwitchDataLinkLayer() {
		return switchLayer1;
	}
	
	public viewSwitchPhysicalLayer getTheSwitchPhysicalLayer() {
		return switchLayer0;
	}
	
	/**
	 * Null when the constructor ran with type 1, 2 or 3; only the final else branch creates the
	 * router layers.
	 */
	public viewRouterPhysicalLayer getTheRouterPhysicalLayer() {
		return routerLayer0;
	}
	
	public viewRouter getTheRouterLayer12() {
		return routerLayer12;
	}
}
