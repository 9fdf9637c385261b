/*
 * Builds a Swing window where the user picks an IP address, a MAC address and four session
 * settings for either a server or a client host, then hands them to the controller. The
 * constructor assembles three bordered panels (IP, MAC, and a hidden advanced panel) and the
 * Apply, Cancel and Advanced buttons, and wires every button to one local listener that dispatches
 * on the event source. The Set and Random buttons go through setIpAddress or setMacAddress, which
 * refresh the read-only labels, record a validity flag and call updateApplyButton, so Apply is
 * enabled only once both flags are true. Slider moves write straight into the windowSize,
 * reSendCount, timeout and segmentSize fields, which Apply packs into a modelSessionConfiguration
 * for control.createHost. The three help frames are rebuilt on each Help press and hidden by their
 * own Ok buttons.
 */
package Project;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Random;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * One instance configures one host, server or client as chosen by the constructor flag, and it is
 * only ever hidden, never disposed, by the code in this class.
 */
public class viewConfigureHostWindow extends JFrame
{

	// Defines the size of the window:
	private int windowWidth;
	/**
	 * Base frame size taken from the constructor; refreshAdvancedPane adds 185 to the height while
	 * the advanced panel is showing and packs back to this height when it hides.
	 */
	private int windowHeight;
	// Components of the view:
	private JLabel theTitleLabel;
	// Panel Components:
	private JPanel ipAddressPanel;
	private JPanel macAddressPanel;
	private JPanel advancedPanel; // JPanel for advanced configuration.
	private JButton cancelButton;
	private JButton applyButton;
	private JButton advancedButton; // Button to reveal or hide the advanced panel.
	/**
	 * Only the Advanced button handler changes this, right after calling refreshAdvancedPane, so
	 * it stays in step with the advanced panel's visibility.
	 */
	private boolean advancedPaneOpen; // Boolean to show if advanced Settings pane is open or not.
	// IP Address Panel Compnents:
	private JButton setIpButton;
	private JLabel theIpAddressInputFieldLabel;
	/**
	 * Free text from the user, parsed only when Set is pressed; the Random button overwrites it
	 * with the generated address before storing that address.
	 */
	private JTextField theIpAddressInputField;
	private JLabel decimalIpLabel;
	private JLabel decimalIpField;
	private JLabel binaryIpLabel;
	/**
	 * Receives the four binary octets as HTML from setIpAddress, coloured according to the address
	 * class.
	 */
	private JLabel binaryIpField;
	private JLabel classIpLabel;
	private JLabel classIpField;
	private JButton randomIpButton;
	private JLabel typeIpLabel;
	private JLabel typeIpField;
	private JLabel allowedIpLabel;
	private JLabel allowedIpField;
	private JButton helpIpButton;
	/**
	 * Null until the first IP Help press; every later press disposes the frame held here and
	 * stores a freshly built one.
	 */
	private JFrame theIpHelpFrame; // Seperate frame for hosting IP help.
	// MAC Address Panel Components:
	private JButton setMacButton;
	private JLabel theMacAddressInputFieldLabel;
	/**
	 * Parsed by the macAddress constructor only when Set is pressed; Random writes the generated
	 * address's toString text here.
	 */
	private JTextField theMacAddressInputField;
	private JLabel macSpacer;
	private JLabel decimalMacLabel;
	private JLabel decimalMacField;
	private JButton randomMacButton;
	private JLabel typeMacLabel;
	private JLabel typeMacField;
	private JLabel allowedMacLabel;
	private JLabel allowedMacField;
	private JButton helpMacButton;
	private JFrame theMacHelpFrame; // Seperate frame for hosting MAC help.
	// Advanced configuration view elements (in the advanced panel):
	private JSlider windowSizeSlider;
	private JLabel windowSizeField;
	private JLabel windowSizeLabel;
	private JSlider reSendSlider;
	private JLabel reSendField;
	private JLabel reSendLabel;
	private JSlider timeoutSlider;
	private JLabel timeoutField;
	private JLabel timeoutLabel;
	private JSlider segmentSizeSlider;
	private JLabel segmentSizeField;
	private JLabel segmentSizeLabel;
	private JButton helpAdvancedButton; // Button to view help for Advanced Configuration.
	private JFrame theAdvancedHelpFrame; // Seperate frame for hosting Advanced Configuration help.

	/**
	 * Null until the first Set or Random press. Apply is enabled only after setIpAddress and
	 * setMacAddress have both run and accepted their addresses, so by then both fields hold
	 * objects.
	 */
	private ipAddress hostIpAddress; 	// IP Address of this node.
	private macAddress hostMacAddress; // MAC Address of this node.

	private controlDataHandler control; // Reference to the controller.
	private boolean isServerConfiguration; // Boolean for if this is server(true), or client(false) configuration.
	/**
	 * Results of the most recent setIpAddress and setMacAddress calls. Both start false, so the
	 * user must set and pass both addresses before Apply can be pressed.
	 */
	private boolean ipAddressValid;
	private boolean macAddressValid;

	// Values used for advanced configuration settings:
	private int windowSizeMin;
	/**
	 * Live slider value: the slider listener copies each move into this field and Apply reads it.
	 * The Min and Max fields beside it only seed the slider's range when getAdvancedPanel runs.
	 */
	private int windowSize;
	private int windowSizeMax;
	private int reSendCountMin;
	private int reSendCount;
	private int reSendCountMax;
	private int timeoutMin;
	private int timeout;
	private int timeoutMax;
	private int segmentSizeMin;
	private int segmentSize;
	private int segmentSizeMax;

	/**
	 * Replaced on every Apply press, including presses whose createHost call does not return
	 * success.
	 */
	private modelSessionConfiguration hostConfiguration;

