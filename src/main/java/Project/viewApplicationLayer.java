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

public class viewApplicationLayer extends JPanel implements Observer
{
	// !!VARIABLES!!
	// Internal Variables:
	// Store references to the observed model:
	private modelApplicationLayer observableModelApplicationLayer; 
	// Panel Variables:
	private Color panelColor;
	private Border panelBorder;
	private JLabel panelLabel;
	private JLabel statusLabel;
	private JLabel statusField; 
	private JPanel socketPanel;
	// The border around the socket panel's title
	private Border basicEdge;
	private Border socketBorder;
	// Used to show the PDUs currently being processed/most recently processed by the application layer:
	private JLabel pduDownToProcessLabel;
	private JTextField pduDownToProcessField; 
	private JLabel pduUpToProcessLabel;
	private JTextField pduUpToProcessField;
	private JLabel pduDownProcessedLabel;
	private JTextField pduDownProcessedField; 
	private JLabel pduUpProcessedLabel;
	private JTextField pduUpProcessedField;

	// Constructor:
	public viewApplicationLayer(Color suppliedPanelColor, Border suppliedPanelBorder)
	{
		// Set the values of panelColor and panelBorder from those supplied
		panelColor = suppliedPanelColor;
		panelBorder = suppliedPanelBorder;

		// Define this panel:
		this.setPreferredSize(new Dimension(400,86));
		this.setBackground(panelColor);
		this.setBorder(panelBorder);
		this.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
		this.setToolTipText("<html><u><b>APPLICATION LAYER:</b></u><br>Handles communication between<BR>Applications and the TCP/IP Stack.</html>");

		// Create panel label:
		panelLabel = new JLabel("L4: Application  ");
		// Create label and corresponding field showing the current status and state of the application layer:
		statusLabel = new JLabel("Status:");
		statusLabel.setPreferredSize(new Dimension(40,18));
		statusLabel.setVisible(false);
		statusField = new JLabel("<HTML>[ON LINE]</HTML>");
		statusField.setPreferredSize(new Dimension(250,18)); 
		statusField.setVisible(false);

		// Create the displays for showing the currently allocated socket:
		// Create the border for the socket field:
		basicEdge = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);// Used to define border shape
		socketBorder = BorderFactory.createTitledBorder(basicEdge,"Socket:[UNREGISTERED]");// Holds the border of the socket, and its title
		// Create the panel:
		socketPanel = new JPanel();
		socketPanel.setPreferredSize(new Dimension(395,65));
		socketPanel.setBackground(panelColor);
		socketPanel.setBorder(socketBorder);
		socketPanel.setLayout(new FlowLayout(FlowLayout.LEFT,1,1));
		socketPanel.setToolTipText("<html><big><u><b>Socket</b></u></big><br><b>State: </b>Un-Initialised</HTML>");
		socketPanel.setVisible(false);

