/*
 * Shows the live state of a two-port router in a Swing panel, split into a network-layer section
 * stacked above a data-link-layer section. The constructor sets up the shared borders and sizes,
 * then calls the two builder methods, which create every display component and keep references to
 * them in fields. After defineObservedModelRouter binds a modelRouter, each update call from that
 * model reads its port addresses, routing table, packets, PDUs, target ports and actions, and
 * copies them into those components. Updates from any other Observable are ignored, so nothing
 * changes until a model is bound.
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
 * Read-only view that acts as an Observer; every text field is non-editable, so the only way its
 * contents change is through update pulling values from the bound model.
 */
public class viewRouter extends JPanel implements Observer {

	/**
	 * Model whose notifications this view acts on. It stays null until defineObservedModelRouter
	 * runs, and update compares against it by identity.
	 */
	private modelRouter observableModelRouter;

	private JPanel viewableAreaDataLinkLayer;
	private JPanel viewableAreaNetworkLayer;

	/**
	 * Shared decorations and sizes. The constructor must set these before calling the builder
	 * methods, because both builders read them; the one titled border instance is placed on both
	 * port-detail panels.
	 */
	private Border basicEdge;
	private Border portDetialsBorder;
	private Dimension pduFieldSize;
	private Dimension labelSize;
	private Dimension smallLabelSize;

	// Data Link Layer View Fields:
	private JLabel routerDataLinkLabel;
	private JLabel port0DataLinkLabel;
	private JLabel port1DataLinkLabel;

	private JPanel portDetailsPanel;
	private JTextField macAddressFieldPort0;
	private JTextField macAddressFieldPort1;
	private JLabel macAddressLabel;

	private JPanel dataLinkInProcessingPanel;
	private JPanel dataLinkOutProcessingPanel;

	private JLabel leftToRightInLabel;
	private JLabel rightToLeftInLabel;
	private JTextField leftToRightInField;
	private JTextField rightToLeftInField;

	private JLabel leftToRightOutLabel;
	private JLabel rightToLeftOutLabel;
	private JTextField leftToRightOutField;
	private JTextField rightToLeftOutField;

	private JLabel leftToRightInActionLabel;
	private JLabel leftToRightInActionField;
	private JLabel rightToLeftInActionLabel;
	private JLabel rightToLeftInActionField;
	// END Data Link Layer View Fields:

	// Network Layer View Fields:
	private JLabel routerNetworkLabel;
	private JLabel port0DNetworkLabel;
	private JLabel port1NetworkLabel;

	// Port Details Network Layer:
	private JPanel portDetailsNetworkPanel;

	private JTextField ipAddressFieldPort0;
	private JTextField ipAddressFieldPort1;
	private JLabel ipAddressLabel;

	private JLabel addressTableLabel;
	private JTextField addressTableField;

	// Network Layer Processing:
	private JPanel networkProcessingPanel;

	private JLabel leftToRightPacketInLabel;
	private JTextField leftToRightPacketInField;

	private JLabel leftToRightPacketTargetPortLabel;
	private JTextField leftToRightPacketTargetPortField;

	private JLabel rightToLeftPacketInLabel;
	private JTextField rightToLeftPacketInField;

	private JLabel rightToLeftPacketTargetPortLabel;
	private JTextField rightToLeftPacketTargetPortField;

	// Network Layer Packet Out Panel:
	private JPanel networkLayerOutPanel;

	private JLabel leftToRightPacketOutLabel;
	private JLabel rightToLeftPacketOutLabel;
	private JTextField leftToRightPacketOutField;
	private JTextField rightToLeftPacketOutField;
	// END Network Layer View Fields.