	//*****************************************************************
	//
	//     CONSTRUCTOR METHOD
	//
	//*****************************************************************
	/**
	 * View's Constructor.
	 */
	public viewConfigureHostWindow(boolean passedIsServerConfiguration, controlDataHandler passedControl,
			int suppliedWidth, int suppliedHeight)
	{
		// Stored first because the button listener and setIpAddress both call into the controller.
		control = passedControl;
		isServerConfiguration = passedIsServerConfiguration;
		// Ends up as "Client" or "Server" and is used twice below, in the frame title and in the
		// heading label.
		String title = new String();
		windowWidth = suppliedWidth;
		windowHeight = suppliedHeight;
		advancedPaneOpen = false;
		// Default advanced configuration values:
		windowSizeMin = 2;
		windowSize = 4;
		windowSizeMax = 6;
		reSendCountMin = 2;
		reSendCount = 3;
		reSendCountMax = 4;
		timeoutMin = 50;
		// Timeout starts at its minimum of 50 and can be raised up to 99.
		timeout = 50;
		timeoutMax = 99;
		segmentSizeMin = 1;
		segmentSize = 4;
		segmentSizeMax = 10;
		// The flag only picks the caption here; it is also passed unchanged to createHost and
		// cancelHostCreation.
		if (!isServerConfiguration)
		{
			title = "Client";
		}
		else
		{
			title = "Server";
		}

		setTitle(title);
		// The title-bar close box does nothing and no window listener is added in this class, so
		// the window is left through Apply (on success) or Cancel, each of which hides it.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		setResizable(false);
		// Because a preferred size is set, the pack call at the end of the constructor sizes the
		// frame to exactly the supplied width and height rather than to the natural size of its
		// contents.
		setPreferredSize(new Dimension(windowWidth, windowHeight));
		setSize(new Dimension(windowWidth, windowHeight));

		ipAddressValid = false;
		macAddressValid = false;

		// Generates the Panels
		ipAddressPanel = getIpPanel();
		// The panel builders must run before the listener registration below, because they create
		// setIpButton, helpMacButton, helpAdvancedButton and the other buttons that receive it.
		// They also read the slider defaults set above.
		macAddressPanel = getMacPanel();
		advancedPanel = getAdvancedPanel();
		// Starts hidden so the first Advanced press reveals it. FlowLayout leaves invisible
		// components out of the layout, so the hidden panel takes no space.
		advancedPanel.setVisible(false);

		// Generates the buttons along the bottom of the window:
		applyButton = new JButton("Apply");
		applyButton.setMnemonic(KeyEvent.VK_A);
		applyButton.setPreferredSize(new Dimension(100, 18));
		// Stays disabled until updateApplyButton sees both a valid IP and a valid MAC address.
		applyButton.setEnabled(false);

		cancelButton = new JButton("Cancel");
		cancelButton.setMnemonic(KeyEvent.VK_C);
		cancelButton.setPreferredSize(new Dimension(100, 18));

		advancedButton = new JButton("Advanced");
		// refreshAdvancedPane swaps this mnemonic to D while the button reads Hide, and back to V
		// afterwards.
		advancedButton.setMnemonic(KeyEvent.VK_V);
		advancedButton.setPreferredSize(new Dimension(100, 18));

		// Listener for controlling the buttons in the set pane.
		class localButtonsListener implements ActionListener
		{
			/**
			 * One handler serves all ten buttons. It picks a branch by comparing the event source
			 * with each button field by identity, so a new button needs both a branch here and a
			 * registration below.
			 */
			public void actionPerformed(ActionEvent detectedEvent)
			{
				// Carry out one of the following based on which button was pressed.
				Object source = detectedEvent.getSource();
				if (source == helpIpButton)
				{
					// Bring up a ip help dialogue box:
					setIpHelpWindowVisible(true);
				}
				else if (source == setIpButton)
				{
					// The typed text goes to the ipAddress constructor as it is; setIpAddress then
					// shows whatever class, type and validity that object reports.
					String tempString = theIpAddressInputField.getText();
					ipAddress tempIpAddress = new ipAddress(tempString);
					setIpAddress(tempIpAddress);

				}
				else if (source == randomIpButton)
				{
					// The input field is filled first, so the text shown matches the address that
					// setIpAddress then stores and displays.
					ipAddress randomIpAddress = generateRandomIpAddress();
					theIpAddressInputField.setText(randomIpAddress.getIpAddress());
					setIpAddress(randomIpAddress);
				}
				else if (source == setMacButton)
				{
					String tempString = theMacAddressInputField.getText();
					macAddress tempMacAddress = new macAddress(tempString);
					setMacAddress(tempMacAddress);
				}
				else if (source == randomMacButton)
				{
					macAddress randomMacAddress = generateRandomMacAddress();
					// Here the MAC's toString form is what appears in the input field, whereas the
					// IP branch uses getIpAddress.
					theMacAddressInputField.setText(randomMacAddress.toString());
					setMacAddress(randomMacAddress);
				}
				else if (source == helpMacButton)
				{
					// Bring up a Mac help dialogue box:
					setMacHelpWindowVisible(true);
				}
				else if (source == helpAdvancedButton)
				{
					// Bring up an Advanced help dialogue box:
					setAdvancedHelpWindowVisible(true);
				}
				else if (source == applyButton)
				{
					// Calls the controller to create a new host with these settings:
					modelSessionConfiguration tempHostConfiguration = new modelSessionConfiguration(windowSize,
							segmentSize, timeout, reSendCount);
					// The configuration is built from the current slider-backed fields, passed in
					// the order window size, segment size, timeout, re-send count. It is kept in
					// hostConfiguration whatever createHost returns.
					hostConfiguration = tempHostConfiguration;
					// createHost answers with a status string. "SUCCESS" hides the window; any
					// other text is shown in red in the heading through setErrorText, and the
					// window stays open so the user can change settings and try again.
					String applyAddressResult = control.createHost(isServerConfiguration, hostIpAddress, hostMacAddress,
							hostConfiguration);
					if (applyAddressResult == "SUCCESS")
					{
						closeWindow();
					}
					else
					{
						setErrorText(applyAddressResult);
					}

				}
				else if (source == cancelButton)
				{
					// Tells the controller which side, server or client, was abandoned, then hides
					// the window.
					control.cancelHostCreation(isServerConfiguration);
					closeWindow();
				}
				else if (source == advancedButton)
				{
					// Change the view to show or hide the advanced section of the pane:
					if (!advancedPaneOpen)
					{
						// The view changes first and the flag flips after, so successive presses
						// alternate between showing and hiding the panel.
						refreshAdvancedPane(true);
						advancedPaneOpen = true;
					}
					else
					{
						refreshAdvancedPane(false);
						advancedPaneOpen = false;
					}
				}
			}
		}
		// Creates a single buttons listener which listens to all buttons on the view:
		localButtonsListener buttonListener = new localButtonsListener();
		// Every button must already exist at this point. The IP, MAC and advanced buttons were
		// created by the panel builders, and Apply, Cancel and Advanced just above.
		setIpButton.addActionListener(buttonListener);
		helpIpButton.addActionListener(buttonListener);
		randomIpButton.addActionListener(buttonListener);
		setMacButton.addActionListener(buttonListener);
		helpMacButton.addActionListener(buttonListener);
		helpAdvancedButton.addActionListener(buttonListener);
		randomMacButton.addActionListener(buttonListener);
		applyButton.addActionListener(buttonListener);
		cancelButton.addActionListener(buttonListener);
		advancedButton.addActionListener(buttonListener);

		// Item Container, this will hold the subcomponents:
		Container windowContainer = getContentPane();

		// Creates a FlowLayout for the window's primary panel:
		FlowLayout theLayout = new FlowLayout();
		// FlowLayout places the heading, panels and buttons left to right and wraps onto a new row
		// whenever the fixed frame width is used up.
		windowContainer.setLayout(theLayout);

		// Creates the title label at the top of the window:
		theTitleLabel = new JLabel("Define Address Configuration for " + title + ":");
		// Keeps the default font family and style and only raises the size to 16 points.
		Font currentFont = theTitleLabel.getFont();
		theTitleLabel.setFont(new Font(currentFont.getFontName(), currentFont.getStyle(), 16));
		windowContainer.add(theTitleLabel);

		// The advanced panel is added before the three buttons, so revealing it pushes the buttons
		// further down inside the taller frame.
		windowContainer.add(ipAddressPanel);
		windowContainer.add(macAddressPanel);
		windowContainer.add(advancedPanel);

		windowContainer.add(applyButton);
		windowContainer.add(cancelButton);
		windowContainer.add(advancedButton);

		// Sizes the window to fit its preferred size:
		pack();

	}

	//*****************************************************************
	//
	//     refreshAdvancedPane METHOD
	//
	// This method refreshes the advanced pane, by either hiding or
	// revealing it, and changing the view settings accordingly.
	//
	//*****************************************************************
	private void refreshAdvancedPane(boolean showPane)
	{
		// Both branches change only the preferred height and then pack. The extra 185 is the
		// advanced panel's 180-pixel preferred height plus FlowLayout's default 5-pixel vertical
		// gap, so a 400-pixel base height becomes 585.
		if (showPane)
		{
			advancedButton.setText("^ Hide ^");
			// D is a letter of the new Hide caption and V a letter of Advanced, so the mnemonic
			// follows the visible label.
			advancedButton.setMnemonic(KeyEvent.VK_D);
			advancedPanel.setVisible(true);
			setPreferredSize(new Dimension(windowWidth, windowHeight + 185));
			pack();
		}
		else
		{
			advancedButton.setText("Advanced");
			advancedButton.setMnemonic(KeyEvent.VK_V);
			advancedPanel.setVisible(false);
			setPreferredSize(new Dimension(windowWidth, windowHeight));
			// Packing with the base preferred size shrinks the frame back to the height supplied
			// at construction.
			pack();
		}
	}