		// Create labels and corresponding fields showing the PDUs currently being processed:
		pduUpToProcessLabel = new JLabel("In:");
		pduUpToProcessLabel.setPreferredSize(new Dimension(60,18));
		pduUpToProcessLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		pduUpToProcessLabel.setVisible(false);
		pduUpToProcessField = new JTextField("");
		pduUpToProcessField.setPreferredSize(new Dimension(115,18));
		pduUpToProcessField.setToolTipText("Received PDU message from the Transport Layer to be processed." );
		pduUpToProcessField.setHorizontalAlignment(SwingConstants.CENTER);
		pduUpToProcessField.setVisible(false);
		pduUpToProcessField.setEditable(false);
		pduDownToProcessLabel = new JLabel("Down: In:");
		pduDownToProcessLabel.setPreferredSize(new Dimension(60,18));
		pduDownToProcessLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		pduDownToProcessLabel.setVisible(false);
		pduDownToProcessField = new JTextField("");
		pduDownToProcessField.setPreferredSize(new Dimension(115,18));
		pduDownToProcessField.setToolTipText("Received PDU message from the Software Layer to be processed.");
		pduDownToProcessField.setHorizontalAlignment(SwingConstants.CENTER);
		pduDownToProcessField.setVisible(false);
		pduDownToProcessField.setEditable(false);
		pduUpProcessedLabel = new JLabel("Up:  Out:");
		pduUpProcessedLabel.setPreferredSize(new Dimension(60,18));
		pduUpProcessedLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		pduUpProcessedLabel.setVisible(false);
		pduUpProcessedField = new JTextField("");
		pduUpProcessedField.setPreferredSize(new Dimension(115,18));
		pduUpProcessedField.setToolTipText("PDU message from the Application Layer most recently processed.");
		pduUpProcessedField.setHorizontalAlignment(SwingConstants.CENTER);
		pduUpProcessedField.setVisible(false);
		pduUpProcessedField.setEditable(false);
		pduDownProcessedLabel = new JLabel("Out:");
		pduDownProcessedLabel.setPreferredSize(new Dimension(60,18));
		pduDownProcessedLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		pduDownProcessedLabel.setVisible(false);
		pduDownProcessedField = new JTextField("");
		pduDownProcessedField.setPreferredSize(new Dimension(115,18)); 
		pduDownProcessedField.setToolTipText("PDU message from the Application Layer most recently processed.");
		pduDownProcessedField.setHorizontalAlignment(SwingConstants.CENTER);
		pduDownProcessedField.setVisible(false);
		pduDownProcessedField.setEditable(false);

		// Add components to panel in order:
		// Add Labels and Fields:
		this.add(panelLabel);
		this.add(statusLabel);
		this.add(statusField);

