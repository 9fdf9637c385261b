package Project;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * viewSoftwareLayer is the view for the Software layer of a device, acting either as a Client that sends
 * messages to a Server, or as a Server that listens on a port for messages from Clients.
 * It observes a modelSoftwareLayer and passes user input on to the controlDataHandler.
 */
public class viewSoftwareLayer extends JPanel implements Observer
{

   	/**
   	 * Null until defineObservedModelSoftwareLayer is called; update compares against it by
   	 * reference.
   	 */
   	private modelSoftwareLayer observableModelSoftwareLayer;
    private controlDataHandler control;

    /**
     * Fixed at construction. It decides which components exist, so Client-only and Server-only
     * fields stay null in the other mode.
     */
    private boolean isServer;
    
    private Color panelColor;
    private Border panelBorder;
    private JLabel panelLabel;
    private JLabel panelPowerLabel;
    
    private JLabel statusLabel;
    private JLabel statusField;
    
    private JLabel targetIpLabel;
    private JTextField targetIpField;
    private JLabel targetPortLabel;
    private JTextField targetPortField;
        
    private JButton applyButton;
    
    private JLabel errorLabel;
    
    private JLabel messageLabel;
    private JTextField messageField;

    /**
     * The IP supplied by setServerIsConfigured, copied into the target field by the "<<" button.
     */
    private String serverIpString;
    /**
     * Set once the Server IP is known and never cleared by power off, so the "<<" button becomes
     * available again after each reset.
     */
    private boolean serverIpSet;
    /**
     * True from a successful send until the panel is switched off.
     */
    private boolean clientSet;
    private JButton getServerTargetButton;

    private JLabel listenPortLabel;
    private JTextField listenPortField;
    private JButton listenButton;
    
    private final String SOFTWARE_OFF = "OFF ";
    private final String SOFTWARE_ON = "<HTML><FONT COLOR=GREEN>ON  </FONT></HTML>";
    
    /**
     * The last values parsed from user input, kept whether or not validation passed.
     */
    private ipAddress serverIpAddress;
    private portAddress serverPortNumber;
    private String messageToSend;
    
