/*
 * Swing panel that shows the state of one data-link layer model. A header row holds the layer
 * name, the host MAC address and the ARP table, and two inner panels trace frames processed upward
 * and packets encapsulated downward. The constructor builds every label and field and leaves the
 * ARP table and both processing panels hidden; setPanelEnabled shows them, or hides and resets
 * them. defineObservedModelDataLinkLayer must be called first to record the model and fill the MAC
 * field, because update repaints only when the notifying Observable is that same instance. Each
 * accepted update re-reads every displayed value from the model and ignores its argument.
 */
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

/**
 * viewDataLinkLayer
 *
 */
public class viewDataLinkLayer extends JPanel implements Observer {
    // Instance Variables:

    // Observed Model
    private modelDataLinkLayer observableModelDataLinkLayer;

    // Display Elements
    private Color panelColor;

    /**
     * Holds the supplied border only until the constructor applies it to this panel. The
     * constructor then reuses the field for the two titled borders, so after construction it
     * refers to the PROCESSING DOWN border, not the outer one.
     */
    private Border panelBorder;

    private JLabel panelLabel;

    private JLabel macAddressLabel;

    private JTextField macAddressField;

    private JPanel processingPanelUp;

    private JPanel processingPanelDown;

    /**
     * Lowered etched edge shared by the titled borders of both processing panels.
     */
    private Border basicEdge;

    private JLabel addressTableLabel;

    /**
     * One-line, read-only view of the model's ARP table as a single string. It is hidden until
     * setPanelEnabled(true) and emptied on disable.
     */
    private JTextField addressTable;

    private JLabel typeLabelUp;

    private JLabel actionLabelUp;

    private JLabel typeLabelDown;

    private JLabel actionLabelDown;

    /**
     * The type and action values use JLabels rather than text fields, so they are display-only
     * text that update overwrites and setPanelEnabled(false) resets to bracketed placeholders.
     */
    private JLabel typeFieldUp;

    private JLabel actionFieldUp;

    private JLabel typeFieldDown;

    private JLabel actionFieldDown;

    /**
     * Down direction: the packet arriving from the network layer, shown in the down panel's first
     * row.
     */
    private JLabel pduDownToProcessLabel;

    private JTextField pduDownToProcessField;

    private JLabel pduUpToProcessLabel;

    /**
     * Up direction: the frame or ARP PDU arriving from below, placed in the up panel's last row.
     */
    private JTextField pduUpToProcessField;

    private JLabel pduDownProcessedLabel;

    private JTextField pduDownProcessedField;

    private JLabel pduUpProcessedLabel;

    private JTextField pduUpProcessedField;