	public viewRouter() {
		// Height 410 equals the network panel's 220 plus the data-link panel's 190. Width 464
		// cannot hold two 400-wide panels side by side, so the zero-gap FlowLayout puts them in
		// one column with no space between.
		setPreferredSize(new Dimension(464, 410));
		setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

		basicEdge = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
		portDetialsBorder = BorderFactory.createTitledBorder(basicEdge, "Configuration Details:");

		pduFieldSize = new Dimension(115, 18);
		labelSize = new Dimension(70, 18);
		smallLabelSize = new Dimension(60, 18);

		// The data-link panel is built first but added second, so the network layer appears on top
		// and the data-link layer below it; add order alone sets the vertical order.
		viewableAreaDataLinkLayer = getDataLinkLayer();
		viewableAreaNetworkLayer = getNetworkLayer();

		add(viewableAreaNetworkLayer);
		add(viewableAreaDataLinkLayer);
	}

	/**
	 * Builds the data-link section and stores each component it creates in a field. Every call
	 * makes new components and overwrites those fields, so update only reaches the components from
	 * the most recent call.
	 */
	public JPanel getDataLinkLayer() {

		Color dataLinkLayerBackground = new Color(210, 220, 255);
		JPanel thePanel = new JPanel();
		// The rows inside are 18 + 50 + 67 + 47 = 182 pixels tall with no vertical gap, which fits
		// within the 190 given here.
		thePanel.setPreferredSize(new Dimension(400, 190));
		thePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		thePanel.setBackground(dataLinkLayerBackground);
		// Left-aligned FlowLayout wraps to a new row whenever the next component would not fit.
		// The three 100/185/100 top labels share one row, and each 392-wide sub-panel then fills a
		// row by itself.
		thePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
		thePanel.setToolTipText("<html>"
				+ "<u><b>Data Link Layer:</b></u><br>" + "<B>Function: </B>Demultiplexes Frames Into Packets for the Router To Process<br>"
				+ "& Encapusulates Packets Into Frames for transmission.<BR>" + "The Router's Data-Link Layer automatically responds to ARP requests using a cache of stored<br>"
						+ "addresses called the Routing Table." + "</html>");

		// Label Borders:
		Border dataLinkInProcessingBorder = BorderFactory.createTitledBorder(basicEdge, "Data-Link Layer In Processing:");

		Border dataLinkOutProcessingBorder = BorderFactory.createTitledBorder(basicEdge, "Data-Link Layer Out:");

		// Top Row:
		routerDataLinkLabel = new JLabel("Router (L1: Data-Link Layer)");
		routerDataLinkLabel.setPreferredSize(new Dimension(185, 18));
		routerDataLinkLabel.setHorizontalAlignment(SwingConstants.CENTER);

		// Although created after the router label, this label is added first (see the add calls
		// near the end), so Port 0 sits at the left and Port 1 at the right.
		port0DataLinkLabel = new JLabel("<< Port 0");
		port0DataLinkLabel.setPreferredSize(new Dimension(100, 18));
		port0DataLinkLabel.setHorizontalAlignment(SwingConstants.LEFT);

		port1DataLinkLabel = new JLabel("Port 1 >>");
		port1DataLinkLabel.setPreferredSize(new Dimension(100, 18));
		port1DataLinkLabel.setHorizontalAlignment(SwingConstants.RIGHT);

		// Second Row:
		portDetailsPanel = new JPanel();
		portDetailsPanel.setPreferredSize(new Dimension(392, 50));
		portDetailsPanel.setBackground(dataLinkLayerBackground);
		portDetailsPanel.setBorder(portDetialsBorder);
		portDetailsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));

		// Starts empty and non-editable; update fills it only while the model reports the router
		// as configured.
		macAddressFieldPort0 = new JTextField("");
		macAddressFieldPort0.setPreferredSize(pduFieldSize);
		macAddressFieldPort0.setToolTipText("MAC Address Of Port 0");
		macAddressFieldPort0.setHorizontalAlignment(SwingConstants.CENTER);
		macAddressFieldPort0.setEditable(false);

		macAddressFieldPort1 = new JTextField("");
		macAddressFieldPort1.setPreferredSize(pduFieldSize);
		macAddressFieldPort1.setToolTipText("MAC Address Of Port 1");
		macAddressFieldPort1.setHorizontalAlignment(SwingConstants.CENTER);
		macAddressFieldPort1.setEditable(false);

		// Added between the two MAC fields so that each address sits on the side of the port it
		// belongs to.
		macAddressLabel = new JLabel("< Port MAC Addresses >");

		// Add Fields To Port Details Panel:
		portDetailsPanel.add(macAddressFieldPort0);
		portDetailsPanel.add(macAddressLabel);
		portDetailsPanel.add(macAddressFieldPort1);

		// Next Row:
		dataLinkInProcessingPanel = new JPanel();
		// 67 pixels allows two lines of content. One direction uses 70 + 115 + 45 + 140 = 370
		// pixels plus gaps, so the next "Port 1 In" label does not fit and wraps onto a second
		// line.
		dataLinkInProcessingPanel.setPreferredSize(new Dimension(392, 67));
		dataLinkInProcessingPanel.setBackground(dataLinkLayerBackground);
		dataLinkInProcessingPanel.setBorder(dataLinkInProcessingBorder);
		dataLinkInProcessingPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));

		leftToRightInLabel = new JLabel(">> Port 0 In:");
		leftToRightInLabel.setPreferredSize(labelSize);

		rightToLeftInLabel = new JLabel("<< Port 1 In:");
		rightToLeftInLabel.setPreferredSize(labelSize);

		// The tooltip begins as "No PDU"; update later replaces it with the PDU's own tooltip, or
		// with "NO PDU" when the slot is empty.
		leftToRightInField = new JTextField();
		leftToRightInField.setPreferredSize(pduFieldSize);
		leftToRightInField.setToolTipText("No PDU");
		leftToRightInField.setHorizontalAlignment(SwingConstants.CENTER);
		leftToRightInField.setEditable(false);

		rightToLeftInField = new JTextField();
		rightToLeftInField.setPreferredSize(pduFieldSize);
		rightToLeftInField.setToolTipText("No PDU");
		rightToLeftInField.setHorizontalAlignment(SwingConstants.CENTER);
		rightToLeftInField.setEditable(false);

		leftToRightInActionLabel = new JLabel("Action: ");
		leftToRightInActionLabel.setPreferredSize(new Dimension(45, 18));
		leftToRightInActionLabel.setHorizontalAlignment(SwingConstants.RIGHT);

		// Holds "[WAITING]" until the first update, which replaces it with whatever action text
		// the model supplies for this direction.
		leftToRightInActionField = new JLabel("[WAITING]");
		leftToRightInActionField.setPreferredSize(new Dimension(140, 18));
		leftToRightInActionField.setHorizontalAlignment(SwingConstants.LEFT);

		rightToLeftInActionLabel = new JLabel("Action: ");
		rightToLeftInActionLabel.setPreferredSize(new Dimension(45, 18));
		rightToLeftInActionLabel.setHorizontalAlignment(SwingConstants.RIGHT);

		rightToLeftInActionField = new JLabel("[WAITING]");
		rightToLeftInActionField.setPreferredSize(new Dimension(140, 18));
		rightToLeftInActionField.setHorizontalAlignment(SwingConstants.LEFT);

		// Add Fields To In-Processing Panel:
		dataLinkInProcessingPanel.add(leftToRightInLabel);
		dataLinkInProcessingPanel.add(leftToRightInField);
		dataLinkInProcessingPanel.add(leftToRightInActionLabel);
		dataLinkInProcessingPanel.add(leftToRightInActionField);
		dataLinkInProcessingPanel.add(rightToLeftInLabel);
		dataLinkInProcessingPanel.add(rightToLeftInField);
		dataLinkInProcessingPanel.add(rightToLeftInActionLabel);
		dataLinkInProcessingPanel.add(rightToLeftInActionField);

		// Last Row:
		dataLinkOutProcessingPanel = new JPanel();
		// The outgoing row fits on one line: 70 + 115 + 45 + 115 pixels plus the chevron label.
		dataLinkOutProcessingPanel.setPreferredSize(new Dimension(392, 47));
		dataLinkOutProcessingPanel.setBackground(dataLinkLayerBackground);
		dataLinkOutProcessingPanel.setBorder(dataLinkOutProcessingBorder);
		dataLinkOutProcessingPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));

		// Fields named leftToRight are shown with a "P0" caption and those named rightToLeft with
		// "P1"; update fills each field by its name, so keep the captions and names together when
		// rearranging this row.
		leftToRightOutLabel = new JLabel("<< P0 Out:");
		leftToRightOutLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		leftToRightOutLabel.setPreferredSize(labelSize);

		rightToLeftOutLabel = new JLabel("P1 Out: ");
		rightToLeftOutLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		rightToLeftOutLabel.setPreferredSize(new Dimension(45, 18));

		leftToRightOutField = new JTextField();
		leftToRightOutField.setPreferredSize(pduFieldSize);
		leftToRightOutField.setToolTipText("No PDU");
		leftToRightOutField.setHorizontalAlignment(SwingConstants.CENTER);
		leftToRightOutField.setEditable(false);

		rightToLeftOutField = new JTextField();
		rightToLeftOutField.setPreferredSize(pduFieldSize);
		rightToLeftOutField.setToolTipText("No PDU");
		rightToLeftOutField.setHorizontalAlignment(SwingConstants.CENTER);
		rightToLeftOutField.setEditable(false);

		// Kept as a local because the chevron is fixed decoration that update never changes.
		JLabel rightToLeftOutLabelChevron = new JLabel(" >>");

		// Add Fields To Out-Processing Panel:
		dataLinkOutProcessingPanel.add(leftToRightOutLabel);
		dataLinkOutProcessingPanel.add(leftToRightOutField);
		dataLinkOutProcessingPanel.add(rightToLeftOutLabel);
		dataLinkOutProcessingPanel.add(rightToLeftOutField);
		dataLinkOutProcessingPanel.add(rightToLeftOutLabelChevron);

		// Add Elements to the panel:
		thePanel.add(port0DataLinkLabel);
		thePanel.add(routerDataLinkLabel);
		thePanel.add(port1DataLinkLabel);
		thePanel.add(portDetailsPanel);
		thePanel.add(dataLinkInProcessingPanel);
		thePanel.add(dataLinkOutProcessingPanel);

		return thePanel;
	}

	/**
	 * Builds the network-layer section in the same way as the data-link builder, with its own
	 * green background, and reassigns the network-layer fields on every call.
	 */
	public JPanel getNetworkLayer() {

		Color networkLayerBackground = new Color(210, 255, 200);
		Border networkLayerOutBorder = BorderFactory.createTitledBorder(basicEdge, "Network Layer Out:");

		JPanel thePanel = new JPanel();
		// Rows of 18 + 70 + 70 + 47 = 205 pixels plus the 2-pixel vertical gaps fit within the 220
		// given here.
		thePanel.setPreferredSize(new Dimension(400, 220));
		thePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		thePanel.setBackground(networkLayerBackground);
		thePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
		thePanel.setToolTipText("<html>"
				+ "<u><b>Router:</b></u><br>" + "The Router keeps a record of which Host's IP addresses are rechable via each physical port on<BR>"
						+ "the Router. This information is used to forward Packets efficiently to thier intended destination." + "</HTML>");

		// Top Row:
		routerNetworkLabel = new JLabel("Router (L2:Network Layer)");
		routerNetworkLabel.setPreferredSize(new Dimension(185, 18));
		routerNetworkLabel.setHorizontalAlignment(SwingConstants.CENTER);

		port0DNetworkLabel = new JLabel("<< Port 0");
		port0DNetworkLabel.setPreferredSize(new Dimension(100, 18));
		port0DNetworkLabel.setHorizontalAlignment(SwingConstants.LEFT);

		port1NetworkLabel = new JLabel("Port 1 >>");
		port1NetworkLabel.setPreferredSize(new Dimension(100, 18));
		port1NetworkLabel.setHorizontalAlignment(SwingConstants.RIGHT);

		// Second Row:
		portDetailsNetworkPanel = new JPanel();
		// Two lines inside the 70-pixel height: the IP fields with their caption on the first,
		// then the 100-wide table label and 268-wide table field (368 together) wrapping onto the
		// second.
		portDetailsNetworkPanel.setPreferredSize(new Dimension(392, 70));
		portDetailsNetworkPanel.setBackground(networkLayerBackground);
		portDetailsNetworkPanel.setBorder(portDetialsBorder);
		portDetailsNetworkPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 3, 3));

		ipAddressFieldPort0 = new JTextField("");
		ipAddressFieldPort0.setPreferredSize(pduFieldSize);
		ipAddressFieldPort0.setToolTipText("IP Address Of Port 0");
		ipAddressFieldPort0.setHorizontalAlignment(SwingConstants.CENTER);
		ipAddressFieldPort0.setEditable(false);

		ipAddressFieldPort1 = new JTextField("");
		ipAddressFieldPort1.setPreferredSize(pduFieldSize);
		ipAddressFieldPort1.setToolTipText("IP Address Of Port 1");
		ipAddressFieldPort1.setHorizontalAlignment(SwingConstants.CENTER);
		ipAddressFieldPort1.setEditable(false);

		ipAddressLabel = new JLabel("  < Port IP Addresses >  ");

		addressTableLabel = new JLabel("IP Routing Table: ");
		addressTableLabel.setPreferredSize(new Dimension(100, 18));
		addressTableLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		addressTableLabel.setToolTipText("<html>"
				+ "<u><b>Routing Table:</b></u><br>" + "Records which IP Addresses are accessible through each physical port on the router.<BR>"
				+ "Used to forward Packets to theit destination using the IP Address." + "</HTML>");

		// "NO RECORDS" is shown only until the first update, which always overwrites this text and
		// tooltip with the model's routing-table strings.
		addressTableField = new JTextField("NO RECORDS");
		addressTableField.setPreferredSize(new Dimension(268, 18));
		addressTableField.setEditable(false);
		addressTableField.setToolTipText("<html>"
				+ "<u><b>Routing Table:</b></u><br>" + "Records which IP Addresses are accessible through each physical port on the router.<BR>"
				+ "Used to forward Packets to theit destination using the IP Address." + "</HTML>");

		// Add Elements To Panel:
		portDetailsNetworkPanel.add(ipAddressFieldPort0);
		portDetailsNetworkPanel.add(ipAddressLabel);
		portDetailsNetworkPanel.add(ipAddressFieldPort1);
		portDetailsNetworkPanel.add(addressTableLabel);
		portDetailsNetworkPanel.add(addressTableField);

		// Packet Processing:
		Border packetProcessingBorder = BorderFactory.createTitledBorder(basicEdge, "Packet Processing:");

		networkProcessingPanel = new JPanel();
		// Each direction takes one line: a caption, a 115-wide packet field, "Target Port:" and a
		// 45-wide port field. The second caption therefore wraps, which gives two lines in the
		// 70-pixel height.
		networkProcessingPanel.setPreferredSize(new Dimension(392, 70));
		networkProcessingPanel.setBackground(networkLayerBackground);
		networkProcessingPanel.setBorder(packetProcessingBorder);
		networkProcessingPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 0));

		leftToRightPacketInLabel = new JLabel("  >>  (Port 0)  Packet In: ");

		leftToRightPacketInField = new JTextField();
		leftToRightPacketInField.setPreferredSize(new Dimension(115, 18));
		leftToRightPacketInField.setEditable(false);
		leftToRightPacketInField.setHorizontalAlignment(SwingConstants.CENTER);
		leftToRightPacketInField.setToolTipText("No Packet");

		leftToRightPacketTargetPortLabel = new JLabel("Target Port:");

		// The target-port fields get text from the model's port targets on every update, but their
		// "No Packet" tooltips are never changed.
		leftToRightPacketTargetPortField = new JTextField();
		leftToRightPacketTargetPortField.setPreferredSize(new Dimension(45, 18));
		leftToRightPacketTargetPortField.setEditable(false);
		leftToRightPacketTargetPortField.setHorizontalAlignment(SwingConstants.CENTER);
		leftToRightPacketTargetPortField.setToolTipText("No Packet");

		rightToLeftPacketInLabel = new JLabel("  <<  (Port 1)  Packet In: ");

		rightToLeftPacketInField = new JTextField();
		rightToLeftPacketInField.setPreferredSize(new Dimension(115, 18));
		rightToLeftPacketInField.setEditable(false);
		rightToLeftPacketInField.setHorizontalAlignment(SwingConstants.CENTER);
		rightToLeftPacketInField.setToolTipText("No Frame");

		rightToLeftPacketTargetPortLabel = new JLabel("Target Port:");

		rightToLeftPacketTargetPortField = new JTextField();
		rightToLeftPacketTargetPortField.setPreferredSize(new Dimension(45, 18));
		rightToLeftPacketTargetPortField.setEditable(false);
		rightToLeftPacketTargetPortField.setHorizontalAlignment(SwingConstants.CENTER);
		rightToLeftPacketTargetPortField.setToolTipText("No Packet");

		// Add Field To Panel:
		networkProcessingPanel.add(leftToRightPacketInLabel);
		networkProcessingPanel.add(leftToRightPacketInField);
		networkProcessingPanel.add(leftToRightPacketTargetPortLabel);
		networkProcessingPanel.add(leftToRightPacketTargetPortField);
		networkProcessingPanel.add(rightToLeftPacketInLabel);
		networkProcessingPanel.add(rightToLeftPacketInField);
		networkProcessingPanel.add(rightToLeftPacketTargetPortLabel);
		networkProcessingPanel.add(rightToLeftPacketTargetPortField);

		// Last Row:
		networkLayerOutPanel = new JPanel();
		networkLayerOutPanel.setPreferredSize(new Dimension(392, 47));
		networkLayerOutPanel.setBackground(networkLayerBackground);
		networkLayerOutPanel.setBorder(networkLayerOutBorder);
		networkLayerOutPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));

		leftToRightPacketOutLabel = new JLabel("<< P0 Out:");
		leftToRightPacketOutLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		leftToRightPacketOutLabel.setPreferredSize(labelSize);

		rightToLeftPacketOutLabel = new JLabel("P1 Out: ");
		rightToLeftPacketOutLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		rightToLeftPacketOutLabel.setPreferredSize(new Dimension(45, 18));

		leftToRightPacketOutField = new JTextField();
		leftToRightPacketOutField.setPreferredSize(pduFieldSize);
		leftToRightPacketOutField.setToolTipText("No PDU");
		leftToRightPacketOutField.setHorizontalAlignment(SwingConstants.CENTER);
		leftToRightPacketOutField.setEditable(false);

		rightToLeftPacketOutField = new JTextField();
		rightToLeftPacketOutField.setPreferredSize(pduFieldSize);
		rightToLeftPacketOutField.setToolTipText("No PDU");
		rightToLeftPacketOutField.setHorizontalAlignment(SwingConstants.CENTER);
		rightToLeftPacketOutField.setEditable(false);

		// A separate chevron instance, because one Swing component can belong to only one
		// container at a time; re-adding the data-link one would take it out of that panel.
		JLabel rightToLeftOutLabelChevron = new JLabel(" >>");

		// Add Fields To Out-Processing Panel:
		networkLayerOutPanel.add(leftToRightPacketOutLabel);
		networkLayerOutPanel.add(leftToRightPacketOutField);
		networkLayerOutPanel.add(rightToLeftPacketOutLabel);
		networkLayerOutPanel.add(rightToLeftPacketOutField);
		networkLayerOutPanel.add(rightToLeftOutLabelChevron);

		// Add Elements to base Network Layer View Panel:
		thePanel.add(port0DNetworkLabel);
		thePanel.add(routerNetworkLabel);
		thePanel.add(port1NetworkLabel);
		thePanel.add(portDetailsNetworkPanel);
		thePanel.add(networkProcessingPanel);
		thePanel.add(networkLayerOutPanel);

		return thePanel;
	}

	/**
	 * Sets which model update responds to. Call it with the same instance that will send
	 * notifications, because update uses an identity check; binding a new model switches the view
	 * to it from the next notification on.
	 */
	public void defineObservedModelRouter(modelRouter passedObservableModelRouter) {
		observableModelRouter = passedObservableModelRouter;
	}

	/**
	 * Refreshes every dynamic component from the bound model on each notification. The arg value
	 * is not used; all data is read back from the model through its getters.
	 */
	@Override
	public void update(Observable observedModelRouter, Object arg) {
		if (observableModelRouter == observedModelRouter) {// only react to the router model this view is bound to

			// Port addresses are written only while the router is configured. Before that the four
			// address fields keep their empty initial text, and if the model later stops reporting
			// configured they keep whatever text they last held.
			if (observableModelRouter.getRouterIsConfigured()) {
				ipAddressFieldPort0.setText(observableModelRouter.getPort0IpAddress().toString());
				ipAddressFieldPort0.setToolTipText(observableModelRouter.getPort0IpAddress().getToolTipText());

				macAddressFieldPort0.setText(observableModelRouter.getPort0MacAddress().toString());
				macAddressFieldPort0.setToolTipText(observableModelRouter.getPort0MacAddress().getToolTipText());

				ipAddressFieldPort1.setText(observableModelRouter.getPort1IpAddress().toString());
				ipAddressFieldPort1.setToolTipText(observableModelRouter.getPort1IpAddress().getToolTipText());

				macAddressFieldPort1.setText(observableModelRouter.getPort1MacAddress().toString());
				macAddressFieldPort1.setToolTipText(observableModelRouter.getPort1MacAddress().getToolTipText());
			}

			// The routing table is refreshed on every update, whether or not the router is
			// configured.
			addressTableField.setText(observableModelRouter.getRoutingTableString());
			addressTableField.setToolTipText(observableModelRouter.getRoutingTableToolTipText());

			// Network Layer Packets:
			if (observableModelRouter.getLeftToRightPacketIn() != null) {
				leftToRightPacketInField.setText(observableModelRouter.getLeftToRightPacketIn().toString());
				leftToRightPacketInField.setToolTipText(observableModelRouter.getLeftToRightPacketIn().getToolTipText());
			} else {
				leftToRightPacketInField.setText("");
				leftToRightPacketInField.setToolTipText("NO PDU");
			}

			if (observableModelRouter.getRightToLeftPacketIn() != null) {
				rightToLeftPacketInField.setText(observableModelRouter.getRightToLeftPacketIn().toString());
				rightToLeftPacketInField.setToolTipText(observableModelRouter.getRightToLeftPacketIn().getToolTipText());
			} else {
				rightToLeftPacketInField.setText("");
				rightToLeftPacketInField.setToolTipText("NO PDU");
			}

			if (observableModelRouter.getLeftToRightPacketOut() != null) {
				leftToRightPacketOutField.setText(observableModelRouter.getLeftToRightPacketOut().toString());
				leftToRightPacketOutField.setToolTipText(observableModelRouter.getLeftToRightPacketOut().getToolTipText());
			} else {
				leftToRightPacketOutField.setText("");
				leftToRightPacketOutField.setToolTipText("NO PDU");
			}

			if (observableModelRouter.getRightToLeftPacketOut() != null) {
				rightToLeftPacketOutField.setText(observableModelRouter.getRightToLeftPacketOut().toString());
				rightToLeftPacketOutField.setToolTipText(observableModelRouter.getRightToLeftPacketOut().getToolTipText());
			} else {
				rightToLeftPacketOutField.setText("");
				rightToLeftPacketOutField.setToolTipText("NO PDU");
			}

			// Target ports are copied as plain strings with no null branch, unlike the packet
			// slots above.
			leftToRightPacketTargetPortField.setText(observableModelRouter.getPort0PacketTarget());

			rightToLeftPacketTargetPortField.setText(observableModelRouter.getPort1PacketTarget());

			// END Network Layer Packets.

			if (observableModelRouter.getLeftToRightPduIn() != null) {
				pdu pduToCheck = observableModelRouter.getLeftToRightPduIn();

				if (pduToCheck.getPduType() == 0) {
					pduArp tempArp = (pduArp) pduToCheck;
					leftToRightInField.setText(tempArp.toString());
					leftToRightInField.setToolTipText(tempArp.getToolTipText());
				} else {
					pduFrame tempFrame = (pduFrame) pduToCheck;
					leftToRightInField.setText(tempFrame.toString());
					leftToRightInField.setToolTipText(tempFrame.getToolTipText());
				}

			} else {
				leftToRightInField.setText("");
				leftToRightInField.setToolTipText("NO PDU");
			}

			// Same null and type-code handling as the incoming left-to-right slot, applied to the
			// PDU arriving at port 1.
			if (observableModelRouter.getRightToLeftPduIn() != null) {
				pdu pduToCheck = observableModelRouter.getRightToLeftPduIn();

				if (pduToCheck.getPduType() == 0) {
					pduArp tempArp = (pduArp) pduToCheck;
					rightToLeftInField.setText(tempArp.toString());
					rightToLeftInField.setToolTipText(tempArp.getToolTipText());
				} else {
					pduFrame tempFrame = (pduFrame) pduToCheck;
					rightToLeftInField.setText(tempFrame.toString());
					rightToLeftInField.setToolTipText(tempFrame.getToolTipText());
				}

			} else {
				rightToLeftInField.setText("");
				rightToLeftInField.setToolTipText("NO PDU");
			}

			// Same handling for the outgoing left-to-right PDU, which is shown in the field
			// captioned "P0 Out".
			if (observableModelRouter.getLeftToRightPduOut() != null) {
				pdu pduToCheck = observableModelRouter.getLeftToRightPduOut();

				if (pduToCheck.getPduType() == 0) {
					pduArp tempArp = (pduArp) pduToCheck;
					leftToRightOutField.setText(tempArp.toString());
					leftToRightOutField.setToolTipText(tempArp.getToolTipText());
				} else {
					pduFrame tempFrame = (pduFrame) pduToCheck;
					leftToRightOutField.setText(tempFrame.toString());
					leftToRightOutField.setToolTipText(tempFrame.getToolTipText());
				}

			} else {
				leftToRightOutField.setText("");
				leftToRightOutField.setToolTipText("NO PDU");
			}

			// Same handling for the outgoing right-to-left PDU, shown in the field captioned "P1
			// Out" beside the chevron.
			if (observableModelRouter.getRightToLeftPduOut() != null) {
				pdu pduToCheck = observableModelRouter.getRightToLeftPduOut();

				if (pduToCheck.getPduType() == 0) {
					pduArp tempArp = (pduArp) pduToCheck;
					rightToLeftOutField.setText(tempArp.toString());
					rightToLeftOutField.setToolTipText(tempArp.getToolTipText());
				} else {
					pduFrame tempFrame = (pduFrame) pduToCheck;
					rightToLeftOutField.setText(tempFrame.toString());
					rightToLeftOutField.setToolTipText(tempFrame.getToolTipText());
				}

			} else {
				rightToLeftOutField.setText("");
				rightToLeftOutField.setToolTipText("NO PDU");
			}

			// The action texts are written last and on every update, replacing the initial
			// "[WAITING]" with the model's current description of what the data-link layer did in
			// each direction.
			leftToRightInActionField.setText(observableModelRouter.getLeftToRightDataLinkAction());
			rightToLeftInActionField.setText(observableModelRouter.getRightToLeftDataLinkAction());

		}

	}

}