    /**
     * Defines the viewable area for either a Server or Client Software device.
     * This creates a JPanel that contains several JLabels and JTextFields, some of which are
     * equipped with appropriate listeners to detect actions from the user.
     *
     * @param suppliedPanelColor  the color the panel should be.
     * @param suppliedPanelBorder the border around the panel.
     * @param passedControl       the controlDataHandler instance that manages this viewSoftwareLayer.
     * @param suppliedIsServer    a boolean value indicating whether this viewSoftwareLayer represents a Server or Client.
     */
    public viewSoftwareLayer(Color suppliedPanelColor, Border suppliedPanelBorder, controlDataHandler passedControl, boolean suppliedIsServer)
    {
    	// Set the controller.
    	control = passedControl;
    	
        // Set the color object for the appearance of the apparatus
        panelColor = suppliedPanelColor;
 
        // Set the border for the panel
        panelBorder = suppliedPanelBorder;
 
        // Set the isServer flag to the value of parameter "suppliedIsServer". Used to indicate whether to make the instance a Server or Client.
        isServer = suppliedIsServer;
        
        serverIpString = "";
        serverIpSet = false;
        clientSet = false;
        
        // Set the panel's preferred size
        setPreferredSize(new Dimension(400, 64));
 
        // Set the background color of the panel
        setBackground(panelColor);
 
        setBorder(panelBorder);
        // Components flow left to right with 2-pixel gaps and wrap onto a new row once the
        // 400-pixel preferred width is used.
        setLayout(new FlowLayout(FlowLayout.LEADING, 2, 2));
        setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
 
        /*
         * Define Components.
         * 
         * For each client, a text field for the Server IP and Server Port number exists, as well as a message text field and
         * a send button. When the send button is clicked, the message is passed to the controller together with the
         * desired Server IP and port.
         * 
         * For each Server, the port is input by the user, and then passed to the controller so the Server
         * can listen for a connection at the port specified.
         */
        if(!isServer)
        {
            this.setToolTipText("<HTML><U><B>CLIENT SOFTWARE:</B></U><BR>Software to send messages to a remote Server.</html>");
            
	        panelLabel = new JLabel("Client Software:");
	        
	        panelPowerLabel = new JLabel(SOFTWARE_OFF);
	        
	        targetIpLabel = new JLabel("Server IP:"); 
	        targetIpLabel.setPreferredSize(new Dimension(60,18));
	        // Every input starts hidden. setPanelEnabled(true) reveals them when the software is
	        // switched on.
	        targetIpLabel.setVisible(false);
	        
	        // Create the text field in which the user will define the IP to which they wish to send a message
	        targetIpField = new JTextField("");
	        targetIpField.setPreferredSize(new Dimension(100, 18));
	        targetIpField.setToolTipText("The IP address of the Server this Client is to connect to.");
	        targetIpField.setHorizontalAlignment(SwingConstants.CENTER);
	        targetIpField.setVisible(false);
	        // Not editable until power on, and locked again after a successful send.
	        targetIpField.setEditable(false);

	        // Create the button. When clicked, the configured Server IP is copied into the target IP field.
	        getServerTargetButton = new JButton("<<");
	        getServerTargetButton.setPreferredSize(new Dimension(20, 18));
	        getServerTargetButton.setToolTipText("Insert Server IP Address Here."); 
	        getServerTargetButton.setEnabled(false);
	        getServerTargetButton.setMargin(new Insets(0,0,0,0));
	        getServerTargetButton.setVisible(false);
	        
	        targetPortLabel = new JLabel("Port:");
	        targetPortLabel.setPreferredSize(new Dimension(30, 18));
	        targetPortLabel.setHorizontalAlignment(SwingConstants.RIGHT);
	        targetPortLabel.setVisible(false);
	        
	        // Create the text field in which the user will define the Port to which they wish to send a message
	        targetPortField = new JTextField("0");
	        targetPortField.setPreferredSize(new Dimension(60, 18));
	        targetPortField.setToolTipText("The Port number the Server is monitoring for connections. Range:1,024 - 65,535");
	        targetPortField.setHorizontalAlignment(SwingConstants.CENTER);
	        targetPortField.setVisible(false);
	        targetPortField.setEditable(false);
	        
	        // Create the text field in which the user will type the message they wish to send to the Server
	        messageLabel = new JLabel("Message:");
	        messageLabel.setPreferredSize(new Dimension(55, 18));
	        messageLabel.setVisible(false);
	        
	        messageField = new JTextField("");
	        messageField.setPreferredSize(new Dimension(293, 18));
	        messageField.setToolTipText("The message to send to the Server.");
	        messageField.setVisible(false);
	        messageField.setEditable(true);
	
	        // Create the button that when clicked, will send the message to the Server.
	        applyButton = new JButton("Send");
	        applyButton.setMnemonic(KeyEvent.VK_E);
	        applyButton.setToolTipText("Send Message");
	        applyButton.setPreferredSize(new Dimension(40, 18));
	        applyButton.setMargin(new Insets(0,0,0,0));
	        applyButton.setVisible(false);

	        // Create a label for the status field and a status field that will update with the latest output of the simulation.
	        statusLabel = new JLabel("Status:");
	        statusLabel.setPreferredSize(new Dimension(40, 18));
	        statusLabel.setVisible(false);
	        
	        statusField = new JLabel("<HTML>[<FONT COLOR=GREEN>READY</FONT>]</HTML>");
	        statusField.setPreferredSize(new Dimension(200, 18));
	        statusField.setVisible(false);
	        
	        errorLabel = new JLabel("");
	        errorLabel.setVisible(false);

	        /*
	         *  Set Listeners.
	         *  
	         * Create the listener for the message field. If enter is hit while the field has focus, 
	         * the message is sent.
	         */
		    class localKeyboardListener implements KeyListener
		    {
		    	public void keyPressed(KeyEvent e)
		    	{
		    		// Enter sends only while Send is enabled. After a successful send it is
		    		// disabled, so repeated Enter presses do not resend.
		    		if(messageField.isFocusOwner() && applyButton.isEnabled()) // Only while Send can be pressed
		    		{
		    			if(e.getKeyCode() == KeyEvent.VK_ENTER)
		    			{
		    				sendMessage(targetIpField.getText(), targetPortField.getText(), messageField.getText());	
		    			}
		    		}
		    	}
		    	public void keyReleased(KeyEvent e)
		    	{
		    	}
		    	public void keyTyped(KeyEvent e)
		    	{
		    		
		    	}
		    	
		    }
	        
		    // Instantiate the keyboardListener
		    localKeyboardListener theKeyboardListener = new localKeyboardListener();
	        
	        // Attach the listener to the text field.
	        messageField.addKeyListener(theKeyboardListener);

	        /*
	         * Create a local class to implement the listener so we can detect and act when buttons are clicked.
	         */
		    class localButtonsListener implements ActionListener
		    {
		    	public void actionPerformed(ActionEvent detectedEvent)
		    	{
		    		// Get the component that the event occurred upon
		    		Object source = detectedEvent.getSource();
		    		
		    		// If the event occurred on the applyButton...
		    		if (source == applyButton)
		    		{
		    			// Send the message to the target Server
		    			sendMessage(targetIpField.getText(), targetPortField.getText(), messageField.getText());
		    		}
		    		else if(source == getServerTargetButton)
		    		{
		    			// Until setServerIsConfigured is called this button stays disabled, so it
		    			// copies only an IP that has been supplied.
		    			targetIpField.setText(serverIpString);
		    		}
		    	}
		    }
		    
		    // Instantiate the localButtonListener class
		    localButtonsListener theButtonListener = new localButtonsListener();
	        // Attach the action listener to the button
	        applyButton.addActionListener(theButtonListener);
	        getServerTargetButton.addActionListener(theButtonListener);
	        
		    add(panelLabel);
	        add(panelPowerLabel);
	        add(targetIpLabel);
	        add(targetIpField);
	        add(getServerTargetButton);
	        add(targetPortLabel);
	        add(targetPortField);
	        add(messageLabel);
	        add(messageField);
	        add(applyButton);
	        add(statusLabel);
	        add(statusField);
	        add(errorLabel);
        }
        else
        {
        	
	        this.setToolTipText("<html><u><b>SERVER SOFTWARE:</b></u><br>Software that receives messages from remote Clients.</html>");
	        
	        panelLabel = new JLabel("Server Software:");
	        
	        panelPowerLabel = new JLabel(SOFTWARE_OFF);
	        
	        listenPortLabel = new JLabel("Listen Port:");
	        listenPortLabel.setPreferredSize(new Dimension(142, 18));
	        listenPortLabel.setHorizontalAlignment(SwingConstants.RIGHT);
	        listenPortLabel.setVisible(false);
	        
	        // Add the text field to hold the port for this server to listen to
	        listenPortField = new JTextField("0");
	        listenPortField.setPreferredSize(new Dimension(65, 18));
	        listenPortField.setToolTipText("The Port number the Server sould monitor for incoming connections. [Range:1,024 - 65,535]");
	        listenPortField.setHorizontalAlignment(SwingConstants.CENTER);
	        listenPortField.setVisible(false);
	        listenPortField.setEditable(false);

	        applyButton = new JButton("Listen");
	        applyButton.setMnemonic(KeyEvent.VK_L);
	        applyButton.setToolTipText("Listen for connections.");
	        applyButton.setPreferredSize(new Dimension(60, 18));
	        applyButton.setMargin(new Insets(0,0,0,0));
	        applyButton.setVisible(false);
	    
	        messageLabel = new JLabel("Client Message:");
	        messageLabel.setPreferredSize(new Dimension(96,18));
	        messageLabel.setVisible(false);
	        
	        messageField = new JTextField("");
	        messageField.setPreferredSize(new Dimension(293, 18));
	        messageField.setToolTipText("The message received from the Client.");
	        messageField.setVisible(false);
	        messageField.setEditable(false);

	        // Create a label for the status field and a status field that will update with the latest output of the simulation.
	        statusLabel = new JLabel("Status:");
	        statusLabel.setPreferredSize(new Dimension(40, 18));
	        statusLabel.setVisible(false);
	        
	        statusField = new JLabel("<HTML>[<FONT COLOR=GREEN>READY</FONT>]</HTML>");
	        statusField.setPreferredSize(new Dimension(200, 18));
	        statusField.setVisible(false);
	        
	        errorLabel = new JLabel("");
	        errorLabel.setVisible(false);
	        
	        /*
	         * Create the listener for the port field. If enter is hit while the field has focus,
	         * the Server starts listening on the entered port.
	         */

		    class localKeyboardListener implements KeyListener
		    {
		    	public void keyPressed(KeyEvent e)
		    	{
		    		// Same rule as the Send key handler: Enter starts listening only while Listen
		    		// is enabled.
		    		if(listenPortField.isFocusOwner() && applyButton.isEnabled()) // Only while Listen can be pressed
		    		{
		    			if(e.getKeyCode() == KeyEvent.VK_ENTER)
		    			{
		    				listenToPort(listenPortField.getText());	
		    			}
		    		}
		    	}
		    	public void keyReleased(KeyEvent e)
		    	{
		    	}
		    	public void keyTyped(KeyEvent e)
		    	{
		    		
		    	}
		    	
		    }
		    // Instantiate the keyboardListener
	        localKeyboardListener theKeyboardListener = new localKeyboardListener();
	        
	        // Attach the listener to the text field.
	        listenPortField.addKeyListener(theKeyboardListener);

	        /*
	         * Create a local class to implement the listener so we can detect and act when buttons are clicked.
	         */
		    class localButtonsListener implements ActionListener
		    {
		    	public void actionPerformed(ActionEvent detectedEvent)
		    	{
		    		// Get the component that the event occurred upon
		    		Object source = detectedEvent.getSource();
		    		
		    		// If the event occurred on the applyButton...
		    		if (source == applyButton)
		    		{
		    			// Start listening on the entered port
		    			listenToPort(listenPortField.getText());
		    		}
	
		    	}
		    }
		    
		    // Instantiate the localButtonListener class
	        localButtonsListener theButtonListener = new localButtonsListener();
	        // Attach the action listener to the button
	        applyButton.addActionListener(theButtonListener);
	        

		    add(panelLabel);
	        add(panelPowerLabel);
	        add(listenPortLabel);
	        add(listenPortField);
	        add(applyButton);
	        add(messageLabel);
	        add(messageField);
	        add(statusLabel);
	        add(statusField);
	        add(errorLabel);
        }
       
    }
    /**
     * Server mode only. listenPortField exists only when isServer was true at construction, so
     * calling this on a Client fails on the null field.
     */
    public void listenToPort(String passedTargetPort)
    {
   		// Text that is not an integer, for example "abc" or "", is treated as port 0 and the field
   		// is reset to "0". The validity check below then decides as for any other number.
   		try
   		{
   			serverPortNumber = new portAddress(Integer.parseInt(passedTargetPort));
   		}
   		catch(NumberFormatException e)
   		{
   			serverPortNumber = new portAddress(0);
   			listenPortField.setText("0");		    				
   		}
   		if(!serverPortNumber.getValidPort())
   		{
   			errorLabel.setText("<HTML><FONT COLOR=RED>ERROR: Port Invalid</FONT></HTML>");
   		}   						
   		else
   		{
   			errorLabel.setText("");
   			
   			
   			// After a valid port the field is locked and Listen disabled, so the Server is
   			// configured once until it is powered off.
   			listenPortField.setEditable(false);
   			listenPortField.setToolTipText(serverPortNumber.getToolTipText());
   			
   			applyButton.setEnabled(false);
   			
   			// The Server form of setSoftware takes only the port.
   			control.setSoftware(serverPortNumber);
   		}    			
    }
    /**
     * Client mode only. The target and "<<" components exist only for a Client.
     */
    public void sendMessage(String passedTargetIpString, String passedTargetPort, String passedMessage)
    {
		serverIpAddress = new ipAddress(passedTargetIpString);
		try
		{
			serverPortNumber = new portAddress(Integer.parseInt(passedTargetPort));
		}
		catch(NumberFormatException e)
		{
			serverPortNumber = new portAddress(0);
			targetPortField.setText("0");		    				
		}
		
		// Checks run in order IP, port, message, and only the first failure is reported. The port
		// field may already have been reset to "0" even when the IP is the reported error.
		messageToSend = passedMessage;	
		// Validate the IP and Port, and reject an empty message.
		if(!serverIpAddress.getValidIp())
		{
			errorLabel.setText("<HTML><FONT COLOR=RED>ERROR: IP Address Invalid</FONT></HTML>");
		}
		else if(!serverPortNumber.getValidPort())
		{
			errorLabel.setText("<HTML><FONT COLOR=RED>ERROR: Port Invalid</FONT></HTML>");
		}   						
		else if(messageToSend.compareTo("") == 0)
		{
			errorLabel.setText("<HTML><FONT COLOR=RED>ERROR: Message Invalid</FONT></HTML>");
		}   						
		else
		{

			// On success all inputs and both buttons are locked until the panel is reset, either
			// by power off or by the STATUS_CLIENT_READY update.
			errorLabel.setText("");
			targetIpField.setEditable(false);
			targetIpField.setToolTipText(serverIpAddress.getToolTipText());
			targetPortField.setEditable(false);
			targetPortField.setToolTipText(serverPortNumber.getToolTipText());
			messageField.setEditable(false);
			
			getServerTargetButton.setEnabled(false);
			applyButton.setEnabled(false);
			
			// The Client form of setSoftware takes target IP, port and message.
			control.setSoftware(serverIpAddress, serverPortNumber, messageToSend);
			// Set only after the controller has the request; it keeps the "<<" button disabled
			// until reset.
			clientSet = true;
		}
    }

