package Project;

import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

/**
 * Lets the user pick one of four simulation types (1 direct, 2 hub, 3 switch, 4 router) and passes
 * the choice to the controlDataHandler only when Select is pressed.
 */
public class viewNewSimulationWindow extends JFrame {     //Describes a new window class that allows the user to interact with the model via a GUI
    
    private controlDataHandler control;
    private Container windowContainer;      //A container to hold all the content
    private GridBagLayout gridbag;          //A grid bag layout manager (the window itself uses a GridLayout)
    private GridBagConstraints tempConstraints; //GridBagConstraints variable that will allow you to change the configuration of the GridBagLayout
    private JLabel thePrompt;               //Global variable for the JLabel containing the prompt to the user to select their option
    private ButtonGroup selectionGroup;     //The group of buttons from which a simulation type can be chosen
    private JRadioButton clientDirectServer;//clientDirectServer shall be represented as a JRadioButton
    private JRadioButton clientHubServer;   //clientHubServer shall be represented as a JRadioButton
    private JRadioButton clientSwitchServer;//clientSwitchServer shall be represented as a JRadioButton
    private JRadioButton clientRouterServer;//clientRouterServer shall be represented as a JRadioButton
    private JButton selectButton;           //The Select Button that will take the user into the given simulation type
    private JButton cancelButton;           //The Cancel Button that will take the user back to the main program page.
    
    /**
     * Holds a value from 1 to 4. It starts at 1 to match the direct button, which is selected in
     * code. That selection fires no action event, so this default has to be kept in step with it.
     */
    private int tempSimulationType;         //This is a temporary variable to hold the choice made by the user
    
    private Font currentFont;               //This is a variable to temporarily store the font of an object
    private Font buttonGroupFontLarge;      //This is an object to store the font for the selected button.
    private Font buttonGroupFontSmall;      //This is an object to store the font for the unselected buttons.
    