	//*****************************************************************
	//
	//     getAdvancedPanel METHOD
	//
	// Controls the view of the advancedPanel (Initialization, setting
	// settings), but NOT the interpretation or manipulation of ranges.
	//
	//*****************************************************************
	private JPanel getAdvancedPanel()
	{
		// The panel keeps JPanel's default FlowLayout, so rows come purely from widths. Each
		// label, slider and value triple is sized to sit on one row of this panel, with the Help
		// row last.
		JPanel tempAdvancedPanel = new JPanel();
		// Creates a border for the advanced panel:
		Border basicEdge = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
		Border theBorder = BorderFactory.createTitledBorder(basicEdge, "Advanced Settings");
		tempAdvancedPanel.setBorder(theBorder);
		// Resizes the whole panel:
		int windowWidth = 366;
		int windowHeight = 180;
		tempAdvancedPanel.setPreferredSize(new Dimension(windowWidth, windowHeight));

		// Defines the size of all objects in the following columns:
		Dimension labelSize = new Dimension(130, 27);
		Dimension sliderSize = new Dimension(190, 27);
		Dimension fieldSize = new Dimension(15, 27);

		// Window Size Slider:
		windowSizeLabel = new JLabel("Sliding Window Size:");
		windowSizeLabel.setPreferredSize(labelSize);
		windowSizeLabel.setHorizontalAlignment(SwingConstants.RIGHT);

		// Built from the minimum, maximum and default fields set in the constructor; for window
		// size that is 2 to 6, starting at 4.
		windowSizeSlider = new JSlider(windowSizeMin, windowSizeMax, windowSize);
		windowSizeSlider.setPreferredSize(sliderSize);
		// One tick per unit with snapping, so the thumb rests on whole values 2, 3, 4, 5 and 6.
		windowSizeSlider.setMajorTickSpacing(1);
		windowSizeSlider.setPaintTicks(true);
		windowSizeSlider.setSnapToTicks(true);

		// Concatenating with an empty string turns the int default into label text, such as "4".
		windowSizeField = new JLabel("" + windowSize);
		windowSizeField.setPreferredSize(fieldSize);
		windowSizeField.setHorizontalAlignment(SwingConstants.LEFT);

		// Re-Send Count Slider:
		reSendLabel = new JLabel("Segment Re-Transmit:");
		reSendLabel.setPreferredSize(labelSize);
		reSendLabel.setHorizontalAlignment(SwingConstants.RIGHT);

		// Re-send count runs from 2 to 4 and starts at 3.
		reSendSlider = new JSlider(reSendCountMin, reSendCountMax, reSendCount);
		reSendSlider.setPreferredSize(sliderSize);
		reSendSlider.setMajorTickSpacing(1);
		reSendSlider.setPaintTicks(true);
		reSendSlider.setSnapToTicks(true);

		reSendField = new JLabel("" + reSendCount);
		reSendField.setPreferredSize(fieldSize);
		reSendField.setHorizontalAlignment(SwingConstants.LEFT);

		// Timeout Slider:
		timeoutLabel = new JLabel("Segment Timeout:");
		timeoutLabel.setPreferredSize(labelSize);
		timeoutLabel.setHorizontalAlignment(SwingConstants.RIGHT);

		// Timeout spans 50 to 99 with ticks every 5 units counted from the minimum, so the painted
		// ticks fall at 50, 55, and so on up to 95.
		timeoutSlider = new JSlider(timeoutMin, timeoutMax, timeout);
		timeoutSlider.setPreferredSize(sliderSize);
		timeoutSlider.setMajorTickSpacing(5);
		timeoutSlider.setPaintTicks(true);
		timeoutSlider.setSnapToTicks(true);

		timeoutField = new JLabel("" + timeout);
		timeoutField.setPreferredSize(fieldSize);
		timeoutField.setHorizontalAlignment(SwingConstants.LEFT);

		// Segment Size Slider:
		segmentSizeLabel = new JLabel("Segment Size:");
		segmentSizeLabel.setPreferredSize(labelSize);
		segmentSizeLabel.setHorizontalAlignment(SwingConstants.RIGHT);

		// Segment size runs from 1 to 10 and starts at 4.
		segmentSizeSlider = new JSlider(segmentSizeMin, segmentSizeMax, segmentSize);
		segmentSizeSlider.setPreferredSize(sliderSize);
		segmentSizeSlider.setMajorTickSpacing(1);
		segmentSizeSlider.setPaintTicks(true);
		segmentSizeSlider.setSnapToTicks(true);

		segmentSizeField = new JLabel("" + segmentSize);
		segmentSizeField.setPreferredSize(fieldSize);
		segmentSizeField.setHorizontalAlignment(SwingConstants.LEFT);

		// Spacer to push the help button to the right:
		JLabel spacer = new JLabel("");
		// A 244-pixel blank plus the 100-pixel Help button make up the last row, which pushes Help
		// toward the right edge.
		spacer.setPreferredSize(new Dimension(244, 18));
		// Help Button:
		helpAdvancedButton = new JButton("Help");
		helpAdvancedButton.setMnemonic(KeyEvent.VK_P);
		helpAdvancedButton.setPreferredSize(new Dimension(100, 18));

		// This listener is the update controller for the changes in a sliders position:
		class sliderListener implements ChangeListener
		{
			/**
			 * Each move copies the slider's new value into both its value label and the field that
			 * Apply reads, so Apply sends exactly what the labels show.
			 */
			public void stateChanged(ChangeEvent theUpdateEvent)
			{
				Object source = theUpdateEvent.getSource();
				if (source == windowSizeSlider)
				{
					int newValue = windowSizeSlider.getValue();
					windowSizeField.setText(Integer.toString(newValue));
					windowSize = newValue;

				}
				else if (source == reSendSlider)
				{
					int newValue = reSendSlider.getValue();
					reSendField.setText(Integer.toString(newValue));
					reSendCount = newValue;
				}
				else if (source == timeoutSlider)
				{
					int newValue = timeoutSlider.getValue();
					timeoutField.setText(Integer.toString(newValue));
					timeout = newValue;
				}
				else if (source == segmentSizeSlider)
				{
					int newValue = segmentSizeSlider.getValue();
					segmentSizeField.setText(Integer.toString(newValue));
					segmentSize = newValue;
				}
			}
		}
		// Create an instance of this listener class, and add it to each slider:
		sliderListener theSliderListener = new sliderListener();
		// A single listener instance serves all four sliders and tells them apart by event source.
		windowSizeSlider.addChangeListener(theSliderListener);
		reSendSlider.addChangeListener(theSliderListener);
		timeoutSlider.addChangeListener(theSliderListener);
		segmentSizeSlider.addChangeListener(theSliderListener);

		// Add the items to the container:
		tempAdvancedPanel.add(windowSizeLabel);
		tempAdvancedPanel.add(windowSizeSlider);
		tempAdvancedPanel.add(windowSizeField);

		// Rows are added as window size, timeout, re-send, then segment size, which differs from
		// the order they were built in above. Only this add order decides the on-screen order.
		tempAdvancedPanel.add(timeoutLabel);
		tempAdvancedPanel.add(timeoutSlider);
		tempAdvancedPanel.add(timeoutField);

		tempAdvancedPanel.add(reSendLabel);
		tempAdvancedPanel.add(reSendSlider);
		tempAdvancedPanel.add(reSendField);

		tempAdvancedPanel.add(segmentSizeLabel);
		tempAdvancedPanel.add(segmentSizeSlider);
		tempAdvancedPanel.add(segmentSizeField);

		tempAdvancedPanel.add(spacer);
		tempAdvancedPanel.add(helpAdvancedButton);

		return tempAdvancedPanel;
	}

