/*
 * Shows the live state of a transport layer model as a Swing panel: the PDUs passing down from the
 * application side and up from the network side, a session panel with an incoming and an outgoing
 * sliding window of six rows each, and a panel for processing received segments. The constructor
 * builds every component, but only the title label is visible until setPanelEnabled(true) is
 * called. Once a model is attached with defineObservedModelTransportLayer, each update call first
 * copies the window size, window space and next expected segment number into fields. It then
 * redraws both windows from those fields, and finally copies the PDU, session and port text from
 * the model into the labels and borders.
 */
package Project;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class viewTransportLayer extends JPanel implements Observer {

    // GUI Layer Components.
    private modelTransportLayer observableModelTransportLayer;

    private Color panelColor;
    private Border panelBorder;

    private JLabel panelLabel;

    private JLabel statusLabel;
    private JLabel statusField;

    private JPanel sessionPanel;
    private Border basicEdge;
    private Border sessionBorder;
    private Border outBorder;
    private Border inBorder;
    private JPanel outWindowPanel;
    /**
     * outSegmentField, outSentField, outAgeField and outAckField are parallel six-element arrays:
     * index i in all four describes the same outgoing window row, so they must be created, enabled
     * and filled together.
     */
    private JTextField[] outSegmentField;
    private JTextField[] outSentField;
    private JTextField[] outAgeField;
    private JTextField[] outAckField;
    private JPanel inWindowPanel;
    /**
     * One field per incoming window row; a row shows either the received segment's data or the
     * sequence number it is waiting for.
     */
    private JTextField[] inSegmentField;

    /**
     * Number of rows enabled in both window displays; starts at 1 and is overwritten from the
     * session in update. It must stay between 0 and 6, because the row loops use it as a bound
     * into the six-element row arrays.
     */
    private int windowSize;
    /**
     * Free space of the outgoing window; it is used only in the outgoing window's title and
     * tooltip, never to pick rows.
     */
    private int windowSpace;
    /**
     * Base sequence number for empty incoming rows: row i is labelled segmentNumberExpected + i,
     * so with a base of 4 and a window size of 3 the rows read Expected [4], Expected [5] and
     * Expected [6].
     */
    private int segmentNumberExpected;

    private JLabel pduDownToProcessLabel;
    private JTextField pduDownToProcessField;

    private JLabel pduUpProcessedLabel;
    private JTextField pduUpProcessedField;

    private JLabel sessionStateLabel;
    private JLabel sessionStateField;

    private JLabel pduDownToSendLabel;
    private JTextField pduDownToSendField;

    private JLabel pduUpToProcessLabel;
    private JTextField pduUpToProcessField;

    private JPanel processingPanel;
    private Border processingBorder;

    private JLabel messageSentOrReceivedLabel;
    private JLabel messageSentOrReceivedField;

    private JLabel activePortLabel;
    private JLabel activePortField;

    private JLabel inBoundSegmentTypeLabel;
    private JLabel inBoundSegmentTypeField;

    private JLabel inBoundSegmentCommentLabel;
    private JLabel inBoundSegmentCommentField;

    /**
     * Builds the whole component tree with fixed preferred sizes under left-aligned FlowLayouts,
     * so placement depends on widths wrapping inside each container. The two windows are drawn
     * after basicEdge, windowSize and windowSpace have values, because drawInWindow and
     * drawOutWindow read all three.
     */
    public viewTransportLayer(Color suppliedPanelColor, Border suppliedPanelBorder) {
        super();
        panelColor = suppliedPanelColor;
        panelBorder = suppliedPanelBorder;

        // Set before drawInWindow and drawOutWindow run, because they read these values; with a
        // size of 1 only row 0 of each window starts enabled.
        windowSize = 1;
        windowSpace = 1;

        segmentNumberExpected = 0;

        // Fixed 400 by 370 size; the 395-wide session and processing panels are sized to fit one
        // per line inside it.
        setPreferredSize(new Dimension(400, 370));
        setBackground(panelColor);
        setBorder(panelBorder);

        setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
        setToolTipText("<html><u><b>TRANSPORT LAYER:</b></u><br>Encapsulates Data into Segments and<BR>demultiplexes Segments into Data.</html>");

        panelLabel = new JLabel("L3: Transport");

        statusLabel = new JLabel("Status:");
        statusLabel.setPreferredSize(new Dimension(40, 18));
        // The status pair and the other hidden components below are revealed only by
        // setPanelEnabled(true).
        statusLabel.setVisible(false);
        // The initial text matches what setPanelEnabled(false) restores, so a disabled panel
        // always returns to this state.
        statusField = new JLabel("<HTML>[ON LINE]</HTML>");
        statusField.setPreferredSize(new Dimension(250, 18));
        statusField.setVisible(false);

        // Creates the message to be sent to next level.
        pduDownToProcessLabel = new JLabel("Down: In:");
        pduDownToProcessLabel.setPreferredSize(new Dimension(60, 18));
        pduDownToProcessLabel.setHorizontalAlignment(JLabel.RIGHT);
        pduDownToProcessLabel.setVisible(false);
        pduDownToProcessField = new JTextField("");
        pduDownToProcessField.setPreferredSize(new Dimension(115, 18));
        pduDownToProcessField.setToolTipText("Received PDU message from the Application Layer to be processed.");
        pduDownToProcessField.setHorizontalAlignment(JTextField.CENTER);
        pduDownToProcessField.setEditable(false);
        pduDownToProcessField.setVisible(false);

        // Creates the message to be processed when sent from the next level.
        pduUpProcessedLabel = new JLabel("Up:  Out:");
        pduUpProcessedLabel.setPreferredSize(new Dimension(60, 18));
        pduUpProcessedLabel.setHorizontalAlignment(JLabel.RIGHT);
        pduUpProcessedLabel.setVisible(false);

        pduUpProcessedField = new JTextField("");
        pduUpProcessedField.setPreferredSize(new Dimension(115, 18));
        pduUpProcessedField.setToolTipText("PDU message from the Transport Layer most recently processed.");
        pduUpProcessedField.setHorizontalAlignment(JTextField.CENTER);
        pduUpProcessedField.setEditable(false);
        pduUpProcessedField.setVisible(false);

        basicEdge = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
        // A placeholder title shown until the first update replaces the border with one titled by
        // the session's own state string.
        sessionBorder = BorderFactory.createTitledBorder(basicEdge, "Session:" + "[" + "UNREGISTERED" + "]");

        sessionPanel = new JPanel();
        sessionPanel.setPreferredSize(new Dimension(395, 225));
        sessionPanel.setBackground(panelColor);
        sessionPanel.setBorder(sessionBorder);
        sessionPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 1, 1));
        sessionPanel.setToolTipText("<html><big><u><b>Session</b></u></big><br><b>State: </b>Un-Initialised</HTML>");
        sessionPanel.setVisible(false);

        // Must come after basicEdge is created at the line above, since both draw methods build
        // their titled borders from it.
        inWindowPanel = drawInWindow();

        outWindowPanel = drawOutWindow();

        sessionStateLabel = new JLabel("Last Action: ");
        sessionStateLabel.setPreferredSize(new Dimension(80, 18));
        sessionStateLabel.setHorizontalAlignment(JLabel.RIGHT);
        sessionStateField = new JLabel("");
        sessionStateField.setPreferredSize(new Dimension(300, 18));
        sessionStateField.setHorizontalAlignment(JLabel.LEFT);

        messageSentOrReceivedLabel = new JLabel("Progress: ");
        messageSentOrReceivedLabel.setPreferredSize(new Dimension(80, 18));
        messageSentOrReceivedLabel.setHorizontalAlignment(JLabel.RIGHT);
        messageSentOrReceivedField = new JLabel("");
        messageSentOrReceivedField.setPreferredSize(new Dimension(300, 18));
        messageSentOrReceivedField.setHorizontalAlignment(JLabel.LEFT);

        // Create the Message to be processed.
        processingBorder = BorderFactory.createTitledBorder(basicEdge, "Received Segment Processing:");

        processingPanel = new JPanel();
        processingPanel.setPreferredSize(new Dimension(395, 70));
        processingPanel.setBackground(panelColor);
        processingPanel.setBorder(processingBorder);
        processingPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 1, 1));
        processingPanel.setToolTipText("<html><big><u><b>Segment Processing.</b></u></big><br><b>Function: </b>Forwards Segments To Associated<br>Session Receiving Sliding Window</HTML>");
        processingPanel.setVisible(false);

        // Sets transport layer active ports
        activePortLabel = new JLabel("Active Ports:");
        activePortLabel.setPreferredSize(new Dimension(145, 18));
        activePortLabel.setHorizontalAlignment(JLabel.RIGHT);
        // The initial text is restored by setPanelEnabled(false).
        activePortField = new JLabel("[NONE]");
        activePortField.setPreferredSize(new Dimension(200, 18));
        activePortField.setToolTipText("Ports Currently Active");
        activePortField.setHorizontalAlignment(JLabel.LEFT);

        inBoundSegmentTypeLabel = new JLabel("Segment Destination:");
        inBoundSegmentTypeLabel.setPreferredSize(new Dimension(145, 18));
        inBoundSegmentTypeLabel.setHorizontalAlignment(JLabel.RIGHT);
        inBoundSegmentTypeField = new JLabel("[NO SEGMENT]");
        inBoundSegmentTypeField.setPreferredSize(new Dimension(200, 18));
        inBoundSegmentTypeField.setToolTipText("Segment Type");
        inBoundSegmentTypeField.setHorizontalAlignment(JLabel.LEFT);

        inBoundSegmentCommentLabel = new JLabel("Action:");
        inBoundSegmentCommentLabel.setPreferredSize(new Dimension(145, 18));
        inBoundSegmentCommentLabel.setHorizontalAlignment(JLabel.RIGHT);
        inBoundSegmentCommentField = new JLabel("[WAITING]");
        inBoundSegmentCommentField.setPreferredSize(new Dimension(200, 18));
        inBoundSegmentCommentField.setToolTipText("Processing Action For Segment");
        inBoundSegmentCommentField.setHorizontalAlignment(JLabel.LEFT);

        // Sets Up the message processed next level up
        pduUpToProcessLabel = new JLabel("In:");
        pduUpToProcessLabel.setPreferredSize(new Dimension(60, 18));
        pduUpToProcessLabel.setHorizontalAlignment(JLabel.RIGHT);
        pduUpToProcessLabel.setVisible(false);

        pduUpToProcessField = new JTextField("");
        pduUpToProcessField.setPreferredSize(new Dimension(115, 18));
        pduUpToProcessField.setToolTipText("Received PDU message from the Network Layer to be processed.");
        pduUpToProcessField.setHorizontalAlignment(JTextField.CENTER);
        pduUpToProcessField.setEditable(false);
        pduUpToProcessField.setVisible(false);

        // Sets Up the message returned to next level down.
        pduDownToSendLabel = new JLabel("Out:");
        pduDownToSendLabel.setPreferredSize(new Dimension(60, 18));
        pduDownToSendLabel.setHorizontalAlignment(JLabel.RIGHT);
        pduDownToSendLabel.setVisible(false);

        pduDownToSendField = new JTextField("");
        pduDownToSendField.setPreferredSize(new Dimension(115, 18));
        pduDownToSendField.setToolTipText("PDU message from the Transport Layer most recently processed.");
        pduDownToSendField.setHorizontalAlignment(JTextField.CENTER);
        pduDownToSendField.setEditable(false);
        pduDownToSendField.setVisible(false);

        // Add SessionData display components
        sessionPanel.add(inWindowPanel);
        sessionPanel.add(outWindowPanel);

        sessionPanel.add(sessionStateLabel);
        sessionPanel.add(sessionStateField);

        sessionPanel.add(messageSentOrReceivedLabel);
        sessionPanel.add(messageSentOrReceivedField);

        // Add components to Transport layer
        add(panelLabel);
        add(statusLabel);
        add(statusField);
        add(pduUpProcessedLabel);
        add(pduUpProcessedField);
        add(pduDownToProcessLabel);
        add(pduDownToProcessField);
        add(sessionPanel);

        // Add Processing messages display components
        processingPanel.add(inBoundSegmentTypeLabel);
        processingPanel.add(inBoundSegmentTypeField);
        processingPanel.add(inBoundSegmentCommentLabel);
        processingPanel.add(inBoundSegmentCommentField);

        // Add Processing display components
        add(processingPanel);

        add(pduUpToProcessLabel);
        add(pduUpToProcessField);
        add(pduDownToSendLabel);
        add(pduDownToSendField);
    }

    /* Draw OUT sliding window on view */
    private JPanel drawOutWindow() {
        JPanel theWindowPanel = new JPanel();

        // Uses the current windowSize and windowSpace, which are both 1 when called from the
        // constructor; refreshOutWindow replaces this border on every update.
        outBorder = BorderFactory.createTitledBorder(basicEdge, "Window Out-Size:" + windowSize + " Space: " + windowSpace);
        theWindowPanel.setPreferredSize(new Dimension(251, 154));
        theWindowPanel.setBackground(panelColor);
        theWindowPanel.setBorder(outBorder);
        theWindowPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        // The literal size and space of 1 match the constructor's starting values;
        // refreshOutWindow rebuilds this tooltip from the real fields.
        theWindowPanel.setToolTipText("<html><big><u><b>Sliding Window</b></u></big><br><b>Window: </b>OUT</big><br><B>Size: </B> 1 <br><B>Space: </B>1</HTML>");

        // Creates Segment Column definition
        Dimension segmentColumnSize = new Dimension(115, 18);

        JLabel segmentLabel = new JLabel("Segment");
        segmentLabel.setHorizontalAlignment(JLabel.CENTER);
        segmentLabel.setPreferredSize(segmentColumnSize);

        // Creates Segment Column fields
        outSegmentField = new JTextField[6];

        for (int i = 0; i <= 5; i++) {
            outSegmentField[i] = new JTextField("No Segment");
            outSegmentField[i].setEditable(false);
            outSegmentField[i].setHorizontalAlignment(JTextField.CENTER);
            outSegmentField[i].setPreferredSize(segmentColumnSize);
        }

        // Set unused Windows to off
        for (int i = windowSize; i <= 5; i++) {
            outSegmentField[i].setEnabled(false);
            outSegmentField[i].setText("<Not Used>");
            outSegmentField[i].setToolTipText("<html><u><b>Sliding Window Entry</b></u><br><B>Segment Sent: </B>Not In Use</HTML>");
        }

        // Creates Sent Counter Column definition
        Dimension sentColumnSize = new Dimension(40, 18);

        JLabel sentLabel = new JLabel("Sent#");
        sentLabel.setHorizontalAlignment(JLabel.CENTER);
        sentLabel.setPreferredSize(sentColumnSize);

        // Creates Sent Counter Column fields
        outSentField = new JTextField[6];

        for (int i = 0; i <= 5; i++) {
            outSentField[i] = new JTextField("0");
            outSentField[i].setEditable(false);
            outSentField[i].setHorizontalAlignment(JTextField.CENTER);
            outSentField[i].setPreferredSize(sentColumnSize);
        }

        // Set unused Windows to off
        for (int i = windowSize; i <= 5; i++) {
            outSentField[i].setEnabled(false);
            outSentField[i].setText("-");
            outSentField[i].setToolTipText("<html><u><b>Sliding Window Entry</b></u><br><B>Segment Sent: </B>Not In Use</HTML>");
        }

        // Creates Age Column definition
        Dimension ageColumnSize = new Dimension(40, 18);

        JLabel ageLabel = new JLabel("Age#");
        ageLabel.setHorizontalAlignment(JLabel.CENTER);
        ageLabel.setPreferredSize(ageColumnSize);

        // Creates Age Column fields
        outAgeField = new JTextField[6];

        for (int i = 0; i <= 5; i++) {
            outAgeField[i] = new JTextField("0");
            outAgeField[i].setEditable(false);
            outAgeField[i].setHorizontalAlignment(JTextField.CENTER);
            outAgeField[i].setPreferredSize(ageColumnSize);
        }

        // Set unused Windows to off
        for (int i = windowSize; i <= 5; i++) {
            outAgeField[i].setEnabled(false);
            outAgeField[i].setText("-");
            outAgeField[i].setToolTipText("<html><u><b>Sliding Window Entry</b></u><br><B>Segment Age: </B>Not In Use</HTML>");
        }

        // Creates Acknowledged Column definition
        Dimension ackColumnSize = new Dimension(40, 18);

        JLabel ackLabel = new JLabel("ACK");
        ackLabel.setHorizontalAlignment(JLabel.CENTER);
        ackLabel.setPreferredSize(ackColumnSize);

        // Creates Acknowledged Column fields
        outAckField = new JTextField[6];

        for (int i = 0; i <= 5; i++) {
            outAckField[i] = new JTextField("No");
            outAckField[i].setEditable(false);
            outAckField[i].setHorizontalAlignment(JTextField.CENTER);
            outAckField[i].setPreferredSize(ackColumnSize);
        }

        // Set unused Windows to off
        for (int i = windowSize; i <= 5; i++) {
            outAckField[i].setEnabled(false);
            outAckField[i].setText("-");
            outAckField[i].setToolTipText("<html><u><b>Sliding Window Entry</b></u><br><B>Segment Acknowledged: </B>Not In Use</HTML>");
        }

        // Set used Windows to on
        for (int i = 0; i < windowSize; i++) {
            outAckField[i].setEnabled(true);
        }

        // Add Components to window panel
        theWindowPanel.add(segmentLabel);
        theWindowPanel.add(sentLabel);
        theWindowPanel.add(ageLabel);
        theWindowPanel.add(ackLabel);
        theWindowPanel.add(outSegmentField[0]);
        theWindowPanel.add(outSentField[0]);
        theWindowPanel.add(outAgeField[0]);
        theWindowPanel.add(outAckField[0]);
        theWindowPanel.add(outSegmentField[1]);
        theWindowPanel.add(outSentField[1]);
        theWindowPanel.add(outAgeField[1]);
        theWindowPanel.add(outAckField[1]);
        theWindowPanel.add(outSegmentField[2]);
        theWindowPanel.add(outSentField[2]);
        theWindowPanel.add(outAgeField[2]);
        theWindowPanel.add(outAckField[2]);
        theWindowPanel.add(outSegmentField[3]);
        theWindowPanel.add(outSentField[3]);
        theWindowPanel.add(outAgeField[3]);
        theWindowPanel.add(outAckField[3]);
        theWindowPanel.add(outSegmentField[4]);
        theWindowPanel.add(outSentField[4]);
        theWindowPanel.add(outAgeField[4]);
        theWindowPanel.add(outAckField[4]);
        theWindowPanel.add(outSegmentField[5]);
        theWindowPanel.add(outSentField[5]);
        theWindowPanel.add(outAgeField[5]);
        theWindowPanel.add(outAckField[5]);

        return theWindowPanel;
    }

    /* Draw IN sliding window on view */
    private JPanel drawInWindow() {
        JPanel theWindowPanel = new JPanel();

        inBorder = BorderFactory.createTitledBorder(basicEdge, "Window In-Size:" + windowSize);
        theWindowPanel.setPreferredSize(new Dimension(128, 154));
        theWindowPanel.setBackground(panelColor);
        theWindowPanel.setBorder(inBorder);
        theWindowPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        theWindowPanel.setToolTipText("<html><big><u><b>Sliding Window</b></u></big><br><b>Window: </b>IN</big><br><B>Size: </B>" + "1" + "</HTML>");

        // Creates Column definition
        Dimension columnSize = new Dimension(115, 18);

        JLabel segmentLabel = new JLabel("Segment");
        segmentLabel.setHorizontalAlignment(JLabel.CENTER);
        segmentLabel.setPreferredSize(columnSize);

        // Creates Component
        inSegmentField = new JTextField[6];

        for (int i = 0; i <= 5; i++) {
            // The row index doubles as the expected number here, because segmentNumberExpected is
            // still 0 when the constructor calls this.
            inSegmentField[i] = new JTextField("Expected [" + i + "]");
            inSegmentField[i].setEditable(false);
            inSegmentField[i].setHorizontalAlignment(JTextField.CENTER);
            inSegmentField[i].setPreferredSize(columnSize);
        }

        // Set unused Windows to off
        for (int i = windowSize; i <= 5; i++) {
            inSegmentField[i].setEnabled(false);
            inSegmentField[i].setText("<Not Used>");
            inSegmentField[i].setToolTipText("<html><u><b>Sliding Window Entry</b></u><br><B>Segment Expected: </B>Not In Use</HTML>");
        }

        // Set used Windows to on
        for (int i = 0; i < windowSize; i++) {
            inSegmentField[i].setEnabled(true);
        }

        // Add Components to window panel
        theWindowPanel.add(segmentLabel);
        theWindowPanel.add(inSegmentField[0]);
        theWindowPanel.add(inSegmentField[1]);
        theWindowPanel.add(inSegmentField[2]);
        theWindowPanel.add(inSegmentField[3]);
        theWindowPanel.add(inSegmentField[4]);
        theWindowPanel.add(inSegmentField[5]);

        return theWindowPanel;
    }

    // Refresh Out sliding window
    public void refreshOutWindow() {
        // Set OutSlidingWindow display
        outBorder = BorderFactory.createTitledBorder(basicEdge, "Window Out-Size:" + windowSize + " Space: " + windowSpace);
        outWindowPanel.setBorder(outBorder);
        outWindowPanel.setToolTipText("<html><big><u><b>Sliding Window</b></u></big><br><b>Window: </b>OUT</big><br>"
                + "<B>Size: </B>" + windowSize + " <br><B>Space: </B>" + windowSpace + "</HTML>");

        // Set unused Windows to off
        for (int i = windowSize; i <= 5; i++) {
            outSegmentField[i].setEnabled(false);
            outSentField[i].setEnabled(false);
            outAgeField[i].setEnabled(false);
            outAckField[i].setEnabled(false);
            outSegmentField[i].setText("<Not Used>");
            outSentField[i].setText("-");
            outAgeField[i].setText("-");
            outAckField[i].setText("-");
            outSegmentField[i].setToolTipText("<html><u><b>Sliding Window Entry</b></u><br><B>Segment Expected: </B>Not In Use</HTML>");
        }

        // Set used Windows to on
        for (int i = 0; i < windowSize; i++) {
            outSegmentField[i].setEnabled(true);
            outSentField[i].setEnabled(true);
            outAgeField[i].setEnabled(true);
            outAckField[i].setEnabled(true);
        }

        // Without a model only the enable states, title and tooltip change, and the enabled rows
        // keep whatever text they had.
        if (observableModelTransportLayer != null) {
            // The list is used only for its size, which bounds the entry lookups that follow.
            ArrayList listToDisplay = observableModelTransportLayer.getSession().getOutWindow().getTheWindow();

            for (int i = 0; i <= 5; i++) {
                // Rows disabled by the loops above keep their placeholders. For example, with
                // windowSize 3 only rows 0 to 2 are filled from the model, and rows 3 to 5 stay as
                // Not Used.
                if (outSegmentField[i].isEnabled()) {
                    // Rows past the end of the window list are shown as empty without calling
                    // getSegmentEntry for that index.
                    if (listToDisplay.size() > i) {
                        // The entry is fetched again through the full getter chain for each field
                        // below; all of these lookups read the same index i.
                        if (observableModelTransportLayer.getSession().getOutWindow().getSegmentEntry(i) != null) {
                            // Set Segment details
                            outSegmentField[i].setText(observableModelTransportLayer
                                    .getSession().getOutWindow().getSegmentEntry(i).getSegment().toString());
                            outSegmentField[i].setToolTipText(observableModelTransportLayer
                                    .getSession().getOutWindow().getSegmentEntry(i).getSegment().getToolTipText());

                            // Set Segment Sent details
                            outSentField[i].setText("" + observableModelTransportLayer
                                    .getSession().getOutWindow().getSegmentEntry(i).getSendcount());
                            outSentField[i].setToolTipText("<html><u><b>Sliding Window Entry</b></u><br><B>Segment Sent: </B>"
                                    + observableModelTransportLayer.getSession().getOutWindow().getSegmentEntry(i).getSendcount() + "</HTML>");

                            // Set Segment Age details
                            outAgeField[i].setText("" + observableModelTransportLayer
                                    .getSession().getOutWindow().getSegmentEntry(i).getAge());
                            outAgeField[i].setToolTipText("<html><u><b>Sliding Window Entry</b></u><br><B>Segment Age: </B>"
                                    + observableModelTransportLayer.getSession().getOutWindow().getSegmentEntry(i).getAge() + "</HTML>");

                            // Set Segment Acknowledged details
                            if (observableModelTransportLayer
                                    .getSession().getOutWindow().getSegmentEntry(i).getAckd() == true) {
                                outAckField[i].setText("Yes");
                                outAckField[i].setToolTipText("<html><u><b>Sliding Window Entry</b></u><br>Segment Acknowledged: </B>Yes</HTML>");
                            } else {
                                outAckField[i].setText("No");
                                outAckField[i].setToolTipText("<html><u><b>Sliding Window Entry</b></u><br>Segment Acknowledged: </B>No</HTML>");
                            }
                        } else // Set Segment details null
                        {
                            outSegmentField[i].setText("No Segment");
                            outSegmentField[i].setToolTipText("<html><u><b>Sliding Window Entry</b></u><br><B>Segment: </B>No Segment Sent</HTML>");

                            // Set Segment Sent details
                            outSentField[i].setText("0");
                            outSentField[i].setToolTipText("<html><u><b>Sliding Window Entry</b></u><br><B>Segment Sent: </B>No</HTML>");

                            // Set Segment Age details
                            outAgeField[i].setText("0");
                            outAgeField[i].setToolTipText("<html><u><b>Sliding Window Entry</b></u><br><B>Segment Age: </B>0</HTML>");

                            // Set Segment Acknowledged details
                            outAckField[i].setText("No");
                            outAckField[i].setToolTipText("<html><u><b>Sliding Window Entry</b></u><br><B>Segment Acknowledged: </B>No</HTML>");

                        }
                    } else // Set Segment details null
                    {
                        outSegmentField[i].setText("No Segment");
                        outSegmentField[i].setToolTipText("<html><u><b>Sliding Window Entry</b></u><br><B>Segment: </B>No Segment Sent</HTML>");

                        // Set Segment Sent details
                        outSentField[i].setText("0");
                        outSentField[i].setToolTipText("<html><u><b>Sliding Window Entry</b></u><br><B>Segment Sent: </B>No</HTML>");

                        // Set Segment Age details
                        outAgeField[i].setText("0");
                        outAgeField[i].setToolTipText("<html><u><b>Sliding Window Entry</b></u><br><B>Segment Age: </B>0</HTML>");

                        // Set Segment Acknowledged details
                        outAckField[i].setText("No");
                        outAckField[i].setToolTipText("<html><u><b>Sliding Window Entry</b></u><br><B>Segment Acknowledged: </B>No</HTML>");

                    }
                }
            }
        }
    }

    // Refresh IN sliding window
    public void refreshInWindow() {
        // Set InSlidingWindow display
        inBorder = BorderFactory.createTitledBorder(basicEdge, "Window In-Size:" + windowSize);
        inWindowPanel.setBorder(inBorder);
        inWindowPanel.setToolTipText("<html><big><u><b>Sliding Window</b></u></big><br><b>Window: </b>IN</big><br>"
                + "<B>Size: </B>" + windowSize + "</HTML>");

        // Set unused Windows to off
        for (int i = windowSize; i <= 5; i++) {
            inSegmentField[i].setEnabled(false);
            inSegmentField[i].setText("<Not Used>");
            inSegmentField[i].setToolTipText("<html><u><b>Sliding Window Entry</b></u><br><B>Segment Expected: </B>Not In Use</HTML>");
        }

        // Set used Windows to on
        for (int i = 0; i < windowSize; i++) {
            inSegmentField[i].setEnabled(true);
        }

        // Without a model the enabled rows keep their previous text; only the enable states, title
        // and tooltip are updated.
        if (observableModelTransportLayer != null) {
            ArrayList listToDisplay = observableModelTransportLayer.getSession().getInWindow().getTheWindow();

            for (int i = 0; i <= 5; i++) {
                if (inSegmentField[i].isEnabled()) {
                    // The size check keeps getSegment from being asked for an index past the end
                    // of the window list.
                    if (listToDisplay.size() > i) {
                        if (observableModelTransportLayer.getSession().getInWindow().getSegment(i) != null) {
                            // A received segment is displayed by its push data, not by toString as
                            // in the outgoing window.
                            inSegmentField[i].setText(observableModelTransportLayer
                                    .getSession().getInWindow().getSegment(i).getPshData());
                            inSegmentField[i].setToolTipText(observableModelTransportLayer
                                    .getSession().getInWindow().getSegment(i).getToolTipText());
                        } else {
                            // Null slots and slots past the list end are labelled the same way,
                            // counted from the next expected number plus the row offset.
                            inSegmentField[i].setText("Expected [" + (segmentNumberExpected + i) + "]");
                            inSegmentField[i].setToolTipText("<html><u><b>Sliding Window Entry</b></u><br><B>Segment: </B>Not Received (Expected: "
                                    + (segmentNumberExpected + i) + ")</HTML>");
                        }
                    } else {
                        inSegmentField[i].setText("Expected [" + (segmentNumberExpected + i) + "]");
                        inSegmentField[i].setToolTipText("<html><u><b>Sliding Window Entry</b></u><br><B>Segment: </B>Not Received (Expected: "
                                + (segmentNumberExpected + i) + ")</HTML>");
                    }
                }
            }
        }
    }

    /**
     * Enabling only makes the hidden components visible and leaves their text as it is. Disabling
     * hides them and restores the constructor's texts and tooltips for the status, processing and
     * PDU fields. It does not reset the window rows, the session border or the last-action and
     * progress labels; those keep their old values until the next update rewrites them.
     */
    public void setPanelEnabled(boolean isEnabled) {
        if (isEnabled) {
            statusLabel.setVisible(true);
            statusField.setVisible(true);

            sessionPanel.setVisible(true);

            processingPanel.setVisible(true);

            pduDownToProcessLabel.setVisible(true);
            pduDownToProcessField.setVisible(true);

            pduUpProcessedLabel.setVisible(true);
            pduUpProcessedField.setVisible(true);

            pduUpToProcessLabel.setVisible(true);
            pduUpToProcessField.setVisible(true);

            pduDownToSendLabel.setVisible(true);
            pduDownToSendField.setVisible(true);
        } else {
            statusLabel.setVisible(false);
            statusField.setVisible(false);
            statusField.setText("<HTML>[ON LINE]</HTML>");
            // Reset to the constructor's placeholder, along with the two processing fields below,
            // so a re-enabled panel shows no stale segment.
            activePortField.setText("[NONE]");
            inBoundSegmentTypeField.setText("[NO SEGMENT]");
            inBoundSegmentCommentField.setText("[WAITING]");

            processingPanel.setVisible(false);

            pduDownToProcessLabel.setVisible(false);
            pduDownToProcessField.setVisible(false);

            pduUpProcessedLabel.setVisible(false);
            pduUpProcessedField.setVisible(false);

            pduUpToProcessLabel.setVisible(false);
            pduUpToProcessField.setVisible(false);

            pduDownToSendLabel.setVisible(false);
            pduDownToSendField.setVisible(false);

            sessionPanel.setVisible(false);
            // Restores the uninitialised tooltip, but the session border title is left as the last
            // update set it.
            sessionPanel.setToolTipText("<html><big><u><b>Session</b></u></big><br><b>State: </b>Un-Initialised</HTML>");
            pduDownToProcessField.setText("");
            pduDownToProcessField.setToolTipText("Received PDU message from the software to be processed.");
            pduUpProcessedField.setText("");
            pduUpProcessedField.setToolTipText("PDU message from the Transport Layer most recently processed.");
            pduUpToProcessField.setText("");
            pduUpToProcessField.setToolTipText("Received PDU message from the software to be processed.");
            pduDownToSendField.setText("");
            pduDownToSendField.setToolTipText("PDU message from the Transport Layer most recently processed.");

        }
    }

    /**
     * Only stores the reference that update compares against; it does not call addObserver, so
     * notifications arrive only if the view is registered with the model elsewhere.
     */
    public void defineObservedModelTransportLayer(modelTransportLayer passedObservableModelTransportLayer) {
        observableModelTransportLayer = passedObservableModelTransportLayer;
    }

    /**
     * Ignores any Observable other than the stored model, and ignores arg. The window fields are
     * read before refreshInWindow and refreshOutWindow run because both methods draw from them.
     * The four PDU pairs each show the object's toString and tooltip, or clear to the default
     * tooltip when the model returns null. The session and processing borders are rebuilt from
     * fresh model strings on every call.
     */
    public void update(Observable observedModelTransportLayer, Object arg) {
        if (observableModelTransportLayer == observedModelTransportLayer) {
            statusField.setText(observableModelTransportLayer.getStringState());

            // One session window size drives both displays, so the incoming and outgoing windows
            // always enable the same number of rows.
            windowSize = observableModelTransportLayer.getSession().getWindowSize();
            windowSpace = observableModelTransportLayer.getSession().getOutWindow().getWindowSpace();

            // This becomes the base for the Expected [n] labels that refreshInWindow draws in
            // empty incoming rows.
            segmentNumberExpected = observableModelTransportLayer.getSession().getInWindow().getNextSegmentExpected();
            refreshInWindow();
            refreshOutWindow();

            inBoundSegmentTypeField.setText(observableModelTransportLayer.getInBoundSegmentType());
            inBoundSegmentCommentField.setText(observableModelTransportLayer.getInBoundSegmentComment());

            // The application PDU waiting to go down is shown in the Down: In: field; null clears
            // it.
            if (observableModelTransportLayer.getApplicationPduToProcess() != null) {
                pduDownToProcessField.setText(observableModelTransportLayer
                        .getApplicationPduToProcess().toString());
                pduDownToProcessField.setToolTipText(observableModelTransportLayer
                        .getApplicationPduToProcess().getToolTipText());
            } else {
                pduDownToProcessField.setText("");
            pduDownToProcessField.setToolTipText("Received PDU message from the Application Layer to be processed.");
            }

            // The application PDU passed up is shown in the Up: Out: field.
            if (observableModelTransportLayer.getApplicationPduToSend() != null) {
                pduUpProcessedField.setText(observableModelTransportLayer.getApplicationPduToSend().toString());
                pduUpProcessedField.setToolTipText(observableModelTransportLayer.getApplicationPduToSend().getToolTipText());
            } else {
                pduUpProcessedField.setText("");
            pduUpProcessedField.setToolTipText("PDU message from the Transport Layer most recently processed.");
            }

            // The segment going down to the network side fills the Out: field at the bottom of the
            // panel.
            if (observableModelTransportLayer.getSegmentToSend() != null) {
                pduDownToSendField.setText(observableModelTransportLayer.getSegmentToSend().toString());
                pduDownToSendField.setToolTipText(observableModelTransportLayer.getSegmentToSend().getToolTipText());
            } else {
                pduDownToSendField.setText("");
            pduDownToSendField.setToolTipText("PDU message from the Transport Layer most recently processed.");
            }

            // The segment received from the network side fills the In: field at the bottom of the
            // panel.
            if (observableModelTransportLayer.getSegmentToProcess() != null) {
                pduUpToProcessField.setText(observableModelTransportLayer.getSegmentToProcess().toString());
                pduUpToProcessField.setToolTipText(observableModelTransportLayer.getSegmentToProcess().getToolTipText());
            } else {
                pduUpToProcessField.setText("");
            pduUpToProcessField.setToolTipText("Received PDU message from the Network Layer to be processed.");
            }

            // Set session details
            sessionBorder = BorderFactory.createTitledBorder(basicEdge, observableModelTransportLayer.getSession().getSessionState());
            sessionPanel.setBorder(sessionBorder);
            sessionPanel.setToolTipText(observableModelTransportLayer.getSession().getSessionToolTipText());
            sessionStateField.setText(observableModelTransportLayer.getSession().getSessionComment());
            messageSentOrReceivedField.setText(observableModelTransportLayer.getSession().getMessageSentOrReceived());

            //Set Segment Processing title including active port numbers
            String portString = observableModelTransportLayer.getActivePorts();
            processingBorder = BorderFactory.createTitledBorder(basicEdge, "Received Segment Processing. Active Ports: " + portString);
            processingPanel.setBorder(processingBorder);
        }
    }
}