    public void setPanelEnabled(boolean isEnabled)
    {
    	if(isEnabled)
    	{
	        // Show that the software is powered on
	        panelPowerLabel.setText(SOFTWARE_ON);
	        
	        applyButton.setVisible(true);
	        errorLabel.setVisible(true);
	        
	        messageLabel.setVisible(true);
	        messageField.setVisible(true);
	        
	        statusLabel.setVisible(true);
	        statusField.setVisible(true);
	        
	        // Only show the contents if the Software is ON.
	        if(!isServer)
	        {   
		        targetIpLabel.setVisible(true);
		        targetIpField.setVisible(true);
		        targetIpField.setEditable(true);
		        targetIpField.setToolTipText("The IP address of the Server this Client is to connect to.");
		        
		        targetPortLabel.setVisible(true);
		        targetPortField.setVisible(true);
		        targetPortField.setEditable(true);
		        targetPortField.setToolTipText("The Port number the Server is monitoring for connections. [Range:1,024 - 65,535]");
		        
		        getServerTargetButton.setVisible(true);
		        // Called after the fields are shown. clientSet is false on this path after any
		        // power off, so the button follows serverIpSet alone.
		        setServerIpButtonCorrectlyEnabled();
		        
		        messageField.setEditable(true);

		        applyButton.setEnabled(true);
	        }
	        else
	        {
		        listenPortLabel.setVisible(true);
		        listenPortField.setVisible(true);
		        listenPortField.setEditable(true);
		        applyButton.setVisible(true);
	        }	        
	    }
    	else
    	{
    		// Cleared here so the next power on can enable the "<<" button again.
    		clientSet = false;
	        // Show that the software is powered off
	        panelPowerLabel.setText(SOFTWARE_OFF);
	        
	        applyButton.setVisible(false);
	        errorLabel.setVisible(false);
	        errorLabel.setText("");
	        
	        messageLabel.setVisible(false);
	        messageField.setVisible(false);
	        messageField.setText("");
	        
	        statusLabel.setVisible(false);
	        statusField.setVisible(false);
	        
	        if(!isServer)
	        {   
		        targetIpLabel.setVisible(false);
		        targetIpField.setVisible(false);
		        targetIpField.setEditable(false);
		        targetIpField.setText("");
		        
		        targetPortLabel.setVisible(false);
		        targetPortField.setVisible(false);
		        targetPortField.setEditable(false);
		        targetPortField.setText("0");
		        
		        getServerTargetButton.setVisible(false);
	        }
	        else
	        {
		        listenPortLabel.setVisible(false);
		        listenPortField.setVisible(false);
		        listenPortField.setText("0");
		        listenPortField.setToolTipText("The Port number the Server sould monitor for incoming connections. [Range:1,024 - 65,535]");
		        // Listen is re-enabled here, because listenToPort disables it after a valid port.
		        // The Server "on" branch never enables it, so this is the only way back to a
		        // usable Listen button. A Client's Send is instead re-enabled on power on.
		        applyButton.setEnabled(true);
	        }
    	}
    }
    /**
     * Client mode only: the helper below uses getServerTargetButton, which a Server never creates.
     * If a send is in progress, enabling the button waits until the next reset.
     */
    public void setServerIsConfigured(String passedIpString)
    {
    	serverIpString = passedIpString;
    	serverIpSet = true;
    	setServerIpButtonCorrectlyEnabled();
    }
    private void setServerIpButtonCorrectlyEnabled()
    {
    	// While a send is in progress (clientSet is true), the "<<" button keeps the disabled
    	// state sendMessage gave it, even if the Server becomes configured meanwhile. It is
    	// re-evaluated only after setPanelEnabled(false) clears clientSet.
    	if(!clientSet)
    	{
	    	if(serverIpSet)
	    	{
	    		getServerTargetButton.setEnabled(true);
	    	}
	    	else
	    	{
				getServerTargetButton.setEnabled(false);
	    	}
    	}
    }
    
