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

public class viewNetworkLayer extends JPanel implements Observer
{
	// Identifies the Network Layer Model this view
	// observes.
	private modelNetworkLayer observableModelNetworkLayer;
	
	// Store the panel color and border for passing to proc panels.
	private Color panelColor;
	private Border panelBorder;
	
	// Label identifies what this panel shows.
	private JLabel panelLabel;
	
	// Used to show the Network Layers IP.
	private JLabel ipAddressLabel;
	
	// Text fields to display the obsurved Network Layers
	//IP.
	private JTextField ipAddressField;
	
	// Used to show the Network Layers address table.
	private JLabel addressTableLabel;
	
	// Text field to display the addresses the Network
	// Layers stores.
	private JTextField addressTable;
	
	// Panels used to put the processed pdu's and packets
	// in and the data on the actions/translations made 
	// on thoes pdu's/packets. 
	private JPanel processingPanelUp;
	private JPanel processingPanelDown;
	private Border basicEdge;
	
	// Labels to put type data.
	private JLabel typeLabelUp;
	private JLabel actionLabelUp;
	private JLabel typeLabelDown;
	private JLabel actionLabelDown;

	// Labels to put type data.
	private JLabel typeFieldUp;
	private JLabel actionFieldUp;
	private JLabel typeFieldDown;
	private JLabel actionFieldDown;
	
	// Labels and text fields to display data about
	// the Segment that is going do be processed by
	// this Network Layer Model.
	private JLabel pduDownToProcessLabel;
	private JTextField pduDownToProcessField;

	// Labels and text fields to display data about
	// the Packet that is going do be processed by
	// this Network Layer Model.
	private JLabel pduUpToProcessLabel;
	private JTextField pduUpToProcessField;

	// Labels and text fields to display data about
	// the Packet made from the Segment Processed by
	// this Network Layer Model.
	private JLabel pduDownProcessedLabel;
	private JTextField pduDownProcessedField;

	// Labels and text fields to display data about
	// the Segment made from the Packet Processed by
	// this Network Layer Model.
	private JLabel pduUpProcessedLabel;
	private JTextField pduUpProcessedField;

