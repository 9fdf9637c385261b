package Project;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class viewSwitchDataLinkLayer extends JPanel implements Observer
{
	private modelSwitch observableModelSwitch;
	
	private JPanel viewableArea;
	private Color theBackground;
	
	private JPanel switchPanel;
	private JLabel port0Label;
	private JLabel switchLabel;
	private JLabel port1Label;
	
	private JLabel addressTableLabel;
	private JTextField addressTableField;

	private JPanel processingPanel;
	private JLabel leftToRightInLabel;
	private JTextField leftToRightInField;
	private JLabel leftToRightTargetPortLabel;
	private JTextField leftToRightTargetPortField;
	private JLabel rightToLeftInLabel;
	private JTextField rightToLeftInField;
	private JLabel rightToLeftTargetPortLabel;
	private JTextField rightToLeftTargetPortField;

	public viewSwitchDataLinkLayer()
	{
	    // Set the panel's preferred size
	    setPreferredSize(new Dimension(464, 155));

    	theBackground = new Color(210, 220, 255);
    	
    	viewableArea = new JPanel();
    	viewableArea.setPreferredSize(new Dimension(400, 150));
    	viewableArea.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
	    viewableArea.setBackground(theBackground);
	    viewableArea.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
	    viewableArea.setToolTipText("<html><u><b>Switch:</b></u><br>Reads Frames and forwards them out of the port on the Switch<BR>that leads to the Frame's destination by reading MAC Address.</html>");
	    
	    switchLabel = new JLabel("Switch (L1: Data-Link Layer)");
	    switchLabel.setPreferredSize(new Dimension(185, 18));
	    switchLabel.setHorizontalAlignment(SwingConstants.CENTER);
	    
	    port0Label = new JLabel("<< Port 0");
	    port0Label.setPreferredSize(new Dimension(100, 18));
	    port0Label.setHorizontalAlignment(SwingConstants.LEFT);
	    
	    port1Label = new JLabel("Port 1 >>");
	    port1Label.setPreferredSize(new Dimension(100, 18));
	    port1Label.setHorizontalAlignment(SwingConstants.RIGHT);
	    
	    Border basicEdge = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
	    Border topBorder = BorderFactory.createTitledBorder(basicEdge, "Switching Table:");
	   	Border bottomBorder = BorderFactory.createTitledBorder(basicEdge, "Frame Processing:");

	    switchPanel = new JPanel();
    	switchPanel.setPreferredSize(new Dimension(392, 48));
	    switchPanel.setBackground(theBackground);
	    switchPanel.setBorder(topBorder);
	    switchPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
	    
	    // Create the text field to display the contents of the switch's switching table.
	    addressTableLabel = new JLabel("Switching Table: ");
	    addressTableLabel.setPreferredSize(new Dimension(120, 18));
	    addressTableLabel.setHorizontalAlignment(SwingConstants.RIGHT);
	    addressTableLabel.setToolTipText("<html><u><b><big>Switching Table:</big></b></u><br>The Switch keeps a record of which Host's MAC addresses are rechable via each physical port on<BR>the Switch. This information is used to forward Frames efficiently to thier intended destination.</HTML>");

	    addressTableField = new JTextField("NO RECORDS");
	    addressTableField.setPreferredSize(new Dimension(250, 18));
	    addressTableField.setEditable(false);

	    switchPanel.add(addressTableLabel);
	    switchPanel.add(addressTableField);

	    processingPanel = new JPanel();
	    processingPanel.setPreferredSize(new Dimension(392, 70));
	    processingPanel.setBackground(theBackground);
	    processingPanel.setBorder(bottomBorder);
	    processingPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 0));
	    
	    // Create all the necessary labels and fields to keep track of the flow of Frames through the Switch
	    
	    // Frame coming from Port 0 heading left to right
	    leftToRightInLabel = new JLabel("  >>  (Port 0)  Frame In: ");
	    leftToRightInField = new JTextField();
	    leftToRightInField.setPreferredSize(new Dimension(115, 18));
	    leftToRightInField.setEditable(false);
	    leftToRightInField.setHorizontalAlignment(SwingConstants.CENTER);
	    leftToRightInField.setToolTipText("No Frame");
	    
	    leftToRightTargetPortLabel = new JLabel("Target Port:");
	    leftToRightTargetPortField = new JTextField();
	    leftToRightTargetPortField.setPreferredSize(new Dimension(45, 18));
	    leftToRightTargetPortField.setEditable(false);
	    leftToRightTargetPortField.setHorizontalAlignment(SwingConstants.CENTER);
	    leftToRightTargetPortField.setToolTipText("No Frame");
	    
	    //Frame coming from Port 1 heading right to left
	    rightToLeftInLabel = new JLabel("  <<  (Port 1)  Frame In: ");
	    rightToLeftInField = new JTextField();
	    rightToLeftInField.setPreferredSize(new Dimension(115, 18));
	    rightToLeftInField.setEditable(false);
	    rightToLeftInField.setHorizontalAlignment(SwingConstants.CENTER);
	    rightToLeftInField.setToolTipText("No Frame");

	    rightToLeftTargetPortLabel = new JLabel("Target Port:");
	    rightToLeftTargetPortField = new JTextField();
	    rightToLeftTargetPortField.setPreferredSize(new Dimension(45, 18));
	    rightToLeftTargetPortField.setEditable(false);
	    rightToLeftTargetPortField.setHorizontalAlignment(SwingConstants.CENTER);
	    rightToLeftTargetPortField.setToolTipText("No Frame");
	    
	    processingPanel.add(leftToRightInLabel);
	    processingPanel.add(leftToRightInField);
	    processingPanel.add(leftToRightTargetPortLabel);
	    processingPanel.add(leftToRightTargetPortField);
	    processingPanel.add(rightToLeftInLabel);
	    processingPanel.add(rightToLeftInField);
	    processingPanel.add(rightToLeftTargetPortLabel);
	    processingPanel.add(rightToLeftTargetPortField);

	    viewableArea.add(port0Label);
	    viewableArea.add(switchLabel);
	    viewableArea.add(port1Label);
	    viewableArea.add(switchPanel);
	    viewableArea.add(processingPanel);
	   
	    this.add(viewableArea);
	}
	
	/**
	 * Establishes which Model this view observes, so that updates from other Observables are ignored.
	 * 
	 * @param passedObservableModelSwitch this is the object for the Model.
	 */
    public void defineObservedModelSwitch(modelSwitch passedObservableModelSwitch)
    {
    	observableModelSwitch = passedObservableModelSwitch;
    }

	/**
	 * This updates the viewable text fields, any Frames coming in and their target ports, as well as the Switch's switching table.
	 */
    public void update(Observable observedModelSwitch, Object arg)
    {
    	if(observableModelSwitch == observedModelSwitch)
    	{
    		// If a pdu has been placed into the Switch for a target port, and it is left heading right,
    		// create a string representation of the pdu and the port it is to leave through.
    		if(observableModelSwitch.getLeftToRightInHasData())
    		{
    			pdu tempPdu = observableModelSwitch.getLeftToRightPduIn();
    			// Type 1 is a Frame, anything else is treated as an Arp
    			if(tempPdu.getPduType() == 1)
    			{
    				pduFrame tempFrame = (pduFrame)tempPdu;
	     			leftToRightInField.setText(tempFrame.toString());
	    			leftToRightInField.setToolTipText(tempFrame.getToolTipText());
	    			
	    			leftToRightTargetPortField.setText(observableModelSwitch.getLeftToRightPort());
	    			leftToRightTargetPortField.setToolTipText("Target Port For Frame");
    			}
    			else
    			{
    				pduArp tempArp = (pduArp)tempPdu;
	     			leftToRightInField.setText(tempArp.toString());
	    			leftToRightInField.setToolTipText(tempArp.getToolTipText());
	    			
	    			leftToRightTargetPortField.setText(observableModelSwitch.getLeftToRightPort());
	    			leftToRightTargetPortField.setToolTipText("Target Port For Arp");
    			}
    				
    		}
    		// If no pdu has been placed into the Switch for a target port that heads left to right,
    		// empty the associated text fields.
    		else
    		{
    			leftToRightInField.setText("");
    			leftToRightInField.setToolTipText("No Frame");
    			
    			leftToRightTargetPortField.setText("");
    			leftToRightTargetPortField.setToolTipText("No Frame");
    		}
    		// If a pdu has been placed into the Switch for a target port, and it is right heading left,
    		// create a string representation of the pdu and the port it is to leave through.
    		if(observableModelSwitch.getRightToLeftInHasData())
    		{
    			pdu tempPdu = observableModelSwitch.getRightToLeftPduIn();
    			if(tempPdu.getPduType() == 1)
    			{
    				pduFrame tempFrame = (pduFrame)tempPdu;
	     			rightToLeftInField.setText(tempFrame.toString());
	    			rightToLeftInField.setToolTipText(tempFrame.getToolTipText());
	    			
	    			rightToLeftTargetPortField.setText(observableModelSwitch.getRightToLeftPort());
	    			rightToLeftTargetPortField.setToolTipText("Target Port For Frame");
    			}
    			else
    			{
    				pduArp tempArp = (pduArp)tempPdu;
	     			rightToLeftInField.setText(tempArp.toString());
	    			rightToLeftInField.setToolTipText(tempArp.getToolTipText());
	    			
	    			rightToLeftTargetPortField.setText(observableModelSwitch.getRightToLeftPort());
	    			rightToLeftTargetPortField.setToolTipText("Target Port For Arp");
    			}

    		}
    		// If no pdu has been placed into the Switch for a target port that heads right to left,
    		// empty the associated text fields.
    		else
    		{
    			rightToLeftInField.setText("");
    			rightToLeftInField.setToolTipText("No Frame");
    			
    			rightToLeftTargetPortField.setText("");
    			rightToLeftTargetPortField.setToolTipText("No Frame");
    		}
			addressTableField.setText(observableModelSwitch.getPortRecordString());
			addressTableField.setToolTipText(observableModelSwitch.getPortRecordToolTipText());
		}
    }
}