    /**
     * Constructor for objects of class viewDataLinkLayer
     *
     * @param suppliedPanelColor
     *            The panel color.
     * @param suppliedPanelBorder
     *            The panel border.
     */
    public viewDataLinkLayer(Color suppliedPanelColor,
            Border suppliedPanelBorder) {
        // Initialize Instance Variables
        this.panelColor = suppliedPanelColor;
        this.panelBorder = suppliedPanelBorder;

        // Initialize Panel
        this.setPreferredSize(new Dimension(400, 130));
        this.setBackground(this.panelColor);
        // The supplied border is applied here, before the field is overwritten further down, so
        // the outer panel keeps the caller's border.
        this.setBorder(this.panelBorder);
        // Left-aligned flow with 2-pixel gaps: components fill a row left to right and wrap to the
        // next row when the width runs out.
        this.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
        this.setToolTipText("<html><u><b>DATA-LINK LAYER:</b></u><br>"
                + "Encapsulates Packets into Frames and<BR>" + "demultiplexes Frames into Packets.</html>");

        // Initialize Panel Label
        this.panelLabel = new JLabel("L1: Data-Link ");

        // Configure MAC Address Field
        this.macAddressLabel = new JLabel("MAC:");
        this.macAddressLabel.setToolTipText("Host MAC Address");
        this.macAddressField = new JTextField("");
        this.macAddressField.setPreferredSize(new Dimension(115, 18));
        this.macAddressField.setToolTipText("Host MAC Address");
        this.macAddressField.setHorizontalAlignment(SwingConstants.CENTER);
        // Read-only: the MAC field is written only by defineObservedModelDataLinkLayer and update,
        // never by the user.
        this.macAddressField.setEditable(false);

        // Configure ARP Table
        this.addressTableLabel = new JLabel("ARP Table:");
        this.addressTableLabel.setPreferredSize(new Dimension(65, 18));
        this.addressTableLabel.setToolTipText("<html><big><u><b>ARP Table</b></u></big><br>"
                + "<b><Function: </b>The Address Resolution Protocol Table maps IP Address<br>"
                + "(from the Packet to encapsulate) to MAC Addresses <br>" + "(used to address Frames).<br>");
        this.addressTableLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        // Hidden at start along with its field; setPanelEnabled(true) is the only place that shows
        // them.
        this.addressTableLabel.setVisible(false);
        this.addressTable = new JTextField("");
        this.addressTable.setPreferredSize(new Dimension(98, 18));
        this.addressTable.setToolTipText("<html><big><u><b>ARP Table</b></u></big><br>"
                + "<b><Function: </b>The Address Resolution Protocol Table maps IP Address<br>"
                + "(from the Packet to encapsulate) to MAC Addresses <br>" + "(used to address Frames).<br>");
        this.addressTable.setHorizontalAlignment(SwingConstants.CENTER);
        this.addressTable.setEditable(false);
        this.addressTable.setVisible(false);

        // Initialize Up Processing Panel
        this.basicEdge = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
        // Replaces panelBorder, which is already applied to the outer panel, with the titled
        // border for the up panel.
        this.panelBorder = BorderFactory.createTitledBorder(this.basicEdge, "PROCESSING UP");
        this.processingPanelUp = new JPanel();
        this.processingPanelUp.setPreferredSize(new Dimension(196, 105));
        this.processingPanelUp.setBackground(this.panelColor);
        this.processingPanelUp.setBorder(this.panelBorder);
        this.processingPanelUp.setLayout(new FlowLayout(FlowLayout.LEFT, 1, 1));
        this.processingPanelUp.setToolTipText("<html><big><u><b>Data-Link Layer</b></u></big><br>"
                + "<b>Processing Tasks: </b>Demultiplexing Frames into Packets<br>"
                + "for the Network Layer</HTML>");
        // Both processing panels start hidden, so a panel that has not been enabled shows only its
        // header row.
        this.processingPanelUp.setVisible(false);

        // Initialize Down Processing Panel
        this.panelBorder = BorderFactory.createTitledBorder(this.basicEdge, "PROCESSING DOWN");
        this.processingPanelDown = new JPanel();
        this.processingPanelDown.setPreferredSize(new Dimension(196, 105));
        this.processingPanelDown.setBackground(this.panelColor);
        this.processingPanelDown.setBorder(this.panelBorder);
        this.processingPanelDown.setLayout(new FlowLayout(FlowLayout.LEFT, 1, 1));
        this.processingPanelDown.setToolTipText("<html><big><u><b>Data-Link Layer</b></u></big><br>"
                + "<b>Processing Tasks: </b>Encapsulating Packets from the<br>" + "Network Layer into Frames</HTML>");
        this.processingPanelDown.setVisible(false);

        // Configure PDU In Field for Processing Frames (Driven by Physical
        // Layer)
        this.pduUpToProcessLabel = new JLabel("In:");
        // Each label is 60 wide and each field 115. With the inner panel's 1-pixel gaps, a pair
        // takes 1+60+1+115+1 = 178 of the 196-pixel width, so two pairs cannot share a row and
        // each pair wraps onto its own line.
        this.pduUpToProcessLabel.setPreferredSize(new Dimension(60, 18));
        this.pduUpToProcessLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.pduUpToProcessLabel.setToolTipText("Frame to Demultiplex and Process");
        this.pduUpToProcessField = new JTextField("");
        this.pduUpToProcessField.setPreferredSize(new Dimension(115, 18));
        this.pduUpToProcessField.setToolTipText("Frame to Demultiplex and Process");
        this.pduUpToProcessField.setHorizontalAlignment(SwingConstants.CENTER);
        this.pduUpToProcessField.setEditable(false);

        // Configure PDU In Field for Encapsulating Packets (Driven by Network
        // Layer)
        this.pduDownToProcessLabel = new JLabel("PDU In:");
        this.pduDownToProcessLabel.setPreferredSize(new Dimension(60, 18));
        this.pduDownToProcessLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.pduDownToProcessLabel.setToolTipText("Packet To Encapsulate From the Network Layer");
        this.pduDownToProcessField = new JTextField("");
        this.pduDownToProcessField.setPreferredSize(new Dimension(115, 18));
        this.pduDownToProcessField.setToolTipText("Packet To Encapsulate From the Network Layer");
        this.pduDownToProcessField.setHorizontalAlignment(SwingConstants.CENTER);
        this.pduDownToProcessField.setEditable(false);

        // Configure PDU Out Field to display Demultiplexed Packet
        this.pduUpProcessedLabel = new JLabel("PDU Out:");
        this.pduUpProcessedLabel.setPreferredSize(new Dimension(60, 18));
        this.pduUpProcessedLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.pduUpProcessedLabel.setToolTipText("Packet Demultiplexed from a Frame");
        this.pduUpProcessedField = new JTextField("");
        this.pduUpProcessedField.setPreferredSize(new Dimension(115, 18));
        this.pduUpProcessedField.setToolTipText("Packet Demultiplexed from a Frame");
        this.pduUpProcessedField.setHorizontalAlignment(SwingConstants.CENTER);
        this.pduUpProcessedField.setEditable(false);

        // Configure PDU Out Field to display Encapsulated Frame
        this.pduDownProcessedLabel = new JLabel("Out:");
        this.pduDownProcessedLabel.setPreferredSize(new Dimension(60, 18));
        this.pduDownProcessedLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.pduDownProcessedLabel.setToolTipText("Packet Encapsulated into Frame to send to Physical Layer");
        this.pduDownProcessedField = new JTextField("");
        this.pduDownProcessedField.setPreferredSize(new Dimension(115, 18));
        this.pduDownProcessedField.setToolTipText("Packet Encapsulated into Frame to send to Phyical Link Layer");
        this.pduDownProcessedField.setHorizontalAlignment(SwingConstants.CENTER);
        this.pduDownProcessedField.setEditable(false);

        // Configure PDU Type Field and Action Fields for Processing Frames
        // (Driven by Physical Layer)
        this.typeLabelUp = new JLabel("PDU Type:");
        this.typeLabelUp.setPreferredSize(new Dimension(60, 18));
        this.typeLabelUp.setHorizontalAlignment(SwingConstants.RIGHT);
        this.typeLabelUp.setToolTipText("Type of PDU being processed.");
        // Type and action values are 120 wide, giving 1+60+1+120+1 = 183 per row, still one pair
        // per row. The bracketed texts are the idle placeholders that setPanelEnabled(false)
        // restores.
        this.typeFieldUp = new JLabel("[NO FRAME]");
        this.typeFieldUp.setPreferredSize(new Dimension(120, 18));
        this.typeFieldUp.setHorizontalAlignment(SwingConstants.LEFT);
        this.typeFieldUp.setToolTipText("");
        this.actionLabelUp = new JLabel("Action:");
        this.actionLabelUp.setPreferredSize(new Dimension(60, 18));
        this.actionLabelUp.setHorizontalAlignment(SwingConstants.RIGHT);
        this.actionLabelUp.setToolTipText("Processing Action On PDU.");
        this.actionFieldUp = new JLabel("[WAITING]");
        this.actionFieldUp.setPreferredSize(new Dimension(120, 18));
        this.actionFieldUp.setHorizontalAlignment(SwingConstants.LEFT);
        this.actionFieldUp.setToolTipText("");

        // Configure PDU Type Field and Action Field for Encapsulating Packets
        // (Driven by Network Layer)
        this.typeLabelDown = new JLabel("PDU Type:");
        this.typeLabelDown.setPreferredSize(new Dimension(60, 18));
        this.typeLabelDown.setHorizontalAlignment(SwingConstants.RIGHT);
        this.typeLabelDown.setToolTipText("Type of PDU being processed.");
        this.typeFieldDown = new JLabel("[NO PACKET]");
        this.typeFieldDown.setPreferredSize(new Dimension(120, 18));
        this.typeFieldDown.setHorizontalAlignment(SwingConstants.LEFT);
        this.typeFieldDown.setToolTipText("");
        this.actionLabelDown = new JLabel("Action:");
        this.actionLabelDown.setPreferredSize(new Dimension(60, 18));
        this.actionLabelDown.setHorizontalAlignment(SwingConstants.RIGHT);
        this.actionLabelDown.setToolTipText("Processing Action On PDU.");
        this.actionFieldDown = new JLabel("[WAITING]");
        this.actionFieldDown.setPreferredSize(new Dimension(120, 18));
        this.actionFieldDown.setHorizontalAlignment(SwingConstants.LEFT);
        this.actionFieldDown.setToolTipText("");

        // Add Top-Level Components
        this.add(this.panelLabel);
        this.add(this.macAddressLabel);
        this.add(this.macAddressField);
        this.add(this.addressTableLabel);
        this.add(this.addressTable);

        // Add Up-Processing Components
        this.processingPanelUp.add(this.pduUpProcessedLabel);
        this.processingPanelUp.add(this.pduUpProcessedField);
        this.processingPanelUp.add(this.typeLabelUp);
        this.processingPanelUp.add(this.typeFieldUp);
        this.processingPanelUp.add(this.actionLabelUp);
        this.processingPanelUp.add(this.actionFieldUp);
        this.processingPanelUp.add(this.pduUpToProcessLabel);
        this.processingPanelUp.add(this.pduUpToProcessField);

        // Add Down-Processing Components
        this.processingPanelDown.add(this.pduDownToProcessLabel);
        this.processingPanelDown.add(this.pduDownToProcessField);
        this.processingPanelDown.add(this.typeLabelDown);
        this.processingPanelDown.add(this.typeFieldDown);
        this.processingPanelDown.add(this.actionLabelDown);
        this.processingPanelDown.add(this.actionFieldDown);
        this.processingPanelDown.add(this.pduDownProcessedLabel);
        this.processingPanelDown.add(this.pduDownProcessedField);

        // Add Processing Panels
        this.add(this.processingPanelUp);
        this.add(this.processingPanelDown);

    } // end of constructor

