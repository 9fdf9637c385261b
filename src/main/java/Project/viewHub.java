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
import javax.swing.border.EtchedBorder;

public class viewHub extends JPanel implements Observer
{
	// Identifies the Hub Model this view
	// observes, and get its pdu data from.
	private modelHub observableModelHub;
	
	// Label identifies what this panel shows.
	private JLabel hubLabel;
	
	// Lables and fields for this Hub Models
	// sides.
	private JLabel leftToRightLabel;
	private JLabel rightToLeftLabel;
	
	// Visual representation of PDU flow on
	// this Hub Model.
	private JLabel leftToRightChevron;
	private JLabel rightToLeftChevron;
	
	// Text fields used to display the Hub 
	// Models pdu output in Binary form.
	private JTextField leftToRightField;
	private JTextField rightToLeftField;
	
	// Constructor sets up GUI components and tooltip text.
	public viewHub()
	{
		// Use preferred size to set the size for this graphic.
		this.setPreferredSize( new Dimension(164, 84) );
		// Set the color for this panel.
		this.setBackground( new Color(205, 205, 255) );
		// Use a flow layout because of it's ability to automatically
		// resize labels and their positions based on window size.
		this.setLayout( new FlowLayout( FlowLayout.LEFT, 5, 1 ) );
		// Use a raised etched border.
		this.setBorder( BorderFactory.createEtchedBorder( EtchedBorder.RAISED ) );
		// Set the tooltip text to be displayed for this panel.
		this.setToolTipText(
			"<html>" +
			"<u><b>HUB/REPEATER:</b></u><br>" +
			"Hubs operate at the Physical Layer. They simply repeat every" +
			" received<br>signal (Frame) form any cable connected to the hardware to every other cable." +
			"</html>"
		);
		
		// Create the panel lable and set its preferred size.
		this.hubLabel = new JLabel( "HUB:" );
		this.hubLabel.setPreferredSize( new Dimension(30, 18) );
		
		// Set a constant size for the lables.
		final Dimension labelSize = new Dimension( 95, 18 );
		// Set a constant size for the chevron's
		final Dimension chevronSize = new Dimension( 20, 18 );
		
		// Set the left to right label.
		this.leftToRightLabel = new JLabel( "NO SIGNAL" );
		this.leftToRightLabel.setPreferredSize( labelSize );
		
		// Set the right to left lable.
		this.rightToLeftLabel = new JLabel( "NO SIGNAL" );
		this.rightToLeftLabel.setPreferredSize( labelSize );
		
		// Set the left to right chevron.
		this.leftToRightChevron = new JLabel( ">>" );
		this.leftToRightChevron.setHorizontalAlignment(SwingConstants.LEFT);
		this.leftToRightChevron.setPreferredSize( chevronSize );
		
		// Set the right to left chevron.
		this.rightToLeftChevron = new JLabel( "<<" );
		this.rightToLeftChevron.setHorizontalAlignment(SwingConstants.RIGHT);
		this.rightToLeftChevron.setPreferredSize( chevronSize );
		
		// Set the left to right text fields.
		this.leftToRightField = new JTextField();
		this.leftToRightField.setHorizontalAlignment(SwingConstants.CENTER);
		this.leftToRightField.setPreferredSize( new Dimension(148,18) );
		this.leftToRightField.setToolTipText( "NO PDU" );
		this.leftToRightField.setEditable(false);
		
		// Set the right to left text field.
		this.rightToLeftField = new JTextField();
		this.rightToLeftField.setHorizontalAlignment(SwingConstants.CENTER);
		this.rightToLeftField.setPreferredSize( new Dimension(148,18) );
		this.rightToLeftField.setToolTipText( "NO PDU" );
		this.rightToLeftField.setEditable(false);
		
		// Add all of the labels, fields and chevrons to this panel, in order.
		this.add(this.hubLabel);
		this.add(this.leftToRightLabel);
		this.add(this.leftToRightChevron);
		this.add(this.leftToRightField);
		this.add(this.rightToLeftChevron);
		this.add(this.rightToLeftLabel);
		this.add(this.rightToLeftField);
		
	}// End Constructor.
	