	// Constructor sets up the GUI components.
	public viewNetworkLayer( Color suppliedPanelColor, Border suppliedPanelBorder )
	{// Start Constructor.
		
		// Store the colour passed to the constructor.
		this.panelColor = suppliedPanelColor;
		this.panelBorder = suppliedPanelBorder;
		
		// Use preferred size to set the size for this graphic.
		this.setPreferredSize( new Dimension(400, 129) );
		// Set the color for this panel.
		this.setBackground( this.panelColor );
		// Use the supplied border.
		this.setBorder( this.panelBorder );
		// Use a flow layout so everthing is aligned on the left.
		this.setLayout( new FlowLayout( FlowLayout.LEFT, 2, 2 ) );
		// Set the tooltip text to be displayed for this panel.
		this.setToolTipText(
			"<html>" +
			"<u><b>NETWORK LAYER:</b></u><br>" +
			"Encapsulates Segments into Packets and<BR>" +
			"demultiplexes Packets into Segments." +
			"</html>"
		);	
		
		// Create the panel lable.
		this.panelLabel = new JLabel( "L2: Network   " );

		// Label identifying the IP Address field.
		this.ipAddressLabel = new JLabel( " IP:" );
		this.ipAddressLabel.setToolTipText("Host IP Address");
		
		// Text field for showing the Network Layer IP Address.
		this.ipAddressField = new JTextField( "" );
		this.ipAddressField.setPreferredSize( new Dimension( 100, 18 ) );
		this.ipAddressField.setToolTipText( "Host IP Address" );
		this.ipAddressField.setHorizontalAlignment( SwingConstants.CENTER );
		this.ipAddressField.setEditable( false );

		// Label identifying the Address Table field.
		this.addressTableLabel = new JLabel( "Address Table:" );
		this.addressTableLabel.setPreferredSize( new Dimension( 90, 18 ) );
		this.addressTableLabel.setToolTipText (
			"<html>" +
			"<big><u><b>Address Table</b></u></big><br>" +
			"<b><Function: </b>Maps Segments Session Name to Network Layer<br>" +
			"IP Address used in the Encapsulated Packet"
		);
		this.addressTableLabel.setHorizontalAlignment( SwingConstants.RIGHT );
		this.addressTableLabel.setVisible(false);

		// Text field that shows data for the address Table.
		this.addressTable = new JTextField( "" );
		this.addressTable.setPreferredSize( new Dimension( 100, 18 ) );
		this.addressTable.setToolTipText (
			"<html>" +
			"<big><u><b>Address Table</b></u></big><br>" +
			"<b><Function: </b>Maps Segments Session Name to Network Layer<br>" +
			"IP Address used in the Encapsulated Packet"
		);
		this.addressTable.setHorizontalAlignment( SwingConstants.CENTER );
		this.addressTable.setEditable(false);
		this.addressTable.setVisible(false);
		
		// Set the basic edge for the titled borders.
		this.basicEdge = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
		
		// Set and create the panel for showing the UP processing data.
		this.panelBorder = BorderFactory.createTitledBorder( this.basicEdge, "PROCESSING UP" );
		this.processingPanelUp = new JPanel();
		this.processingPanelUp.setPreferredSize( new Dimension( 196, 105 ) );
		this.processingPanelUp.setBackground( this.panelColor );
		this.processingPanelUp.setBorder(this.panelBorder);
		// Use a flow layout so everthing is aligned on the left.
		this.processingPanelUp.setLayout( new FlowLayout( FlowLayout.LEFT, 1, 1 ) );
		// Set the tooltip text to be displayed for this panel.
		this.processingPanelUp.setToolTipText(
			"<html>" +
			"<big><u><b>Network Layer</b></u></big><br>" +
			"<b>Processing Tasks: </b>Demultiplexing Packets into Segments<br>" +
			"for the Transport Layer" +
			"</HTML>"
		);
		this.processingPanelUp.setVisible(false);
		
		// Set and create the panel for showing the Down processing data.
		this.panelBorder = BorderFactory.createTitledBorder( this.basicEdge, "PROCESSING DOWN" );
		this.processingPanelDown = new JPanel();
		this.processingPanelDown.setPreferredSize( new Dimension( 196, 105 ) );
		this.processingPanelDown.setBackground( this.panelColor );
		this.processingPanelDown.setBorder(this.panelBorder);
		// Use a flow layout so everthing is aligned on the left.
		this.processingPanelDown.setLayout( new FlowLayout( FlowLayout.LEFT, 1, 1 ) );
		// Set the tooltip text to be displayed for this panel.
		this.processingPanelDown.setToolTipText(
			"<html>" +
			"<big><u><b>Network Layer</b></u></big><br>" +
			"<b>Processing Tasks: </b>Encapsulating Segments from the<br>" +
			"Transport Layer into Packets" +
			"</HTML>"
		);
		this.processingPanelDown.setVisible(false);
		
		// Label identifying the UP PDU to Process field.
		this.pduUpToProcessLabel = new JLabel( "In:" );
		this.pduUpToProcessLabel.setPreferredSize( new Dimension( 60, 18 ) );
		this.pduUpToProcessLabel.setHorizontalAlignment( SwingConstants.RIGHT );
		this.pduUpToProcessLabel.setToolTipText( "Packet to Demultiplex and Process" );
		
		// Text field that displays the PDU to Process
		this.pduUpToProcessField = new JTextField( "" );
		this.pduUpToProcessField.setPreferredSize( new Dimension( 115, 18 ) );
		this.pduUpToProcessField.setToolTipText( "Packet to Demultiplex and Process" );
		this.pduUpToProcessField.setHorizontalAlignment( SwingConstants.CENTER );
		this.pduUpToProcessField.setEditable( false );

		// Label identifying the DOWN PDU to Process field.
		this.pduDownToProcessLabel = new JLabel( "PDU In:" );
		this.pduDownToProcessLabel.setPreferredSize( new Dimension(60, 18 ) );
		this.pduDownToProcessLabel.setHorizontalAlignment( SwingConstants.RIGHT );
		this.pduDownToProcessLabel.setToolTipText( "Segment To Encapsulate From the Transport Layer" );
		
		// Text field that displays the PDU to Process
		this.pduDownToProcessField = new JTextField( "" );
		this.pduDownToProcessField.setPreferredSize( new Dimension( 115 , 18 ) );
		this.pduDownToProcessField.setToolTipText( "Segment To Encapsulate From the Transport Layer" );
		this.pduDownToProcessField.setHorizontalAlignment( SwingConstants.CENTER );
		this.pduDownToProcessField.setEditable( false );

		// Label identifying the PDU Up Processed field.
		this.pduUpProcessedLabel = new JLabel( "PDU Out:" );
		this.pduUpProcessedLabel.setPreferredSize( new Dimension( 60, 18 ) );
		this.pduUpProcessedLabel.setHorizontalAlignment( SwingConstants.RIGHT );
		this.pduUpProcessedLabel.setToolTipText( "Segment Demultiplexed from a Packet" );
		
		// Text field that displays the PDU Up Processed
		this.pduUpProcessedField = new JTextField( "" );
		this.pduUpProcessedField.setPreferredSize( new Dimension( 115, 18 ) );
		this.pduUpProcessedField.setToolTipText ( "Segment Demultiplexed from a Packet" );
		this.pduUpProcessedField.setHorizontalAlignment( SwingConstants.CENTER );
		this.pduUpProcessedField.setEditable( false );

		// Label identifying the PDU Down Processed field.
		this.pduDownProcessedLabel = new JLabel( "Out:" );
		this.pduDownProcessedLabel.setPreferredSize( new Dimension( 60, 18 ) );
		this.pduDownProcessedLabel.setHorizontalAlignment( SwingConstants.RIGHT );
		this.pduDownProcessedLabel.setToolTipText( "Segment Encapsulated into Packet to send to Data Link Layer" );
		
		// Text field that displays the PDU Down Processed
		this.pduDownProcessedField = new JTextField( "" );
		this.pduDownProcessedField.setPreferredSize( new Dimension( 115, 18 ) );
		this.pduDownProcessedField.setToolTipText( "Segment Encapsulated into Packet to send to Data Link Layer" );
		this.pduDownProcessedField.setHorizontalAlignment( SwingConstants.CENTER );
		this.pduDownProcessedField.setEditable( false );
	
		// Label for showing UP type label.
		this.typeLabelUp = new JLabel("PDU Type:");
		this.typeLabelUp.setPreferredSize( new Dimension(60, 18) );
		this.typeLabelUp.setHorizontalAlignment( SwingConstants.RIGHT );
		this.typeLabelUp.setToolTipText( "Type of PDU being processed." );
		
		// Text field to display the PDU Type.
		this.typeFieldUp = new JLabel("[NO PACKET]");
		this.typeFieldUp.setPreferredSize( new Dimension(120, 18) );
		this.typeFieldUp.setHorizontalAlignment( SwingConstants.LEFT );
		this.typeFieldUp.setToolTipText( "" );
		
		// Label for showing UP action label.
		this.actionLabelUp = new JLabel("Action:");
		this.actionLabelUp.setPreferredSize( new Dimension(60, 18) );
		this.actionLabelUp.setHorizontalAlignment( SwingConstants.RIGHT );
		this.actionLabelUp.setToolTipText( "Processing Action On PDU." );
		
		// Text field to display the action taken on the PDU
		// when it was processed.
		this.actionFieldUp = new JLabel("[WAITING]");
		this.actionFieldUp.setPreferredSize( new Dimension(120, 18) );
		this.actionFieldUp.setHorizontalAlignment( SwingConstants.LEFT );
		this.actionFieldUp.setToolTipText( "" );
		
		// Label for showing Down type label.
		this.typeLabelDown = new JLabel("PDU Type:");
		this.typeLabelDown.setPreferredSize( new Dimension(60, 18) );
		this.typeLabelDown.setHorizontalAlignment( SwingConstants.RIGHT );
		this.typeLabelDown.setToolTipText( "Type of PDU being processed." );
		
		// Text field to display the PDU Type.
		this.typeFieldDown = new JLabel("[NO SEGMENT]");
		this.typeFieldDown.setPreferredSize( new Dimension(120, 18) );
		this.typeFieldDown.setHorizontalAlignment( SwingConstants.LEFT );
		this.typeFieldDown.setToolTipText( "" );
		
		// Label for showing Down action label.
		this.actionLabelDown = new JLabel("Action:");
		this.actionLabelDown.setPreferredSize( new Dimension(60, 18) );
		this.actionLabelDown.setHorizontalAlignment( SwingConstants.RIGHT );
		this.actionLabelDown.setToolTipText( "Processing Action On PDU." );
		
		// Text field to display the action taken on the PDU
		// when it was processed.
		this.actionFieldDown= new JLabel("[WAITING]");
		this.actionFieldDown.setPreferredSize( new Dimension(120, 18) );
		this.actionFieldDown.setHorizontalAlignment( SwingConstants.LEFT );
		this.actionFieldDown.setToolTipText( "" );
		
		// Add the panel label to this panel.
		this.add(this.panelLabel);
		
		// Add the Network Layers IP label and field that will
		// display the Network Layers IP.
		this.add( this.ipAddressLabel );
		this.add( this.ipAddressField );
		
		// Show the address table label and field.
		this.add(this.addressTableLabel);
		this.add(this.addressTable);
		
		// Add the PDU label and field for the pdu leaving the 
		// Up processing panel of the Network Layer to the Up 
		// processing panel for output.
		this.processingPanelUp.add(this.pduUpProcessedLabel);
		this.processingPanelUp.add(this.pduUpProcessedField);
		
		// Add the type and action fields.
		this.processingPanelUp.add(this.typeLabelUp);
		this.processingPanelUp.add(this.typeFieldUp);
		this.processingPanelUp.add(this.actionLabelUp);
		this.processingPanelUp.add(this.actionFieldUp);
		
		// Add the PDU label and field for the pdu coming into the 
		// Up processing panel of the Network Layer to the 
		// processing panel for output.
		this.processingPanelUp.add(this.pduUpToProcessLabel);
		this.processingPanelUp.add(this.pduUpToProcessField);
		
		// Add the PDU label and field for the pdu coming into the 
		// Down processing panel of the Network Layer to the 
		// processing panel for output.
		this.processingPanelDown.add(this.pduDownToProcessLabel);
		this.processingPanelDown.add(this.pduDownToProcessField);
		
		// Add the type and action fields.
		this.processingPanelDown.add(this.typeLabelDown);
		this.processingPanelDown.add(this.typeFieldDown);
		this.processingPanelDown.add(this.actionLabelDown);
		this.processingPanelDown.add(this.actionFieldDown);
		
		// Add the PDU label and field for the pdu leaving the 
		// Down processing panel of the Network Layer to the 
		// processing panel for output.
		this.processingPanelDown.add( this.pduDownProcessedLabel );
		this.processingPanelDown.add( this.pduDownProcessedField );
		
		// Add the processing panels to this panel.
		this.add(this.processingPanelUp);
		this.add(this.processingPanelDown);	
		
	}// end constructor.
	