	//*****************************************************************
	//
	//     getIpPanel METHOD
	//
	// Controls the view of the ipAddressPanel (Initialization, setting
	// settings), but NOT the interpretation or manipulation of IPs.
	//
	//*****************************************************************
	private JPanel getIpPanel()
	{
		// Lays the IP panel out with a GridBagLayout. A single GridBagConstraints object is reused
		// for every cell, which works because setConstraints stores a copy for each component.
		JPanel tempIpPanel = new JPanel();
		// Creates a border for the ip address panel:
		Border basicEdge = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
		Border theBorder = BorderFactory.createTitledBorder(basicEdge, "IP Address");
		tempIpPanel.setBorder(theBorder);
		// Resizes the whole panel:
		int windowWidth = 350;
		// These locals shadow the frame's size fields and affect only this panel.
		int windowHeight = 250;
		tempIpPanel.setSize(new Dimension(windowWidth, windowHeight));

		// GridBagLayout allows me to place items in an independant grid, which expands
		// based on where objects are placed. GridBagConstraints are places on each object
		// to set their postion in the grid and other settings.
		GridBagLayout gridbag = new GridBagLayout();
		// Fields of the shared constraints that are not reset carry over between cells. For
		// example, the EAST anchor set for the Set button still applies to the binary and class
		// rows until Row 5 switches to WEST.
		GridBagConstraints tempConstraints = new GridBagConstraints();
		tempIpPanel.setLayout(gridbag);

		// Row 1 of ip address panel:
		theIpAddressInputFieldLabel = new JLabel("IP Address: ");
		// The label text is right-aligned so it ends next to the value column.
		theIpAddressInputFieldLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		theIpAddressInputFieldLabel.setPreferredSize(new Dimension(100, 18));
		theIpAddressInputField = new JTextField();
		// The field is given no column count, so its width comes from this 100x18 preferred size.
		theIpAddressInputField.setPreferredSize(new Dimension(100, 18));
		setIpButton = new JButton("Set");
		setIpButton.setMnemonic(KeyEvent.VK_S);
		setIpButton.setPreferredSize(new Dimension(100, 18));

		// Row 2 of ip address panel:
		decimalIpLabel = new JLabel("Decimal Value: ");
		decimalIpLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		decimalIpLabel.setPreferredSize(new Dimension(100, 18));
		decimalIpField = new JLabel();
		decimalIpField.setPreferredSize(new Dimension(255, 18));

		// Row 3 of ip address panel:
		binaryIpLabel = new JLabel("Binary Value: ");
		binaryIpLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		binaryIpLabel.setPreferredSize(new Dimension(100, 18));
		// Wider than the other value labels at 255 pixels, because four 8-digit binary octets with
		// separators make a long line, for example 11000000 . 10101000 . 00000001 . 00000001.
		binaryIpField = new JLabel();
		binaryIpField.setPreferredSize(new Dimension(255, 18));
		// Top alignment keeps the text at the top of its cell if it renders taller than one line.
		binaryIpField.setVerticalAlignment(JLabel.TOP);

		// Row 4 of ip address panel:
		classIpLabel = new JLabel("Address Class: ");
		classIpLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		classIpLabel.setPreferredSize(new Dimension(100, 18));
		classIpField = new JLabel();
		classIpField.setPreferredSize(new Dimension(100, 18));
		randomIpButton = new JButton("Random");
		randomIpButton.setMnemonic(KeyEvent.VK_R);
		randomIpButton.setPreferredSize(new Dimension(100, 18));

		// Row 5 of ip address panel:
		typeIpLabel = new JLabel("Address Type: ");
		typeIpLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		typeIpLabel.setPreferredSize(new Dimension(100, 18));
		typeIpField = new JLabel();
		typeIpField.setPreferredSize(new Dimension(100, 18));

		// Row 6 of ip address panel:
		allowedIpLabel = new JLabel("Address Valid: ");
		allowedIpLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		allowedIpLabel.setPreferredSize(new Dimension(100, 18));
		allowedIpField = new JLabel();
		allowedIpField.setPreferredSize(new Dimension(100, 18));
		helpIpButton = new JButton("Help");
		helpIpButton.setMnemonic(KeyEvent.VK_H);
		helpIpButton.setPreferredSize(new Dimension(100, 18));

		// Position the subcomponents in their specified positions in the grid. The span of
		// each cell is set by gridwidth/gridheight, and its position by gridx/gridy:

		// Row 1:
		tempConstraints.insets = new Insets(10, 0, 0, 0); // Vertical spacing to add between cells.
		// The 10-pixel top inset set just above stays on the shared constraints, so every later
		// cell in this panel gets the same spacing.
		tempConstraints.gridwidth = 1;
		tempConstraints.gridheight = 1;
		tempConstraints.gridx = 0;
		tempConstraints.gridy = 1;
		// Rows start at index 1 and no component has column 2 to itself. GridBagLayout gives empty
		// rows and columns no size, so neither choice leaves a visible gap.
		gridbag.setConstraints(theIpAddressInputFieldLabel, tempConstraints);
		tempIpPanel.add(theIpAddressInputFieldLabel);
		tempConstraints.gridwidth = 1;
		tempConstraints.gridheight = 1;
		tempConstraints.gridx = 1;
		tempConstraints.gridy = 1;
		gridbag.setConstraints(theIpAddressInputField, tempConstraints);
		tempIpPanel.add(theIpAddressInputField);
		// EAST places the Set button against the right side of its cell; this anchor then lasts
		// until Row 5.
		tempConstraints.anchor = GridBagConstraints.EAST;
		tempConstraints.gridwidth = 1;
		tempConstraints.gridheight = 1;
		tempConstraints.gridx = 3;
		tempConstraints.gridy = 1;
		gridbag.setConstraints(setIpButton, tempConstraints);
		tempIpPanel.add(setIpButton);

		// Row 3:
		tempConstraints.gridwidth = 1;
		tempConstraints.gridheight = 1;
		tempConstraints.gridx = 0;
		tempConstraints.gridy = 2;
		gridbag.setConstraints(binaryIpLabel, tempConstraints);
		tempIpPanel.add(binaryIpLabel);
		// A width of 3 spans columns 1 to 3, so the long binary text can run under the Set
		// button's column.
		tempConstraints.gridwidth = 3;
		tempConstraints.gridheight = 1;
		tempConstraints.gridx = 1;
		tempConstraints.gridy = 2;
		gridbag.setConstraints(binaryIpField, tempConstraints);
		tempIpPanel.add(binaryIpField);

		// Row 4:
		tempConstraints.gridwidth = 1;
		tempConstraints.gridheight = 1;
		tempConstraints.gridx = 0;
		tempConstraints.gridy = 3;
		gridbag.setConstraints(classIpLabel, tempConstraints);
		tempIpPanel.add(classIpLabel);
		tempConstraints.gridwidth = 1;
		tempConstraints.gridheight = 1;
		tempConstraints.gridx = 1;
		tempConstraints.gridy = 3;
		gridbag.setConstraints(classIpField, tempConstraints);
		tempIpPanel.add(classIpField);
		tempConstraints.gridwidth = 1;
		tempConstraints.gridheight = 1;
		tempConstraints.gridx = 3;
		tempConstraints.gridy = 3;
		// Column 3 puts the Random button under the Set button.
		gridbag.setConstraints(randomIpButton, tempConstraints);
		tempIpPanel.add(randomIpButton);

		// Row 5:
		tempConstraints.anchor = GridBagConstraints.WEST;
		// The WEST anchor set just before this applies to the type and validity rows that follow.
		tempConstraints.gridwidth = 1;
		tempConstraints.gridheight = 1;
		tempConstraints.gridx = 0;
		tempConstraints.gridy = 4;
		gridbag.setConstraints(typeIpLabel, tempConstraints);
		tempIpPanel.add(typeIpLabel);
		tempConstraints.gridwidth = 1;
		tempConstraints.gridheight = 1;
		tempConstraints.gridx = 1;
		tempConstraints.gridy = 4;
		gridbag.setConstraints(typeIpField, tempConstraints);
		tempIpPanel.add(typeIpField);

		// Row 6:
		tempConstraints.gridwidth = 1;
		tempConstraints.gridheight = 1;
		tempConstraints.gridx = 0;
		tempConstraints.gridy = 5;
		gridbag.setConstraints(allowedIpLabel, tempConstraints);
		tempIpPanel.add(allowedIpLabel);
		tempConstraints.gridwidth = 1;
		tempConstraints.gridheight = 1;
		tempConstraints.gridx = 1;
		tempConstraints.gridy = 5;
		gridbag.setConstraints(allowedIpField, tempConstraints);
		tempIpPanel.add(allowedIpField);
		// Switched back to EAST so Help lines up with Set and Random in column 3.
		tempConstraints.anchor = GridBagConstraints.EAST;
		tempConstraints.gridwidth = 1;
		tempConstraints.gridheight = 1;
		tempConstraints.gridx = 3;
		tempConstraints.gridy = 5;
		gridbag.setConstraints(helpIpButton, tempConstraints);
		tempIpPanel.add(helpIpButton);

		return tempIpPanel;
	}