    public viewNewSimulationWindow(controlDataHandler passedControl) { //creates a new window to get user preferred simulation type
        
        control = passedControl;
        
        //Sets the title of the window.
        setTitle("Simulation Type Selection");
        setResizable(false);
        
        //Default to the direct client/server simulation
        tempSimulationType = 1;
        
        //Create new container for window to hold JComponents
        windowContainer = getContentPane();
        
        //Create new Layout Manager
        gridbag = new GridBagLayout();
        tempConstraints = new GridBagConstraints();
        
        //set the layout of the window content
        windowContainer.setLayout(new GridLayout(6,3,0,0));
        
        
        
        thePrompt = new JLabel("Please select the type of simulation you wish to view", SwingConstants.CENTER);
        currentFont = thePrompt.getFont();
        thePrompt.setFont(new Font(currentFont.getFontName(),currentFont.getStyle(),18));
        
        
        
        //Group the radio buttons so only one simulation type can be selected
        selectionGroup = new ButtonGroup();
        
        //Initialize and setup the buttons
        //setup the different fonts that the button can hold
        buttonGroupFontLarge = new Font(currentFont.getFontName(), currentFont.getStyle(),18);
        // The chosen button is shown at size 18 and the others at 12. The direct button starts
        // large because it starts selected.
        buttonGroupFontSmall = new Font(currentFont.getFontName(), currentFont.getStyle(),12);
        
        //Initialzie the client/server direct button
        clientDirectServer = new JRadioButton("Client:Server (Direct communication)");
        // The mnemonics I, U, W and O must not clash with each other or with E and C on the Select
        // and Cancel buttons.
        clientDirectServer.setMnemonic(KeyEvent.VK_I);
        // Each action command must match the string tested in localRadioButtonListener exactly. If
        // they differ, clicking the button leaves both the fonts and tempSimulationType unchanged.
        clientDirectServer.setActionCommand("Client:Server");
        clientDirectServer.setFont(buttonGroupFontLarge);
        
        //initialise the client/hub/server button
        clientHubServer = new JRadioButton("Client:Hub:Server (Communication via a Hub)");
        clientHubServer.setMnemonic(KeyEvent.VK_U);
        clientHubServer.setActionCommand("Client:Hub:Server");
        clientHubServer.setFont(buttonGroupFontSmall);
        
        //initialize the client/switch/server button
        clientSwitchServer = new JRadioButton("Client:Switch:Server (Communication via a Switch)");
        clientSwitchServer.setMnemonic(KeyEvent.VK_W);
        clientSwitchServer.setActionCommand("Client:Switch:Server");
        clientSwitchServer.setFont(buttonGroupFontSmall);
        
        //initialise the client/router/server button
        clientRouterServer = new JRadioButton("Client:Router:Server (Communication via a Router)");
        clientRouterServer.setMnemonic(KeyEvent.VK_O);
        clientRouterServer.setActionCommand("Client:Router:Server");
        clientRouterServer.setFont(buttonGroupFontSmall);
        
        //Add the Radio Buttons to the button group
        selectionGroup.add(clientDirectServer);
        selectionGroup.add(clientHubServer);
        selectionGroup.add(clientSwitchServer);
        selectionGroup.add(clientRouterServer);
        
        //initially select the direct client/server simulation
        clientDirectServer.setSelected(true);
        
        //add all controls to window
        windowContainer.add(thePrompt);
        windowContainer.add(clientDirectServer);
        windowContainer.add(clientHubServer);
        windowContainer.add(clientSwitchServer);
        windowContainer.add(clientRouterServer);
        
        //create a new listener to 'listen' for activities in the local radio buttons
        class localRadioButtonListener implements ActionListener {
            
            /**
             * Resets all four fonts on every click so only the chosen button is large, then
             * records its type. An unrecognised command changes nothing.
             */
            public void actionPerformed(ActionEvent detectedEvent) {
                
                if (detectedEvent.getActionCommand().equals("Client:Server")) {
                    clientDirectServer.setFont(buttonGroupFontLarge);
                    clientHubServer.setFont(buttonGroupFontSmall);
                    clientSwitchServer.setFont(buttonGroupFontSmall);
                    clientRouterServer.setFont(buttonGroupFontSmall);
                    
                    tempSimulationType = 1;
                }
                else if (detectedEvent.getActionCommand().equals("Client:Hub:Server")){
                    clientDirectServer.setFont(buttonGroupFontSmall);
                    clientHubServer.setFont(buttonGroupFontLarge);
                    clientSwitchServer.setFont(buttonGroupFontSmall);
                    clientRouterServer.setFont(buttonGroupFontSmall);
                    
                    tempSimulationType = 2;
                }
                else if (detectedEvent.getActionCommand().equals("Client:Switch:Server")){
                    clientDirectServer.setFont(buttonGroupFontSmall);
                    clientHubServer.setFont(buttonGroupFontSmall);
                    clientSwitchServer.setFont(buttonGroupFontLarge);
                    clientRouterServer.setFont(buttonGroupFontSmall);
                    
                    tempSimulationType = 3;
                }
                else if (detectedEvent.getActionCommand().equals("Client:Router:Server")){
                    clientDirectServer.setFont(buttonGroupFontSmall);
                    clientHubServer.setFont(buttonGroupFontSmall);
                    clientSwitchServer.setFont(buttonGroupFontSmall);
                    clientRouterServer.setFont(buttonGroupFontLarge);
                    
                    tempSimulationType = 4;
                }
            }
            
        };
        
        // One shared listener serves all four buttons and tells them apart by action command, not
        // by source.
        localRadioButtonListener theRadioListener = new localRadioButtonListener();
        
        clientDirectServer.addActionListener(theRadioListener);
        clientHubServer.addActionListener(theRadioListener);
        clientSwitchServer.addActionListener(theRadioListener);
        clientRouterServer.addActionListener(theRadioListener);
        
        
        // Put the buttons on a separate panel in the last row
        JPanel theButtonsPanel = new JPanel();
        
        // specify to the user what the buttons do.
        selectButton = new JButton("Select"); // select a simulation type.
        selectButton.setMnemonic(KeyEvent.VK_E); // press E for Select
        
        cancelButton = new JButton("Cancel");  // cancel selection and go back to screen
        cancelButton.setMnemonic(KeyEvent.VK_C); // press C for cancel
        
        
        //Add listener for the buttons
        class localButtonsListener implements ActionListener { //create a new button listener class
            public void actionPerformed(ActionEvent detectedEvent){
                Object source = detectedEvent.getSource();
                
                if (source == selectButton) {
                    // The first choice only sets the type. Any later choice goes through
                    // resetApplication instead. Both paths hide the window.
                    if(!control.getIsSimulationTypeSelected()) {
                        //Once a simulation type is selected, record that information and close the window.
                        control.setSimulationType(tempSimulationType);
                        hideWindow();
                    }
                    else {
                        control.resetApplication(tempSimulationType);
                        hideWindow();
                    }
                    
                }
                // Cancel leaves the controller untouched. The radio selection and
                // tempSimulationType are not reset, so showing this window again keeps the last
                // clicked option highlighted and pending.
                if (source == cancelButton) {
                    System.out.println("Selection Cancelled.");
                    hideWindow();
                }
                
            }
        };
        
        localButtonsListener buttonListener = new localButtonsListener();
        
        selectButton.addActionListener(buttonListener);
        cancelButton.addActionListener(buttonListener);
        
        theButtonsPanel.add(selectButton);
        theButtonsPanel.add(cancelButton);
        
        // This is the sixth component. GridLayout was given six rows, so its column count is
        // worked out as ceil(6/6) = 1, and everything stacks in one column. A seventh component
        // would add a second column.
        windowContainer.add(theButtonsPanel);
        
        
    }
    
    /**
     * The window is hidden, not disposed, so it and its selection state survive and it can be
     * shown again with setVisible(true).
     */
    private void hideWindow() {
        this.setVisible(false);
    }
}