	// Function enables and disables the processing details
	// of this panel.
	public void setPanelEnabled( boolean isEnabled )
	{
		// If enabled, show the details.
		if( isEnabled )
		{
			// Show necessary data for this layer.
			this.addressTableLabel.setVisible(true);
			this.addressTable.setVisible(true);
			this.processingPanelUp.setVisible(true);
			this.processingPanelDown.setVisible(true);
		}
		// If not enabled, hide the details.
		else
		{
			// Hide the data unnecessary for this layer and reset the data.
			this.addressTableLabel.setVisible(false);
			this.addressTable.setVisible(false);
			this.addressTable.setText("");
			this.addressTable.setToolTipText(
				"<html>" +
				"<big><u><b>Address Table</b></u></big><br>" +
				"<b><Function: </b>Maps Segments Session Name to Network Layer<br>" +
				"IP Address used in the Encapsulated Packet"
			);
			this.processingPanelUp.setVisible(false);
			this.processingPanelDown.setVisible(false);
			
			// Reset the tool tips and text.
			this.pduUpToProcessField.setToolTipText( "Packet to Demultiplex and Process" );
			this.pduDownToProcessField.setToolTipText( "Segment To Encapsulate From the Transport Layer" );
			this.pduUpProcessedField.setToolTipText( "Segment Demultiplexed from a Packet" );
			this.pduDownProcessedField.setToolTipText( "Segment Encapsulated into Packet to send to Data Link Layer" );		
			this.typeFieldUp.setText( "[NO PACKET]" );
			this.actionFieldUp.setText( "[WAITING]" );
			this.typeFieldDown.setText( "[NO SEGMENT]" );
			this.actionFieldDown.setText( "[WAITING]" );
		}
		
	}// End setPanelEnabled method.
	