	//*****************************************************************
	//
	//     getMacPanel METHOD
	//
	// Controls the view of the macAddressPanel (Initialization, setting
	// settings), but NOT the interpretation or manipulation of MACs.
	//
	//*****************************************************************
	private JPanel getMacPanel()
	{
		// Uses the same reused-constraints GridBagLayout scheme as getIpPanel, but a 5-pixel
		// spacer in column 3 shifts the buttons to column 4.
		JPanel tempMacPanel = new JPanel();
		// Creates a border for the mac address panel:
		Border basicEdge = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
		Border theBorder = BorderFactory.createTitledBorder(basicEdge, "MAC Address");
		tempMacPanel.setBorder(theBorder);
		// Resizes the whole panel:
		int windowWidth = 350;
		int windowHeight = 250;
		tempMacPanel.setSize(new Dimension(windowWidth, windowHeight));

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints tempConstraints = new GridBagConstraints();
		tempMacPanel.setLayout(gridbag);

		// Row 1 of mac address panel:
		theMacAddressInputFieldLabel = new JLabel("Mac Address: ");
		theMacAddressInputFieldLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		theMacAddressInputFieldLabel.setPreferredSize(new Dimension(100, 18));
		theMacAddressInputField = new JTextField();
		// At 150 pixels, wider than the IP field, for a colon-separated MAC of 17 characters such
		// as 00:13:A4:54:AF:03.
		theMacAddressInputField.setPreferredSize(new Dimension(150, 18));
		macSpacer = new JLabel("");
		// A 5-pixel blank used only to fill column 3, which moves the Set button one column to the
		// right.
		macSpacer.setPreferredSize(new Dimension(5, 18));
		setMacButton = new JButton("Set");
		setMacButton.setMnemonic(KeyEvent.VK_E);
		setMacButton.setPreferredSize(new Dimension(100, 18));

		// Row 2 of mac address panel:
		decimalMacLabel = new JLabel("Decimal Value: ");
		decimalMacLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		decimalMacLabel.setPreferredSize(new Dimension(100, 18));
		decimalMacField = new JLabel();
		decimalMacField.setPreferredSize(new Dimension(150, 18));
		randomMacButton = new JButton("Random");
		randomMacButton.setMnemonic(KeyEvent.VK_N);
		randomMacButton.setPreferredSize(new Dimension(100, 18));

		// Row 3 of mac address panel:
		typeMacLabel = new JLabel("Address Type: ");
		typeMacLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		typeMacLabel.setPreferredSize(new Dimension(100, 18));
		typeMacField = new JLabel();
		typeMacField.setPreferredSize(new Dimension(100, 18));

		// Row 4 of mac address panel:
		allowedMacLabel = new JLabel("Address Valid: ");
		allowedMacLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		allowedMacLabel.setPreferredSize(new Dimension(100, 18));
		allowedMacField = new JLabel();
		allowedMacField.setPreferredSize(new Dimension(100, 18));
		helpMacButton = new JButton("Help");
		helpMacButton.setMnemonic(KeyEvent.VK_L);
		helpMacButton.setPreferredSize(new Dimension(100, 18));

		// Position the subcomponents in their specified positions in the grid. The span of
		// each cell is set by gridwidth/gridheight, and its position by gridx/gridy:

		// Row 1:
		tempConstraints.insets = new Insets(10, 0, 0, 0); // Vertical spacing to add between cells.
		tempConstraints.gridwidth = 1;
		tempConstraints.gridheight = 1;
		tempConstraints.gridx = 0;
		tempConstraints.gridy = 1;
		gridbag.setConstraints(theMacAddressInputFieldLabel, tempConstraints);
		tempMacPanel.add(theMacAddressInputFieldLabel);
		tempConstraints.gridwidth = 1;
		tempConstraints.gridheight = 1;
		tempConstraints.gridx = 1;
		tempConstraints.gridy = 1;
		gridbag.setConstraints(theMacAddressInputField, tempConstraints);
		tempMacPanel.add(theMacAddressInputField);
		tempConstraints.gridwidth = 1;
		tempConstraints.gridheight = 1;
		tempConstraints.gridx = 3;
		tempConstraints.gridy = 1;
		gridbag.setConstraints(macSpacer, tempConstraints);
		tempMacPanel.add(macSpacer);
		// EAST places the Set button on the right of its cell.
		tempConstraints.anchor = GridBagConstraints.EAST;
		tempConstraints.gridwidth = 1;
		tempConstraints.gridheight = 1;
		tempConstraints.gridx = 4;
		tempConstraints.gridy = 1;
		gridbag.setConstraints(setMacButton, tempConstraints);
		tempMacPanel.add(setMacButton);

		// Row 2:
		tempConstraints.anchor = GridBagConstraints.WEST;
		// The WEST anchor set just before this also applies to the Random button added below.
		tempConstraints.gridwidth = 1;
		tempConstraints.gridheight = 1;
		tempConstraints.gridx = 0;
		tempConstraints.gridy = 2;
		gridbag.setConstraints(decimalMacLabel, tempConstraints);
		tempMacPanel.add(decimalMacLabel);
		tempConstraints.gridwidth = 1;
		tempConstraints.gridheight = 1;
		tempConstraints.gridx = 1;
		tempConstraints.gridy = 2;
		gridbag.setConstraints(decimalMacField, tempConstraints);
		tempMacPanel.add(decimalMacField);
		tempConstraints.gridwidth = 1;
		tempConstraints.gridheight = 1;
		tempConstraints.gridx = 4;
		// The Random button is given grid row 3, so it shares a row with the Address Type cells
		// even though it is built and added alongside row 2.
		tempConstraints.gridy = 3;
		gridbag.setConstraints(randomMacButton, tempConstraints);
		tempMacPanel.add(randomMacButton);

		// Row 3:
		tempConstraints.gridwidth = 1;
		tempConstraints.gridheight = 1;
		tempConstraints.gridx = 0;
		tempConstraints.gridy = 3;
		gridbag.setConstraints(typeMacLabel, tempConstraints);
		tempMacPanel.add(typeMacLabel);
		tempConstraints.gridwidth = 1;
		tempConstraints.gridheight = 1;
		tempConstraints.gridx = 1;
		tempConstraints.gridy = 3;
		gridbag.setConstraints(typeMacField, tempConstraints);
		tempMacPanel.add(typeMacField);

		// Row 4:
		tempConstraints.gridwidth = 1;
		tempConstraints.gridheight = 1;
		tempConstraints.gridx = 0;
		tempConstraints.gridy = 4;
		gridbag.setConstraints(allowedMacLabel, tempConstraints);
		tempMacPanel.add(allowedMacLabel);
		tempConstraints.gridwidth = 1;
		tempConstraints.gridheight = 1;
		tempConstraints.gridx = 1;
		tempConstraints.gridy = 4;
		gridbag.setConstraints(allowedMacField, tempConstraints);
		tempMacPanel.add(allowedMacField);
		// Back to EAST so the Help button lines up at the right of column 4.
		tempConstraints.anchor = GridBagConstraints.EAST;
		tempConstraints.gridwidth = 1;
		tempConstraints.gridheight = 1;
		tempConstraints.gridx = 4;
		tempConstraints.gridy = 4;
		gridbag.setConstraints(helpMacButton, tempConstraints);
		tempMacPanel.add(helpMacButton);

		return tempMacPanel;
	}