		// Add Labels and Fields to the applicationLayerSocketPanel:
		socketPanel.add(pduUpProcessedLabel);
		socketPanel.add(pduUpProcessedField);
		socketPanel.add(pduDownToProcessLabel);
		socketPanel.add(pduDownToProcessField);
		socketPanel.add(pduUpToProcessLabel);
		socketPanel.add(pduUpToProcessField);
		socketPanel.add(pduDownProcessedLabel);
		socketPanel.add(pduDownProcessedField);
		// Add the applicationLayerSocketPanel to the applicationLayerPanel:
		this.add(socketPanel);
	}

	// Public access methods:
	public void setPanelEnabled(boolean isEnabled)
	// Accepts parameter representing if this layer is enabled
	// and updates display to show this.
	{
		if (isEnabled)
		{
			statusLabel.setVisible(true);
			statusField.setVisible(true);
			pduUpToProcessLabel.setVisible(true);
			pduUpToProcessField.setVisible(true);
			pduDownToProcessLabel.setVisible(true);
			pduDownToProcessField.setVisible(true);
			pduUpProcessedLabel.setVisible(true);
			pduUpProcessedField.setVisible(true);
			pduDownProcessedLabel.setVisible(true);
			pduDownProcessedField.setVisible(true);
			socketPanel.setVisible(true);
		}

		else
			// Hide the panel and all elements when this layer is off line:
		{
			statusLabel.setVisible(false);
			statusField.setVisible(false);
			statusField.setText("<HTML>[ON LINE]</HTML>");

			pduUpToProcessLabel.setVisible(false);
			pduUpToProcessField.setVisible(false);
			pduUpToProcessField.setText("");
			pduUpToProcessField.setToolTipText("Received PDU message from the Transport Layer to be processed." );

			pduDownToProcessLabel.setVisible(false);
			pduDownToProcessField.setVisible(false);
			pduDownToProcessField.setText("");
			pduDownToProcessField.setToolTipText("Received PDU message from the software to be processed." );

			pduUpProcessedLabel.setVisible(false);
			pduUpProcessedField.setVisible(false);
			pduUpProcessedField.setText("");
			pduUpProcessedField.setToolTipText("PDU message from the Transport Layer most recently processed.");

			pduDownProcessedLabel.setVisible(false);
			pduDownProcessedField.setVisible(false);
			pduDownProcessedField.setText("");
			pduDownProcessedField.setToolTipText("PDU message from the software most recently processed.");

			socketPanel.setVisible(false);
			socketPanel.setToolTipText("<html><big><u><b>Socket</b></u></big><br><b>State: </b>Un-Initialised</HTML>");
			socketBorder = BorderFactory.createTitledBorder(basicEdge,"Socket:[UNREGISTERED]");
			socketPanel.setBorder(socketBorder);
		}
	}

	public void defineObservedModelApplicationLayer(modelApplicationLayer passedObservableModelApplicationLayer)
	// Stores the model that this view observes:
	{
		observableModelApplicationLayer = passedObservableModelApplicationLayer;
	}

	public JPanel getSocketPanel(){return socketPanel;};

	public void update(Observable observedModelApplicationLayer, Object arg)
	// Updates the view representing the Application Layer when the Observable changes
	{
		// Update the view to match the information stored in the observed class:
		if (observableModelApplicationLayer == observedModelApplicationLayer)
		{
			// Display the current state:
			statusField.setText(observableModelApplicationLayer.getStringState());

			// Update the fields containing the information about the PDUs currently being processed:
			// Down to Process:
			if (observableModelApplicationLayer.getPduDownToProcess() != null)// If there is a PDU to process
			{
				// Update the string and tool tip text to the PDUs information:
				pduDownToProcessField.setText(observableModelApplicationLayer.getPduDownToProcess().toString());
				pduDownToProcessField.setToolTipText(observableModelApplicationLayer.getPduDownToProcess().getToolTipText());
			}
			else// If there is no PDU to process
			{
				// Reset the string and tool tip text to there defaults:
				pduDownToProcessField.setText("");
				pduDownToProcessField.setToolTipText("Received PDU message from the software to be processed." );
			}
			// Up To Process:
			if (observableModelApplicationLayer.getPduUpToProcess() != null)// If there is a PDU to process
			{
				// Update the string and tool tip text to the PDUs information:
				pduUpToProcessField.setText(observableModelApplicationLayer.getPduUpToProcess().toString());
				pduUpToProcessField.setToolTipText(observableModelApplicationLayer.getPduUpToProcess().getToolTipText());
			}
			else// If there is no PDU to process
			{
				// Reset the string and tool tip text to there defaults:
				pduUpToProcessField.setText("");
				pduUpToProcessField.setToolTipText("Received PDU message from the Transport Layer to be processed." );
			}
			// Down Processed:
			if (observableModelApplicationLayer.getPduDownSent() != null)// If this class has processed a segment
			{
				// Update the string and tool tip text to the PDUs information:
				pduDownProcessedField.setText(observableModelApplicationLayer.getPduDownSent().toString());
				pduDownProcessedField.setToolTipText(observableModelApplicationLayer.getPduDownSent().getToolTipText());
			}
			else// If this class has not processed a segment
			{
				// Reset the string and tool tip text to there defaults:
				pduDownProcessedField.setText("");
				pduDownProcessedField.setToolTipText("PDU message from the software most recently processed.");
			}
			// Up Processed:
			if (observableModelApplicationLayer.getPduUpSent() != null)// If this class has processed a segment
			{
				// Update the string and tool tip text to the PDUs information:
				pduUpProcessedField.setText(observableModelApplicationLayer.getPduUpSent().toString());
				pduUpProcessedField.setToolTipText(observableModelApplicationLayer.getPduUpSent().getToolTipText());
			}
			else// If this class has not processed a segment
			{
				// Reset the string and tool tip text to there defaults:
				pduUpProcessedField.setText("");
				pduUpProcessedField.setToolTipText("PDU message from the Transport Layer most recently processed.");
			}

			// Update the socketPanel:
			// Store the string representing the sockets status
			String stringState = observableModelApplicationLayer.getSocket().getStringState();
			if (stringState == null)
			// The socket is currently unregistered
			{
				stringState = "Socket:[UNREGISTERED]";
			}
			socketBorder = BorderFactory.createTitledBorder(basicEdge,stringState);
			socketPanel.setBorder(socketBorder);
			socketPanel.setToolTipText(observableModelApplicationLayer.getSocket().getToolTipText());
		}
	}
}