	// Defines the Network Layer Model this view observes.
	public void defineObservedModelNetworkLayer( modelNetworkLayer passedObservableModelNetworkLayer )
	{// Start defineObservedModelNetworkLayer method.
		
		// Use the passed in modelLayer.
		this.observableModelNetworkLayer = passedObservableModelNetworkLayer;
		
		// Show the network Layers IP in the Network Layers IP field.
		this.ipAddressField.setText( this.observableModelNetworkLayer.getIpAddress().toString() );
		// Set the tooltip text for this network Layer.
		this.ipAddressField.setToolTipText( this.observableModelNetworkLayer.getIpAddress().getToolTipText() );
		
	}// End defineObservedModelNetworkLayer method.
	
	// Called when the Network Layer this view observes calls its
	// notifyObservers method.
	public void update( Observable observedModelNetworkLayer, Object arg )
	{// Start update method.
		
		// Make sure the Network Layer this view observes
		// called the classes update method.
		if( this.observableModelNetworkLayer == observedModelNetworkLayer )
		{	
			// Show the network Layers IP in the Network Layers IP field.
			this.ipAddressField.setText( this.observableModelNetworkLayer.getIpAddress().toString() );
			this.ipAddressField.setToolTipText( this.observableModelNetworkLayer.getIpAddress().getToolTipText() );
			
			// Show the type and state of the UP Packet being processed.
			this.typeFieldUp.setText(this.observableModelNetworkLayer.getPacketCommentType());
			this.actionFieldUp.setText(this.observableModelNetworkLayer.getPacketComment());
			
			// Show the data and data tooltip of the UP Packet to Process.
			// Show the text. If one is there, otherwise show empty.
			if( this.observableModelNetworkLayer.getPacketToProcess() != null )
			{
				// Set the text for the up packet string.
				this.pduUpToProcessField.setText( this.observableModelNetworkLayer.getPacketToProcess().toString() );
				// Set the data for the packet tooltip.
				this.pduUpToProcessField.setToolTipText( this.observableModelNetworkLayer.getPacketToProcess().getToolTipText() );
			}
			else
			{
				// Use empty string.
				this.pduUpToProcessField.setText("");
				// Place a tooltip saying there is no packet.
				this.pduUpToProcessField.setToolTipText("No Packet to Demultiplex");

			}// End packet to process check.

			// Show the data and data tooltip of the UP PDU Processed.
			// Show the text. If one is there, otherwise show empty.
			if( this.observableModelNetworkLayer.getSegmentToSend() != null )
			{
				// Set the text for the up Segment string.
				this.pduUpProcessedField.setText( this.observableModelNetworkLayer.getSegmentToSend().toString() );
				// Set the data for the Segment tooltip.
				this.pduUpProcessedField.setToolTipText( this.observableModelNetworkLayer.getSegmentToSend().getToolTipText() );

			}// End Pdu Up Processed Check.
			else
			{
				// Use empty string.
				this.pduUpProcessedField.setText("");
				// Place a tooltip saying there is no segment.
				this.pduUpProcessedField.setToolTipText("No Packet to Demultiplex Into Segment");

			}// End Pdu Up Processed Check.

			// Show the type and state of the Down Segment being processed.
			this.typeFieldDown.setText(this.observableModelNetworkLayer.getSegmentCommentType());
			this.actionFieldDown.setText(this.observableModelNetworkLayer.getSegmentComment());
				
			// Show the data and data type of the Down Segment to process.
			// Show the text. If one is there, otherwise show empty.
			if( this.observableModelNetworkLayer.getSegmentToProcess() != null )
			{
				// Set the text for the down Segment string.
				this.pduDownToProcessField.setText( this.observableModelNetworkLayer.getSegmentToProcess().toString() );
				// Set the data for the Segment tooltip.
				this.pduDownToProcessField.setToolTipText( this.observableModelNetworkLayer.getSegmentToProcess().getToolTipText() );

			}// End Segment to Process Check.
			else
			{
				// Use empty string.
				this.pduDownToProcessField.setText("");
				// Place a tooltip saying there is no segment.
				this.pduDownToProcessField.setToolTipText("No Segment to Encapsulate");

			}// End Segment to Process Check.
			
			// Show the data and data tooltip of the Down Packet made.
			// Show the text. If one is there, otherwise show empty.
			if( this.observableModelNetworkLayer.getPacketToSend() != null )
			{
				// Set the text for the down Packet string.
				this.pduDownProcessedField.setText( this.observableModelNetworkLayer.getPacketToSend().toString() );
				// Set the data for the Packet tooltip.
				this.pduDownProcessedField.setToolTipText( this.observableModelNetworkLayer.getPacketToSend().getToolTipText() );

			}// End Packet to Send Check.
			else
			{
				// Use empty string.
				this.pduDownProcessedField.setText("");
				// Place a tooltip saying there is no packet.
				this.pduDownProcessedField.setToolTipText("No Segment To Encapsulate Into Packet");

			}// End Packet to Send Check.
			
			// Show the Network Layers addressTable.
			this.addressTable.setText(this.observableModelNetworkLayer.getAddressTableString() );
			// Set the tooltip for the address table.
			this.addressTable.setToolTipText (
				this.observableModelNetworkLayer.getAddressTableToolTipText()
			);
			
		}// End observed model Network layers check.
	}// End update method.
}// End viewNetworkLayer class.