	//*****************************************************************
	//
	//     setIpAddress METHOD
	//
	// Stores the supplied IP address and updates the displayed
	// binary value, class, type and validity.
	//
	//*****************************************************************
	private void setIpAddress(ipAddress suppliedHostIpAddress)
	{
		// Stored before any checks, so Apply would send this exact object; the validity flag set
		// below is what gates the Apply button.
		hostIpAddress = suppliedHostIpAddress;
		// Indexes 0 to 3 are read below, so getBinaryIpValues must return at least four entries.
		String[] tempBinaryValues = hostIpAddress.getBinaryIpValues();
		char tempClass = hostIpAddress.getIpClass();

		// The following updates component display names with the IP values:
		// network octets are shown in blue, host octets in purple.
		if (tempClass == 'A')
		{
			// For class A, only octet 0 is blue, matching the N.H.H.H pattern in the class label;
			// class B colours two octets blue and class C three.
			binaryIpField.setText("<HTML><FONT COLOR=BLUE>" + tempBinaryValues[0] + "</FONT> . <FONT COLOR=PURPLE>"
					+ tempBinaryValues[1] + "</FONT> . <FONT COLOR=PURPLE>" + tempBinaryValues[2]
					+ "</FONT> . <FONT COLOR=PURPLE>" + tempBinaryValues[3] + "</FONT></HTML>");
			classIpField.setText("<HTML>" + tempClass
					+ " [<FONT COLOR=BLUE>N</FONT>.<FONT COLOR=PURPLE>H</FONT>.<FONT COLOR=PURPLE>H</FONT>.<FONT COLOR=PURPLE>H</FONT>]</HTML>");
		}
		else if (tempClass == 'B')
		{
			binaryIpField.setText("<HTML><FONT COLOR=BLUE>" + tempBinaryValues[0] + "</FONT> . <FONT COLOR=BLUE>"
					+ tempBinaryValues[1] + "</FONT> . <FONT COLOR=PURPLE>" + tempBinaryValues[2]
					+ "</FONT> . <FONT COLOR=PURPLE>" + tempBinaryValues[3] + "</FONT></HTML>");
			classIpField.setText("<HTML>" + tempClass
					+ " [<FONT COLOR=BLUE>N</FONT>.<FONT COLOR=BLUE>N</FONT>.<FONT COLOR=PURPLE>H</FONT>.<FONT COLOR=PURPLE>H</FONT>]</HTML>");
		}
		else if (tempClass == 'C')
		{
			binaryIpField.setText("<HTML><FONT COLOR=BLUE>" + tempBinaryValues[0] + "</FONT> . <FONT COLOR=BLUE>"
					+ tempBinaryValues[1] + "</FONT> . <FONT COLOR=BLUE>" + tempBinaryValues[2]
					+ "</FONT> . <FONT COLOR=PURPLE>" + tempBinaryValues[3] + "</FONT></HTML>");
			classIpField.setText("<HTML>" + tempClass
					+ " [<FONT COLOR=BLUE>N</FONT>.<FONT COLOR=BLUE>N</FONT>.<FONT COLOR=BLUE>N</FONT>.<FONT COLOR=PURPLE>H</FONT>]</HTML>");
		}
		else
		{
			// Any class character other than A, B or C paints all four octets and the class letter
			// red, with no N/H pattern.
			binaryIpField.setText("<HTML><FONT COLOR=RED>" + tempBinaryValues[0] + "</FONT> . <FONT COLOR=RED>"
					+ tempBinaryValues[1] + "</FONT> . <FONT COLOR=RED>" + tempBinaryValues[2]
					+ "</FONT> . <FONT COLOR=RED>" + tempBinaryValues[3] + "</FONT></HTML>");
			classIpField.setText("<HTML><FONT COLOR=RED>" + tempClass + "</FONT></HTML>");
		}
		// The type text comes straight from the address object; the router check below compares
		// against this same value.
		typeIpField.setText(hostIpAddress.getAddressType());
		if (hostIpAddress.getValidIp())
		{
			// Validity also depends on the controller. When getSimulationType returns 4, an
			// address whose type is "Router" is refused; for any other simulation type, every
			// address accepted by getValidIp is allowed.
			if (control.getSimulationType() != 4)
			{
				allowedIpField.setText("<HTML><FONT COLOR=GREEN>YES</FONT></HTML>");
				ipAddressValid = true;
			}
			else if (hostIpAddress.getAddressType().compareTo("Router") == 0)
			{
				allowedIpField.setText("<HTML><FONT COLOR=RED>NO</FONT></HTML>");
				ipAddressValid = false;
			}
			else
			{
				allowedIpField.setText("<HTML><FONT COLOR=GREEN>YES</FONT></HTML>");
				ipAddressValid = true;
			}
		}
		else
		{
			allowedIpField.setText("<HTML><FONT COLOR=RED>NO</FONT></HTML>");
			ipAddressValid = false;
		}

		// Runs on every call, so Apply is disabled again as soon as a later address is rejected.
		updateApplyButton();
	}

	//*****************************************************************
	//
	//     setMacAddress METHOD
	//
	// Stores the supplied MAC address and updates the displayed
	// decimal value, type and validity.
	//
	//*****************************************************************
	private void setMacAddress(macAddress suppliedHostMacAddress)
	{
		// Stored before validation, as in setIpAddress; macAddressValid decides whether Apply can
		// use it.
		hostMacAddress = suppliedHostMacAddress;
		int[] decimalValues = hostMacAddress.getDecimalArrayValues();
		// Indexes 0 to 5 are read, so six values are needed; an array {0, 19, 164, 84, 175, 3} is
		// shown as 0:19:164:84:175:3.
		decimalMacField.setText(decimalValues[0] + ":" + decimalValues[1] + ":" + decimalValues[2] + ":"
				+ decimalValues[3] + ":" + decimalValues[4] + ":" + decimalValues[5]);

		// There are three outcomes: valid and not broadcast gives Host/YES; valid broadcast gives
		// Broadcast/NO; anything else gives Invalid/NO. Only the first sets the flag true.
		if (hostMacAddress.isValid())
		{
			if (!hostMacAddress.isBroadcast())
			{
				typeMacField.setText("Host");
				allowedMacField.setText("<HTML><FONT COLOR=GREEN>YES</FONT></HTML>");
				macAddressValid = true;
			}
			else
			{
				typeMacField.setText("Broadcast");
				allowedMacField.setText("<HTML><FONT COLOR=RED>NO</FONT></HTML>");
				macAddressValid = false;
			}
		}
		else
		{
			typeMacField.setText("Invalid");
			allowedMacField.setText("<HTML><FONT COLOR=RED>NO</FONT></HTML>");
			macAddressValid = false;
		}
		// Runs on every call, so a rejected MAC disables Apply even if the IP is still valid.
		updateApplyButton();
	}

	//*****************************************************************
	//
	//     generateRandomIpAddress METHOD
	//
	//*****************************************************************
	// This method will generate a new IP, and check if it is allowed.
	// If not, it will generate another (use recursion).
	private ipAddress generateRandomIpAddress()
	{
		// A fresh Random is created on each call, including every recursive retry.
		Random randomIpGenerator = new Random();
		// nextInt(256) yields 0 to 255 for each octet, giving strings such as 10.4.200.7.
		int octet1 = randomIpGenerator.nextInt(256);
		int octet2 = randomIpGenerator.nextInt(256);
		int octet3 = randomIpGenerator.nextInt(256);
		int octet4 = randomIpGenerator.nextInt(256);
		String testIpAddressString = new String(octet1 + "." + octet2 + "." + octet3 + "." + octet4);
		// The draw is kept only if getValidIp accepts it and its type is not Router; this filter
		// ignores the simulation type that setIpAddress consults.
		ipAddress testIpAddress = new ipAddress(testIpAddressString);
		// If IP is valid and not a router address, return it:
		if (testIpAddress.getValidIp() && testIpAddress.getAddressType() != "Router")
		{
			return testIpAddress;
		}
		else
		{
			// Each rejected draw starts over with four new octets through a recursive call.
			return generateRandomIpAddress();
		}
	}
	
	//*****************************************************************
	//
	//     generateRandomMacAddress METHOD
	//
	//*****************************************************************
	// Generates a random MAC address, retrying until it is valid and
	// not the broadcast address.
	private macAddress generateRandomMacAddress()
	{
		// One generator supplies all twelve digits of a single attempt.
		Random randomIpGenerator = new Random();
		
		char[] theStringHexOctets = new char[12];
		for(int i=0; i<theStringHexOctets.length; i++)
		{
			// nextInt(16) yields 0 to 15, the full range that convertToHex maps, so its default
			// branch is not reached from here.
			int randomDecimalHexNumber = randomIpGenerator.nextInt(16);
			theStringHexOctets[i] = convertToHex(randomDecimalHexNumber); 
		}
		// Digits are paired and joined with colons into six octets; for example, digits
		// 0,0,1,3,A,4,5,4,A,F,0,3 give 00:13:A4:54:AF:03.
		String testMacAddressString = new String(""+theStringHexOctets[0]+theStringHexOctets[1]+":"+theStringHexOctets[2]+
				theStringHexOctets[3]+":"+theStringHexOctets[4]+theStringHexOctets[5]+":"+theStringHexOctets[6]+
				theStringHexOctets[7]+":"+theStringHexOctets[8]+theStringHexOctets[9]+":"+theStringHexOctets[10]+
				theStringHexOctets[11]);

		macAddress testMacAddress = new macAddress(testMacAddressString);
		// An attempt is kept only if valid and not broadcast; otherwise twelve new digits are
		// drawn.
		if (testMacAddress.isValid() && !testMacAddress.isBroadcast())
		{
			return testMacAddress;
		}
		else
		{
			return generateRandomMacAddress();
		}
	}
	
