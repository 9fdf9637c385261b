package Project;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * viewHostFrame
 */
public class viewHostFrame extends JPanel {

    /*
     * Instance Variables
     */
    // Associated controlDataHandler
    private controlDataHandler control;

    // Border
    private Border theBorder;

    // Host Information
    private boolean isServer;

    // Host Layer View Objects
    private viewSoftwareLayer softwareLayer;

    private viewApplicationLayer applicationLayer;

    private viewTransportLayer transportLayer;

    private viewNetworkLayer networkLayer;

    private viewDataLinkLayer dataLinkLayer;

    private viewPhysicalLayer physicalLayer;

    // Host Layer Interconnect View Objects
    private viewDataBus softwareApplicationBus, applicationTransportBus, transportNetworkBus, networkDataLinkBus,
            dataLinkPhysicalBus;

    // Color and Border Constants
    final Color DISABLED_RGB = Color.LIGHT_GRAY;

    final Color SOFTWARE_RGB = new Color(200, 150, 150);

    final Color APPLICATION_RGB = new Color(255, 195, 195);

    final Color TRANSPORT_RGB = new Color(255, 235, 195);

    final Color NETWORK_RGB = new Color(210, 255, 200);

    final Color DATA_LINK_RGB = new Color(210, 220, 255);

    final Color PHYSICAL_RGB = new Color(205, 205, 255);

    /**
     * Each disabled shade keeps its layer's hue but sits closer to gray. For example, software
     * goes from (200,150,150) to (170,150,150) and application from (255,195,195) to
     * (220,195,195). setEnabled swaps between the two sets.
     */
    final Color SOFTWARE_RGB_DISABLED = new Color(170, 150, 150);

    final Color APPLICATION_RGB_DISABLED = new Color(220, 195, 195);

    final Color TRANSPORT_RGB_DISABLED = new Color(220, 225, 195);

    final Color NETWORK_RGB_DISABLED = new Color(210, 225, 200);

    final Color DATA_LINK_RGB_DISABLED = new Color(210, 220, 225);

    final Color PHYSICAL_RGB_DISABLED = new Color(208, 205, 225);

    /**
     * Constructor for objects of class viewHostFrame
     *
     * @param passedIsServer
     *            TRUE IF THIS FRAME REPRESENTS A SERVER, FALSE OTHERWISE
     * @param passedControl
     *            The controlDataHandler that controls this Host Frame
     */
    public viewHostFrame(boolean passedIsServer, controlDataHandler passedControl) {
        // Initialize Server Value and Associated controlDataHandler
        this.isServer = passedIsServer;
        // isServer reaches only the software and physical layers; the other four layers are built
        // the same for client and server.
        this.control = passedControl;

        // Initialize Frame Panel
        this.setBorder(BorderFactory.createRaisedBevelBorder());
        // The layers cover this frame background with their own colors. setEnabled never changes
        // this background.
        this.setBackground(Color.LIGHT_GRAY);

        // Initialize Layout
        GridBagLayout layout = new GridBagLayout();
        // One constraints object is reused for every child. GridBagLayout.setConstraints stores a
        // copy, so changing gridy afterwards does not move components already added.
        GridBagConstraints tempConstraints = new GridBagConstraints();
        // The etched border created next is one shared instance handed to all six layers, so
        // altering it changes every layer at once.
        this.setLayout(layout);

        // Initialize Shared Border
        this.theBorder = BorderFactory.createEtchedBorder(EtchedBorder.RAISED);

        // Add View Components to Frame
        // Software Layer
        this.softwareLayer = new viewSoftwareLayer(SOFTWARE_RGB, this.theBorder, this.control, isServer);
        // Only gridy changes, so everything stacks in one column. Layers sit on the odd rows 1 to
        // 11, with the buses between them on the even rows 2 to 10. Inserting a new layer or bus
        // means shifting every row below it.
        tempConstraints.gridy = 1;
        layout.setConstraints(this.softwareLayer, tempConstraints);
        this.add(this.softwareLayer);

        // Software Layer -> Application Layer Bus
        this.softwareApplicationBus = new viewDataBus(4);
        tempConstraints.gridy = 2;
        layout.setConstraints(this.softwareApplicationBus, tempConstraints);
        this.add(this.softwareApplicationBus);

        // Application Layer
        this.applicationLayer = new viewApplicationLayer(APPLICATION_RGB, this.theBorder);
        tempConstraints.gridy = 3;
        layout.setConstraints(this.applicationLayer, tempConstraints);
        this.add(this.applicationLayer);

        // Application Layer -> Transport Layer Bus
        this.applicationTransportBus = new viewDataBus(3);
        tempConstraints.gridy = 4;
        layout.setConstraints(this.applicationTransportBus, tempConstraints);
        this.add(this.applicationTransportBus);

        // Transport Layer
        this.transportLayer = new viewTransportLayer(TRANSPORT_RGB, this.theBorder);
        tempConstraints.gridy = 5;
        layout.setConstraints(this.transportLayer, tempConstraints);
        this.add(this.transportLayer);

        // Transport Layer -> Network Layer Bus
        this.transportNetworkBus = new viewDataBus(2);
        tempConstraints.gridy = 6;
        layout.setConstraints(this.transportNetworkBus, tempConstraints);
        this.add(this.transportNetworkBus);

        // Network Layer
        this.networkLayer = new viewNetworkLayer(NETWORK_RGB, this.theBorder);
        tempConstraints.gridy = 7;
        layout.setConstraints(this.networkLayer, tempConstraints);
        this.add(this.networkLayer);

        // Network Layer -> Data-Link Layer Bus
        this.networkDataLinkBus = new viewDataBus(1);
        tempConstraints.gridy = 8;
        layout.setConstraints(this.networkDataLinkBus, tempConstraints);
        this.add(this.networkDataLinkBus);

        // Data-Link Layer
        this.dataLinkLayer = new viewDataLinkLayer(DATA_LINK_RGB, this.theBorder);
        tempConstraints.gridy = 9;
        layout.setConstraints(this.dataLinkLayer, tempConstraints);
        this.add(this.dataLinkLayer);

        // Data-Link Layer -> Physical Layer Bus
        this.dataLinkPhysicalBus = new viewDataBus(0);
        tempConstraints.gridy = 10;
        layout.setConstraints(this.dataLinkPhysicalBus, tempConstraints);
        this.add(this.dataLinkPhysicalBus);

        // Physical Layer
        this.physicalLayer = new viewPhysicalLayer(PHYSICAL_RGB, this.theBorder, isServer);
        tempConstraints.gridy = 11;
        layout.setConstraints(this.physicalLayer, tempConstraints);
        this.add(this.physicalLayer);

    } // end constructor