	// Define the observed Hub Model for this
	// view. Update this view if the Hub's data
	// is changed.
	public void defineObservedModelHub( modelHub passedObservableModelHub )
	{
		// Use the hub model passed to the method.
		this.observableModelHub = passedObservableModelHub;
	}// End defineObservedModelHub method.
	
	// Update the current Hub model view.
	public void update( Observable observedModelHub, Object arg )
	{
		// Check to make sure the caller is the hub this view is
		// observing.
		if( this.observableModelHub == observedModelHub )
		{
			// Check Left to Right Side.
			// If there is a PDU, display it in the hubs
			// Left to Right text field.
			if( this.observableModelHub.getLeftToRightHasData() )
			{
				pdu tempPdu = this.observableModelHub.getLeftToRightPdu();
				
				// Check the type of the PDU to display (1 is a Frame).
				if( tempPdu.getPduType() == 1 )
				{
					// The pdu is an instance of Frame.
					// Display the frame to the left to right field.
					
					// Cast the frame from the pdu.
					pduFrame frameToShow = (pduFrame)tempPdu;
					
					// Display the Frame.
					this.leftToRightField.setText( frameToShow.getBinaryValue() );
					this.leftToRightField.setToolTipText( frameToShow.getBinaryToolTipText() );
					
				}// End frame if.
				else
				{	
					// The pdu is an instance of ARP.
					// Display the ARP Packet to the left to right field.
					
					// Cast the packet from the pdu.
					pduArp arpToShow = (pduArp)tempPdu;
					
					// Display the ARP.
					this.leftToRightField.setText( arpToShow.getBinaryValue() );
					this.leftToRightField.setToolTipText( arpToShow.getBinaryToolTipText() );
									
				}// End arp else.
					
			}// End left to right pdu if.
			else
			{
				// Clear the left to right text field.
				this.leftToRightField.setText("");
				this.leftToRightField.setToolTipText( "No PDU" );
			}// End left to right pdu else.
			
			// Check Right to Left Side.
			// If there is a PDU, display it in the hubs
			// Right to Left text field.
			if( this.observableModelHub.getRightToLeftHasData() )
			{
				pdu tempPdu = this.observableModelHub.getRightToLeftPdu();
				
				// Check the type of the PDU to display (1 is a Frame).
				if( tempPdu.getPduType() == 1 )
				{
					// The pdu is an instance of Frame.
					// Display the frame to the right to left field.
					
					// Cast the frame from the pdu.
					pduFrame frameToShow = (pduFrame)tempPdu;
					
					// Display the Frame.
					this.rightToLeftField.setText( frameToShow.getBinaryValue() );
					this.rightToLeftField.setToolTipText( frameToShow.getBinaryToolTipText() );
					
				}// End frame if.
				else
				{	
					// The pdu is an instance of ARP.
					// Display the ARP Packet to the right to left field.
					
					// Cast the packet from the pdu.
					pduArp arpToShow = (pduArp)tempPdu;
					
					// Display the ARP.
					this.rightToLeftField.setText( arpToShow.getBinaryValue() );
					this.rightToLeftField.setToolTipText( arpToShow.getBinaryToolTipText() );
									
				}// End arp else.
				
			}// End right to left pdu if.
			else
			{
				// Clear the right to left text field.
				this.rightToLeftField.setText("");
				this.rightToLeftField.setToolTipText( "No PDU" );
			}// End right to left pdu else.
			
			// Update the labels with the objects current state.
			this.leftToRightLabel.setText( this.observableModelHub.getLeftToRightState() );
			this.rightToLeftLabel.setText( this.observableModelHub.getRightToLeftState() );
		
		}// end if.
	}// End update method.
}// End viewHub class.