	/**
	 * Maps 0 to 15 onto upper-case hex digits, so 11 gives 'B' and 15 gives 'F'. Any value outside
	 * that range falls through to the default and returns '0'.
	 */
	private char convertToHex(int intToConvert)
	{
		char characterToReturn;
		
		switch (intToConvert)
		{
			case 0:
				characterToReturn = '0';
				break;
			case 1:
				characterToReturn = '1';
				break;
			case 2:
				characterToReturn = '2';
				break;
			case 3:
				characterToReturn = '3';
				break;
			case 4:
				characterToReturn = '4';
				break;
			case 5:
				characterToReturn = '5';
				break;
			case 6:
				characterToReturn = '6';
				break;	
			case 7:
				characterToReturn = '7';
				break;
			case 8:
				characterToReturn = '8';
				break;	
			case 9:
				characterToReturn = '9';
				break;
			case 10:
				characterToReturn = 'A';
				break;
			case 11:
				characterToReturn = 'B';
				break;	
			case 12:
				characterToReturn = 'C';
				break;
			case 13:
				characterToReturn = 'D';
				break;
			case 14:
				characterToReturn = 'E';
				break;
			case 15:
				characterToReturn = 'F';
				break;
			default:
				characterToReturn = '0';
			break;
		}
		
		return characterToReturn;
	}
	
	
	//*****************************************************************
	//
	//     updateApplyButton METHOD
	//
	//*****************************************************************
	private void updateApplyButton()
	{
		// Both flags must be true. Whichever setter ran last calls this, so the button reflects
		// the latest IP and MAC results together.
		if (ipAddressValid && macAddressValid)
		{
			applyButton.setEnabled(true);
		}
		else
		{
			applyButton.setEnabled(false);
		}
		
	}

	//*****************************************************************
	//
	//     setIpHelpWindowVisible METHOD
	//
	//*****************************************************************
	private void setIpHelpWindowVisible(boolean setVisible)
	{

		if (setVisible)
		{
			// Disposing the frame from an earlier press before building a new one keeps at most
			// one IP help frame alive per configuration window.
			if (theIpHelpFrame != null)
			{
				theIpHelpFrame.dispose(); // The frame of an earlier press
			}
			theIpHelpFrame = getIpHelpWindow();
			// Calling setSize after the builder's pack overrides the packed size with a fixed
			// 800x670, which leaves room around the 780x600 text label and the Ok button.
			theIpHelpFrame.setSize(800, 670);
			theIpHelpFrame.setResizable(false);
			// Centres the help frame over this configuration window; always-on-top keeps it above
			// that window while open.
			theIpHelpFrame.setLocationRelativeTo(this);
			theIpHelpFrame.setAlwaysOnTop(true);
			theIpHelpFrame.setVisible(true);
		}
		else
		{
			// Only the help frame's own Ok button reaches this branch, and that button exists only
			// after the true branch has stored a frame, so the field is set here.
			theIpHelpFrame.setVisible(false);
		}
	}

	//*****************************************************************
	//
	//     setMacHelpWindowVisible METHOD
	//
	// Creates the MAC Help window, and hides or displays it.
	//
	//*****************************************************************
	private void setMacHelpWindowVisible(boolean setVisible)
	{

		// Follows the same dispose-then-rebuild pattern as the IP help, so at most one MAC help
		// frame exists at a time.
		if (setVisible)
		{
			if (theMacHelpFrame != null)
			{
				theMacHelpFrame.dispose(); // The frame of an earlier press
			}
			theMacHelpFrame = getMacHelpWindow();
			// A fixed 800x380 frame around the 780x300 text label plus the Ok button.
			theMacHelpFrame.setSize(800, 380);
			theMacHelpFrame.setResizable(false);
			theMacHelpFrame.setLocationRelativeTo(this);
			theMacHelpFrame.setAlwaysOnTop(true);
			theMacHelpFrame.setVisible(true);
		}
		else
		{
			// Reached only from the MAC help frame's Ok button, after a frame has been stored.
			theMacHelpFrame.setVisible(false);
		}
	}

	//*****************************************************************
	//
	//     setAdvancedHelpWindowVisible METHOD
	//
	// Creates the Advanced Configuration Help window, and hides
	// or displays it.
	//
	//*****************************************************************
	private void setAdvancedHelpWindowVisible(boolean setVisible)
	{

		// Follows the same dispose-then-rebuild pattern as the other help windows.
		if (setVisible)
		{
			if (theAdvancedHelpFrame != null)
			{
				theAdvancedHelpFrame.dispose(); // The frame of an earlier press
			}
			theAdvancedHelpFrame = getAdvancedHelpWindow();
			// Uses the same 800x380 frame as the MAC help, sized around a 780x300 label.
			theAdvancedHelpFrame.setSize(800, 380);
			theAdvancedHelpFrame.setResizable(false);
			theAdvancedHelpFrame.setLocationRelativeTo(this);
			theAdvancedHelpFrame.setAlwaysOnTop(true);
			theAdvancedHelpFrame.setVisible(true);
		}
		else
		{
			// Reached only from this help frame's Ok button, after a frame has been stored.
			theAdvancedHelpFrame.setVisible(false);
		}
	}

	//*****************************************************************
	//
	//     closeWindow METHOD
	//
	// Hides this configuration window.
	//
	//*****************************************************************
	private void closeWindow()
	{
		// Hides instead of disposing, so the frame, its widgets and the stored addresses and
		// settings stay in memory.
		setVisible(false);
	}

	//*****************************************************************
	//
	//     setErrorText METHOD
	//
	// Update the windows upper label to explain an error.
	//
	//*****************************************************************
	private void setErrorText(String theError)
	{
		// Replaces the heading text, so the title caption is gone from then on. A result text X is
		// shown in red as "ERROR: X.".
		theTitleLabel.setText("<HTML><FONT COLOR=RED>" + "ERROR: " + theError + "." + "</FONT></HTML>");
	}

	//*****************************************************************
	//
	//     getIpHelpWindow METHOD
	//
	// Creates and returns a seperate window to actually host the IP
	// help text.
	//
	//*****************************************************************
	private JFrame getIpHelpWindow()
	{
		// Creates an independant Frame:
		JFrame helpWindow = new JFrame();
		// The help window's content pane flows the text label first and the Ok button after it.
		Container windowContainer = helpWindow.getContentPane();
		FlowLayout tempConstraints = new FlowLayout();
		windowContainer.setLayout(tempConstraints);
		helpWindow.setTitle("IP Address Information");

		// Basic text to load for the About dialogue:
		String info = new String("<HTML><BIG>IP Addresses</BIG><BR>"
				+ "<U>Allowed IP Addresses:</U><BR>An IP address consists of 4 decimal numbers (called octets) that "
				+ "range between 0-255, separated by a decimal point. They are used for logical addressing of computers "
				+ "and other communication hardware on a network TCP/IP network.<BR><BR>"
				+ "<U>Limitations:</U><BR>There are several limitations for IP addresses which define which number "
				+ "combinations are allowed. In order to understand which addresses are allowed in specific circumstances, "
				+ "you have to examine the underlying structure of the IP address.<BR>"
				+ "The four decimal numbers are actually a simple human-readable representation of four 8-bit binary numbers "
				+ "that represent the way in which computers read these addresses. IE: An IP address is "
				+ "[8x(0/1).8x(0/1).8x(0/1).8x(0/1)] eg: [10101011.00110100.11001101.10011101]<BR><BR>"
				+ "<U>Address Classes:</U><BR>IP addresses are split into 5 classes for A-E. The class of address has a direct "
				+ "correlation to how many hosts are able to have an IP address on any given network. This is because IP addresses "
				+ "are split into two portions, the Network Portion and the Host Portion.<BR>In a class A address, the first octet "
				+ "is for the network address, and the last 3 octets are for host computers addresses(N.H.H.H). This way there "
				+ "can be approximately* 255 Class A networks, each with approximately 255 x 255x 255 host machines on each.<BR>"
				+ "Class B addresses have 2 octets reserved for the network address(N.N.H.H) so there can be approximately 255x255 "
				+ "class B networks, each with 255x255 hosts.<BR>"
				+ "Class C have 3 octets for the network address, and one for the hosts. N.N.N.H<BR>"
				+ "Class D & E addresses are reserved within the IP specification for future use at this time.<BR>"
				+ "To define class A address, the first digit in the binary representation of the "
				+ "IP address much be a 0.<BR>"
				+ "A class B begins with 10, class C with 110.<BR>"
				+ "The decimal range for the first octet of class A addresses is 1-126, B 128-191, C 192-223.<BR>"
				+ "In addition to address classes, if the host portion of an address consists of all 0's, it is the actual address "
				+ "of the network itself, and is not allowed to be assigned to a host.<BR>If the host portion of the address consists "
				+ "of all 1's, it is the broadcast address of that network address, as such any IP Packet sent to that address will "
				+ "be delivered to all hosts on that specific network.<BR>"
				+ "By IP convention, the address on a network where the entire host portion consists of 0's with a 1 at the end (eg "
				+ "on class B network N.N.00000000.00000001 ), is the address of the router on that network, the router is a gateway "
				+ "between the internal network and any other connected networks. As such, this address is only allowed to be assigned to"
				+ " a router.<BR><BR>"
				+ "<U>Exceptions:</U><BR>Any address where the first octet is 01111111 is called a loopback address. Any packets "
				+ "sent to this address will go down the TCP/IP stack to the network layer, and then passed back up the stack inside "
				+ "the same computer. This address can be used for applications to communicate with one another via the TCP/IP protocol"
				+ " if they are on the same machine.</HTML>");
		// The whole HTML string goes into one JLabel, which renders text beginning with <HTML> as
		// HTML; the fixed 780x600 preferred size makes the text wrap inside that box.
		JLabel aboutIpAddresses = new JLabel(info);
		aboutIpAddresses.setPreferredSize(new Dimension(780, 600));
		helpWindow.add(aboutIpAddresses);

		// Button to close the window:
		JButton okButton = new JButton("Ok");
		okButton.setMnemonic(KeyEvent.VK_K);
		// The local listener captures okButton, which is allowed because that variable is never
		// reassigned. Ok only hides the frame, and the next Help press disposes it.
		class localButtonsListener implements ActionListener
		{
			public void actionPerformed(ActionEvent detectedEvent)
			{
				Object source = detectedEvent.getSource();
				if (source == okButton)
				{
					setIpHelpWindowVisible(false);
				}
			}
		}
		// Creates a buttons listener for the Ok button:
		localButtonsListener buttonListener = new localButtonsListener();
		okButton.addActionListener(buttonListener);
		helpWindow.add(okButton);

		// Closing the help window only hides it:
		helpWindow.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
		// pack sizes the frame to its contents, but setIpHelpWindowVisible then replaces that size
		// with a fixed one.
		helpWindow.pack();

		// Returns the completed custom window JFrame:
		return helpWindow;
	}