    /**
     * Overrides setEnabled to perform some extra efforts.
     *
     * @param isEnabled
     *            TRUE IF THIS PANEL SHOULD BE ENABLED, FALSE OTHERWISE
     */
    @Override
    public void setEnabled(boolean isEnabled) {
        // Swing does not pass setEnabled on to child components, so each layer and bus is switched
        // explicitly below.
        super.setEnabled(isEnabled);
        if (isEnabled) {
            // Enable All Panels and Buses
            this.softwareLayer.setEnabled(true);
            this.applicationLayer.setEnabled(true);
            this.transportLayer.setEnabled(true);
            this.networkLayer.setEnabled(true);
            this.dataLinkLayer.setEnabled(true);
            this.physicalLayer.setEnabled(true);
            this.softwareApplicationBus.setEnabled(true);
            this.applicationTransportBus.setEnabled(true);
            this.transportNetworkBus.setEnabled(true);
            this.networkDataLinkBus.setEnabled(true);
            this.dataLinkPhysicalBus.setEnabled(true);

            // Update Colors
            this.softwareLayer.setBackground(this.SOFTWARE_RGB);
            this.applicationLayer.setBackground(this.APPLICATION_RGB);
            // The socket panel has its own background, so it is recolored along with its layer.
            // Otherwise it would keep the previous shade inside the application layer.
            this.applicationLayer.getSocketPanel().setBackground(this.APPLICATION_RGB);
            this.transportLayer.setBackground(this.TRANSPORT_RGB);
            this.networkLayer.setBackground(this.NETWORK_RGB);
            this.dataLinkLayer.setBackground(this.DATA_LINK_RGB);
            // Buses are enabled or disabled above but are never recolored.
            this.physicalLayer.setBackground(this.PHYSICAL_RGB);
        } else {
            // Disable All Panels and Buses
            this.softwareLayer.setEnabled(false);
            this.applicationLayer.setEnabled(false);
            this.transportLayer.setEnabled(false);
            this.networkLayer.setEnabled(false);
            this.dataLinkLayer.setEnabled(false);
            this.physicalLayer.setEnabled(false);
            this.softwareApplicationBus.setEnabled(false);
            this.applicationTransportBus.setEnabled(false);
            this.transportNetworkBus.setEnabled(false);
            this.networkDataLinkBus.setEnabled(false);
            this.dataLinkPhysicalBus.setEnabled(false);

            // Update Colors
            this.softwareLayer.setBackground(this.SOFTWARE_RGB_DISABLED);
            this.applicationLayer.setBackground(this.APPLICATION_RGB_DISABLED);
            // Same as the enabled branch: the socket panel must follow the application layer's
            // disabled shade.
            this.applicationLayer.getSocketPanel().setBackground(this.APPLICATION_RGB_DISABLED);
            this.transportLayer.setBackground(this.TRANSPORT_RGB_DISABLED);
            this.networkLayer.setBackground(this.NETWORK_RGB_DISABLED);
            this.dataLinkLayer.setBackground(this.DATA_LINK_RGB_DISABLED);
            this.physicalLayer.setBackground(this.PHYSICAL_RGB_DISABLED);
        } // end if/then/else
    } // end of setEnabled(boolean)