	/**
	 * Establishes which Model this view observes, so that updates from other Observables are ignored.
	 * 
	 * @param passedObservableModelSoftwareLayer this is the object for the Model.
	 */
    public void defineObservedModelSoftwareLayer(modelSoftwareLayer passedObservableModelSoftwareLayer)
    {
    	observableModelSoftwareLayer = passedObservableModelSoftwareLayer;
    }

	/**
	 * Called when the observed modelSoftwareLayer changes. Updates the status and error labels, resets the panel
	 * when the model returns to its initial state, and shows any received message.
	 * 
	 * @param observedModelSoftwareLayer	the model object of which the view will be updated.
     * @param arg							not used by the update.
	 */
    public void update(Observable observedModelSoftwareLayer, Object arg)
    {
    	// Updates from any other Observable are ignored. Until defineObservedModelSoftwareLayer is
    	// called this field is null, so no update has any effect.
    	if(observableModelSoftwareLayer == observedModelSoftwareLayer)
    	{    		
        	statusField.setText(observableModelSoftwareLayer.getStringState());
        	// Every model update overwrites the error label with the socket name, so a validation
        	// error shown earlier is replaced on the next notification.
        	errorLabel.setText(observableModelSoftwareLayer.getSocketName());
        	// STATUS_CLIENT_READY means the Client may send again, so the panel is rebuilt for new
        	// input.
        	if(observableModelSoftwareLayer.getState() == modelSoftwareLayer.STATUS_CLIENT_READY)
        	{
                // Turning the panel off and then on again resets a finished Client to a fresh
                // editable state. Off must come first: it clears clientSet and empties the fields,
                // so the "on" pass can re-enable Send and recompute the "<<" button from
                // serverIpSet.
                setPanelEnabled(false);
                setPanelEnabled(true);
        	}
        	else if(observableModelSoftwareLayer.getState() == modelSoftwareLayer.STATUS_SERVER_RECEIVING_COMPLETE)
        	{
				// Show the new message.
        		messageField.setText(observableModelSoftwareLayer.getMessage());
        		// The tooltip comes from the model alongside the received text.
        		messageField.setToolTipText(observableModelSoftwareLayer.getMessageToolTipText());
        	}
        	else if(isServer)
        	{
        		messageField.setText("");
        		messageField.setToolTipText("No Message");
        	}
    	}
    }
}