    /**
     * Set Panel to Enabled or Disabled Mode.
     *
     * @param isEnabled
     *            TRUE to enable panel, FALSE to disable panel.
     */
    public void setPanelEnabled(boolean isEnabled) {
        // Update UI Components
        if (isEnabled) {
            // Enabling only makes components visible; field contents stay as the last update or
            // reset left them until the next update call.
            this.processingPanelUp.setVisible(true);
            this.processingPanelDown.setVisible(true);
            this.addressTableLabel.setVisible(true);
            this.addressTable.setVisible(true);
        } else {
            // Disabling hides the same four components and then restores placeholder texts and
            // tooltips.
            this.processingPanelUp.setVisible(false);
            this.processingPanelDown.setVisible(false);
            this.addressTableLabel.setVisible(false);
            this.addressTableLabel.setToolTipText("<html><big><u><b>ARP Table</b></u></big><br>"
                    + "<b><Function: </b>The Address Resolution Protocol Table maps IP Address<br>"
                    + "(from the Packet to encapsulate) to MAC Addresses <br>" + "(used to address Frames).<br></HTML>");
            this.addressTable.setVisible(false);
            // Clears the ARP table text, so re-enabling shows an empty table until update refills
            // it.
            this.addressTable.setText("");
            this.addressTable.setToolTipText("ARP Table");
            // Only the tooltips of the four PDU fields are reset here; their text is left as is,
            // and the MAC field is not touched.
            this.pduUpToProcessField.setToolTipText("Frame to Demultiplex and Process");
            this.pduDownToProcessField.setToolTipText("Packet To Encapsulate From the Network Layer");
            this.pduUpProcessedField.setToolTipText("Packet Demultiplexed from a Frame");
            this.pduDownProcessedField.setToolTipText("Packet Encapsulated into Frame to send to Phycsical Link Layer");
            // Restores the constructor's placeholders for the up and down type and action labels.
            this.typeFieldUp.setText("[NO FRAME]");
            this.actionFieldUp.setText("[WAITING]");
            this.typeFieldDown.setText("[NO PACKET]");
            this.actionFieldDown.setText("[WAITING]");
        } // end if/then/else
    } // end of setPanelEnabled()