    /**
     * Enables or disables viewing of Host Components.
     *
     * @param isOn
     *            TRUE to turn Host View On, FALSE to turn Host View Off.
     */
    public void setHostPowerState(boolean isOn) {
        // Set Layer View States
        this.softwareLayer.setPanelEnabled(isOn);
        // Unlike setEnabled, this reaches only the six layers, through setPanelEnabled. The buses,
        // the colors and this frame's own enabled state are left unchanged.
        this.applicationLayer.setPanelEnabled(isOn);
        this.transportLayer.setPanelEnabled(isOn);
        this.networkLayer.setPanelEnabled(isOn);
        this.dataLinkLayer.setPanelEnabled(isOn);
        this.physicalLayer.setPanelEnabled(isOn);
    } // end of setHostPowerState(boolean)

    /**
     * Get the Software Panel
     *
     * @return the Software Panel for the Host
     */
    public viewSoftwareLayer getSoftwareLayer() {
        // The getters return the live child components, so changes made through them show directly
        // in this frame.
        return this.softwareLayer;
    } // end of getSoftwareLayer()

    /**
     * Get the Application Panel
     *
     * @return the Application Panel for the Host
     */
    public viewApplicationLayer getApplicationLayer() {
        return this.applicationLayer;
    } // end of getApplicationLayer()

    /**
     * Get the Transport Panel
     *
     * @return the Transport Panel for the Host
     */
    public viewTransportLayer getTansportLayer() {
        return this.transportLayer;
    } // end of getTansportLayer()

    /**
     * Get the Network Panel
     *
     * @return the Network Panel for the Host
     */
    public viewNetworkLayer getNetworkLayer() {
        return this.networkLayer;
    } // end of getNetworkLayer()

    /**
     * Get the Data-Link Panel
     *
     * @return the Data-Link Panel for the Host
     */
    public viewDataLinkLayer getDataLinkLayer() {
        return this.dataLinkLayer;
    } // end of getDataLinkLayer()

    /**
     * Get the Physical Panel
     *
     * @return the Physical Panel for the Host
     */
    public viewPhysicalLayer getPhysicalLayer() {
        return this.physicalLayer;
    } // end of getPhysicalLayer()

    /**
     * Get the Software Panel to Application Panel Data Bus
     *
     * @return the Software Panel to Application Panel Data Bus for the Host
     */
    public viewDataBus getSoftwareApplicationBus() {
        return this.softwareApplicationBus;
    } // end of getSoftwareApplicationBus()

    /**
     * Get the Application Panel to Transport Panel Data Bus
     *
     * @return the Application Panel to Transport Panel Data Bus for the Host
     */
    public viewDataBus getApplicationTransportBus() {
        return this.applicationTransportBus;
    } // end of getApplicationTransportBus()

    /**
     * Get the Transport Panel to Network Panel Data Bus
     *
     * @return the Transport Panel to Network Panel Data Bus for the Host
     */
    public viewDataBus getTransportNetworkBus() {
        return this.transportNetworkBus;
    } // end of getTransportNetworkBus()

    /**
     * Get the Network Panel to Data-Link Panel Data Bus
     *
     * @return the Network Panel to Data-Link Panel Data Bus for the Host
     */
    public viewDataBus getNetworkDataLinkBus() {
        return this.networkDataLinkBus;
    } // end of getNetworkDataLinkBus()

    /**
     * Get the Data-Link Panel to Physical Panel Data Bus
     *
     * @return the Data-Link Panel to Physical Panel Data Bus for the Host
     */
    public viewDataBus getDataLinkPhysicalBus() {
        return this.dataLinkPhysicalBus;
    } // end of getDataLinkPhysicalBus()

} // end of class viewHostFrame