	//*****************************************************************
	//
	//     getMacHelpWindow METHOD
	//
	// Creates and returns a seperate window to actually host the MAC
	// help text.
	//
	//*****************************************************************
	private JFrame getMacHelpWindow()
	{
		// Creates an independant Frame:
		JFrame helpWindow = new JFrame();
		Container windowContainer = helpWindow.getContentPane();
		FlowLayout tempConstraints = new FlowLayout();
		windowContainer.setLayout(tempConstraints);
		helpWindow.setTitle("Mac Address Information");

		// Basic text to load for the Mac Address About dialogue:
		String info = new String("<HTML><BIG>MAC Addresses</BIG>"
				+ "<BR><U>Address Type</U><BR>A MAC (Media Access Control) address is a linear (non-logical) addressing scheme for "
				+ "network hardware. The network hardware is configured with a MAC address when it is constructed at the factory. "
				+ "The MAC address is fixed for the majority of hardware and cannot change during the components lifespan."
				+ "<BR><BR><U>Address Structure</U><BR>A MAC address consists of 6-pairs of hexadecimal numbers "
				+ "(0-F), conventionally separated by a Colon ( : ). Hexadecimal numbers range from 0-F, where 0-9 represent their "
				+ "conventional values and A=10, B=11\u2026 F=15. This way, a single-digit hexadecimal number can represent any number "
				+ "from 0-15 (a range of 16).<BR>An example of a MAC address is: 00:13:A4:54:AF:03<BR><BR>By convention, the first 3 "
				+ "number pairs are a code for the manufacturer of that network card (E.G.: a MAC address starting with \u201c08:00:5A\u201d "
				+ "is manufactured by IBM). The last 3-pairs are incremented in a linear fashion for each new network card "
				+ "manufactured. (I.E. addresses start 00:00:00, then 00:00:01\u2026).<BR><BR>The only reserved MAC address is "
				+ "FF:FF:FF:FF:FF:FF. As with IP addresses, this address is a broadcast address. Any message sent to this MAC address "
				+ "will be delivered to all computers on that network.</HTML>");

		// A 780x300 box is enough for the shorter MAC text, which wraps inside it as HTML.
		JLabel aboutMacAddresses = new JLabel(info);
		aboutMacAddresses.setPreferredSize(new Dimension(780, 300));
		helpWindow.add(aboutMacAddresses);

		// Button to close the window:
		JButton okButton = new JButton("Ok");
		okButton.setMnemonic(KeyEvent.VK_K);
		// As in the IP help, Ok hides the current MAC help frame through setMacHelpWindowVisible
		// rather than disposing it.
		class localButtonsListener implements ActionListener
		{
			public void actionPerformed(ActionEvent detectedEvent)
			{
				Object source = detectedEvent.getSource();
				if (source == okButton)
				{
					setMacHelpWindowVisible(false);
				}
			}
		}
		// Creates a buttons listener for the Ok button:
		localButtonsListener buttonListener = new localButtonsListener();
		okButton.addActionListener(buttonListener);
		helpWindow.add(okButton);

		// Closing the help window only hides it:
		helpWindow.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
		// The packed size is later overridden by setSize in setMacHelpWindowVisible.
		helpWindow.pack();

		// Returns the completed custom window JFrame:
		return helpWindow;
	}

	//*****************************************************************
	//
	//     getAdvancedHelpWindow METHOD
	//
	// Creates and returns a seperate window to actually host the 
	// advanced config help text.
	//
	//*****************************************************************
	private JFrame getAdvancedHelpWindow()
	{
		// Creates an independant Frame:
		JFrame helpWindow = new JFrame();
		Container windowContainer = helpWindow.getContentPane();
		FlowLayout tempConstraints = new FlowLayout();
		windowContainer.setLayout(tempConstraints);
		helpWindow.setTitle("Advanced Configuration Information");

		// Basic text to load for the Advanced Configuration About dialogue:
		String info = new String("<HTML><BIG>Advanced Session Configuration</BIG>"
				+ "<BR><U>Details</U><BR>The Advanced Configuration settings are to alter values affecting "
				+ "the Transport Layer's Session communication between the Client & the Server."
				+ "<BR><U>Sliding Window Size</U><BR>The Sliding Window Size is the size of window "
				+ "this Host will advertise to the other Host during the process of connecting a Session. "
				+ "Both hosts will use the smaller of the two advertised Window Sizes."
				+ "<BR><U>Segment Timeout</U><BR>Once a Segment is sent in a Session, the Host will expect "
				+ "an Acknowledgement from the other Host to indicate the Segment has been received "
				+ "successfully. This number defines how long after sending before the sender assumes the "
				+ "Segment has been lost and re-transmits it."
				+ "<BR><U>Segment Re-Transmit</U><BR>If a Segment is lost in transit, it can be re-"
				+ "transmitted by the sending Host up to this many times before the Host assumes the "
				+ "connection has failed and abandons the attempt."
				+ "<BR><U>Segment Size</U><BR>The Segment Size defines how much data can be sent in a "
				+ "single Segment. For the purposes of this simulation, the Segment size indicates how "
				+ "many characters can be sent out of the entire message per Segment."
				+ "</HTML>");

		// The variable name is reused from the MAC help builder, but it holds the advanced
		// configuration text.
		JLabel aboutMacAddresses = new JLabel(info);
		aboutMacAddresses.setPreferredSize(new Dimension(780, 300));
		helpWindow.add(aboutMacAddresses);

		// Button to close the window:
		JButton okButton = new JButton("Ok");
		okButton.setMnemonic(KeyEvent.VK_K);
		// Ok hides the current advanced help frame through setAdvancedHelpWindowVisible; the next
		// Help press disposes it and builds a new one.
		class localButtonsListener implements ActionListener
		{
			public void actionPerformed(ActionEvent detectedEvent)
			{
				Object source = detectedEvent.getSource();
				if (source == okButton)
				{
					setAdvancedHelpWindowVisible(false);
				}
			}
		}
		// Creates a buttons listener for the Ok button:
		localButtonsListener buttonListener = new localButtonsListener();
		okButton.addActionListener(buttonListener);
		helpWindow.add(okButton);

		// Closing the help window only hides it:
		helpWindow.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
		// The packed size is later overridden by setSize in setAdvancedHelpWindowVisible.
		helpWindow.pack();

		// Returns the completed custom window JFrame:
		return helpWindow;
	}

	
}