    /**
     * Defines the Data-Link Layer Model Object Observed by this View Object.
     *
     * @param passedObservableModelDataLinkLayer
     *            The observed Data-Link Layer Model.
     */
    public void defineObservedModelDataLinkLayer(modelDataLinkLayer passedObservableModelDataLinkLayer) {
        // Identify Observed Data-Link Layer Model
        this.observableModelDataLinkLayer = passedObservableModelDataLinkLayer;

        // Update UI
        this.macAddressField.setText(this.observableModelDataLinkLayer.getMacAddress().toString());
        this.macAddressField.setToolTipText(this.observableModelDataLinkLayer.getMacAddress().getToolTipText());
    } // end of defineObservedModelDataLinkLayer()

    /**
     * Get Updates from Observed Model Data-Link Layer
     */
    public void update(Observable observedModelDataLinkLayer, Object arg) {
        // Validate Models and Update UI
        if (this.observableModelDataLinkLayer == observedModelDataLinkLayer) {
            // MAC Address Field
            this.macAddressField.setText(this.observableModelDataLinkLayer.getMacAddress().toString());
            // MAC text and tooltip are refreshed on every accepted notification, so an address
            // change in the model appears here without calling defineObservedModelDataLinkLayer
            // again.
            this.macAddressField.setToolTipText(this.observableModelDataLinkLayer.getMacAddress().getToolTipText());

            // Type and Action Fields for Processing Frames
            this.typeFieldUp.setText(this.observableModelDataLinkLayer.getUpCommentLabel());
            // Up-direction type and action labels come straight from the model's up comment
            // getters and replace whatever was shown.
            this.actionFieldUp.setText(this.observableModelDataLinkLayer.getUpCommentField());

            // Frame to Process (PDU type 1 is a Frame, anything else an ARP)
            pdu pduToProcess = this.observableModelDataLinkLayer.getPduFrameToProcess();
            // A pending frame takes precedence over a pending ARP PDU. getArpToProcess is
            // consulted only when getPduFrameToProcess returns null, and when both are null the
            // field is emptied.
            if (pduToProcess != null) {
                // Type 1 is cast to pduFrame and any other type to pduArp, so a non-null PDU whose
                // type is not 1 must be a pduArp for the cast to succeed.
                if (pduToProcess.getPduType() == 1) {
                    pduFrame tempFrame = (pduFrame) pduToProcess;
                    this.pduUpToProcessField.setText(tempFrame.toString());
                    this.pduUpToProcessField.setToolTipText(tempFrame.getToolTipText());
                } else {
                    pduArp tempArp = (pduArp) pduToProcess;
                    this.pduUpToProcessField.setText(tempArp.toString());
                    this.pduUpToProcessField.setToolTipText(tempArp.getToolTipText());
                } // end if/then/else
            } else if (this.observableModelDataLinkLayer.getArpToProcess() != null) {
                // Process ARP Frame
                pduArp tempArp = this.observableModelDataLinkLayer.getArpToProcess();
                this.pduUpToProcessField.setText(tempArp.toString());
                this.pduUpToProcessField.setToolTipText(tempArp.getToolTipText());
            } else {
                this.pduUpToProcessField.setText("");
                // With the text emptied, the tooltip is what tells the user why the field is
                // blank.
                this.pduUpToProcessField.setToolTipText("No Frame to Demultiplex");
            } // end if/then/else

            // Packet Demultiplexed from Frame
            if (this.observableModelDataLinkLayer.getPduPacketToSend() != null) {
                // The packet demultiplexed upward. The model getter is called separately for the
                // check, the text and the tooltip, so each reflects the model at the moment of
                // that call.
                this.pduUpProcessedField.setText(this.observableModelDataLinkLayer.getPduPacketToSend().toString());
                this.pduUpProcessedField
                        .setToolTipText(this.observableModelDataLinkLayer.getPduPacketToSend().getToolTipText());
            } else {
                this.pduUpProcessedField.setText("");
                this.pduUpProcessedField.setToolTipText("No Frame to Demultiplex Into Packet");
            } // end if/then/else

            // Type and Action Fields for Encapsulating Packets
            this.typeFieldDown.setText(this.observableModelDataLinkLayer.getDownCommentLabel());
            this.actionFieldDown.setText(this.observableModelDataLinkLayer.getDownCommentField());

            // Packet to Encapsulate into Frame
            if (this.observableModelDataLinkLayer.getPduPacketToProcess() != null) {
                // Down direction: the packet to encapsulate, or an empty field with an explanatory
                // tooltip when the model has none.
                this.pduDownToProcessField
                        .setText(this.observableModelDataLinkLayer.getPduPacketToProcess().toString());
                this.pduDownToProcessField
                        .setToolTipText(this.observableModelDataLinkLayer.getPduPacketToProcess().getToolTipText());
            } else {
                this.pduDownToProcessField.setText("");
                this.pduDownToProcessField.setToolTipText("No Packet to Encapsulate");
            } // end if/then/else

            // Frame to Send
            if (this.observableModelDataLinkLayer.getPduFrameToSend() != null) {
                // Same frame-then-ARP precedence and type-1 rule as the incoming side, applied to
                // getPduFrameToSend with getArpToSend as the fallback. When neither is set the
                // field is emptied.
                if (this.observableModelDataLinkLayer.getPduFrameToSend().getPduType() == 1) {
                    pduFrame tempFrame = (pduFrame) this.observableModelDataLinkLayer.getPduFrameToSend();
                    this.pduDownProcessedField.setText(tempFrame.toString());
                    this.pduDownProcessedField.setToolTipText(tempFrame.getToolTipText());
                } else {
                    pduArp tempArp = (pduArp) this.observableModelDataLinkLayer.getPduFrameToSend();
                    this.pduDownProcessedField.setText(tempArp.toString());
                    this.pduDownProcessedField.setToolTipText(tempArp.getToolTipText());
                } // end if/then/else
            } else if (this.observableModelDataLinkLayer.getArpToSend() != null) {
                // Send ARP Frame
                this.pduDownProcessedField.setText(this.observableModelDataLinkLayer.getArpToSend().toString());
                this.pduDownProcessedField.setToolTipText(this.observableModelDataLinkLayer.getArpToSend().getToolTipText());
            } else {
                this.pduDownProcessedField.setText("");
                this.pduDownProcessedField.setToolTipText("No Packet To Encapsulate Into Frame");
            } // end if/then/else

            // ARP Table Field
            this.addressTable.setText(this.observableModelDataLinkLayer.getArpTableString());
            this.addressTable.setToolTipText(this.observableModelDataLinkLayer.getArpTableToolTipText());
        } // end if/then
    } // end of update(Observable, Object)

} // end of class viewDataLinkLayer
