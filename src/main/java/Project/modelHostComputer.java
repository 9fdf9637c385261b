package Project;

/**
 * This is the model for the host computer.
 */
public class modelHostComputer {
    
    private viewHostFrame observingHostFrame;
    private boolean hostIsOn;
    private boolean isServer; 
    private String hostType;
    private ipAddress hostIpAddress;
    private macAddress hostMacAddress;
    private modelSessionConfiguration hostConfiguration;
    private modelDataBus theSoftwareApplicationBus;
    private modelDataBus theApplicationTransportBus;
    private modelDataBus theTransportNetworkBus;
    private modelDataBus theNetworkDataLinkBus;
    private modelDataBus theDataLinkPhysicalBus;
    private modelCable theCable;
    private modelSoftwareLayer theSoftwareLayer;
    private modelApplicationLayer theApplicationLayer;
    private modelTransportLayer theTransportLayer;
    private modelNetworkLayer theNetworkLayer;
    private modelDataLinkLayer theDataLinkLayer;
    private modelPhysicalLayer thePhysicalLayer;
    
    /**
    * The constructor sets up the data busses, the OSI layers, and links them to the visual interface for the host.    
    * @param passedIsServer A boolean indicating whether the created host will be a server or a client. 
    * @param passedObservingHostFrame The host view that observes the busses and layers of this host.
    * @param passedHostIpAddress The created hosts IP Address.
    * @param passedHostMacAddress The created hosts MAC Address.
    * @param passedHostSessionConfiguration The session configuration object, needed to get user defined settings.
    * @param passedCable The cable object that the host is connected to.
    */    
    public modelHostComputer(boolean passedIsServer, viewHostFrame passedObservingHostFrame, ipAddress passedHostIpAddress, macAddress passedHostMacAddress, modelSessionConfiguration passedHostSessionConfiguration, modelCable passedCable){
        // Set host specific proporties.
        this.isServer = passedIsServer;        
        this.observingHostFrame = passedObservingHostFrame;
        this.hostIpAddress = passedHostIpAddress;
        this.hostMacAddress = passedHostMacAddress;
        // Set the session configuration object
        this.hostConfiguration = passedHostSessionConfiguration;        
        // Create the software application bus for the host.
        this.theSoftwareApplicationBus = new modelDataBus();
        // Create the other busses for the host.
        this.theApplicationTransportBus = new modelDataBus();
        this.theTransportNetworkBus = new modelDataBus();
        this.theNetworkDataLinkBus = new modelDataBus();
        this.theDataLinkPhysicalBus = new modelDataBus();
        // Set the cable link connected bus object.
        this.theCable = passedCable;
        // Now create the objects of each OSI layer between the view and the OSI models.
        this.theSoftwareLayer = new modelSoftwareLayer(this.theSoftwareApplicationBus, this.isServer);
        this.theApplicationLayer = new modelApplicationLayer(this.theSoftwareApplicationBus, this.theApplicationTransportBus, this.hostIpAddress);
        this.theTransportLayer = new modelTransportLayer(this.theApplicationTransportBus, this.theTransportNetworkBus, this.hostConfiguration);
        this.theNetworkLayer = new modelNetworkLayer(this.theTransportNetworkBus, this.theNetworkDataLinkBus, this.hostIpAddress);
        this.theDataLinkLayer = new modelDataLinkLayer(this.theNetworkDataLinkBus, this.theDataLinkPhysicalBus, this.hostMacAddress, this.hostIpAddress);
        this.thePhysicalLayer = new modelPhysicalLayer(this.theDataLinkPhysicalBus, this.theCable, isServer);
        // Register the view components as observers of every bus and layer.
        this.theSoftwareApplicationBus.addObserver(this.observingHostFrame.getSoftwareApplicationBus());
        this.theApplicationTransportBus.addObserver(observingHostFrame.getApplicationTransportBus());
        this.theTransportNetworkBus.addObserver(observingHostFrame.getTransportNetworkBus());
        this.theNetworkDataLinkBus.addObserver(observingHostFrame.getNetworkDataLinkBus());
        this.theDataLinkPhysicalBus.addObserver(observingHostFrame.getDataLinkPhysicalBus());
        this.theSoftwareLayer.addObserver(observingHostFrame.getSoftwareLayer());
        this.theApplicationLayer.addObserver(observingHostFrame.getApplicationLayer());
        this.theTransportLayer.addObserver(observingHostFrame.getTansportLayer());
        this.theNetworkLayer.addObserver(observingHostFrame.getNetworkLayer());
        this.theDataLinkLayer.addObserver(observingHostFrame.getDataLinkLayer());
        this.thePhysicalLayer.addObserver(observingHostFrame.getPhysicalLayer());
        // If the model is set to client then lable the type accordingly.
        if (this.isServer == false){
            // Set the host type label to Client
            this.hostType = "Client";
        } else {
            // It must be a server.
            this.hostType = "Server";
        }
    }
    /**
    * This method is the method to called to enable timeing.
    * Tick calls must me made to each OSI class. 
    * @param oddEvenCount True to write False to read.
    */    
    public void tickHost(boolean oddEvenCount){
        if (oddEvenCount == true){
            // Write ticks for every layer.            
            theSoftwareLayer.writeTick();
            theApplicationLayer.writeTick();            
            theTransportLayer.writeTick();            
            theNetworkLayer.writeTick();            
            theDataLinkLayer.writeTick();            
            thePhysicalLayer.writeTick();
            // Set the whether there was an odd tick count to false.
            oddEvenCount = false;
        } else {
            // Read ticks for every layer.
            theSoftwareLayer.readTick();
            theApplicationLayer.readTick();            
            theTransportLayer.readTick();            
            theNetworkLayer.readTick();            
            theDataLinkLayer.readTick();            
            thePhysicalLayer.readTick();
            // Set the whether there was an odd tick count to true.
            oddEvenCount = true;
        }
    }
    /**
    * This function is called when to turn the host on or off. When the host is turned off 
    * the data busses are reseted for the software application, application transport, transport network, network
    * data link, and data link physical busses so the simulation can cope with it. Also, the layers must be reset.
    * @param passedHostIsOn Whether the host is currently turned on.
    */    
    public void setHostOn(boolean passedHostIsOn){
        this.hostIsOn = passedHostIsOn;
        if (this.hostIsOn == false){
            // Reset the host.
            theSoftwareApplicationBus.resetLayer();
            theApplicationTransportBus.resetLayer();
            theTransportNetworkBus.resetLayer();
            theNetworkDataLinkBus.resetLayer();
            theDataLinkPhysicalBus.resetLayer();
            // Reset the layers in the computer.
            theSoftwareLayer.resetLayer();
            theApplicationLayer.resetLayer();
            theTransportLayer.resetLayer();
            theNetworkLayer.resetLayer();
            theDataLinkLayer.resetLayer();
            thePhysicalLayer.resetLayer();
        }
    }
    /**
    * Asks the host if it is on.
    * @return Whether the host is on or not.
    */    
    public boolean getHostIsOn(){
        return (this.hostIsOn);
    }
    /**
    * Returns the software layer object.
    * @return The host software layer.
    */    
    public modelSoftwareLayer getSoftwareLayer(){
        return (theSoftwareLayer);
    }
    /**
    * Returns the application layer object.
    * @return The host application layer.
    */    
    public modelApplicationLayer getApplicationLayer(){
        return (theApplicationLayer);
    }
    /**
    * Returns the transport layer object.
    * @return The host transport layer.
    */    
    public modelTransportLayer getTransportLayer(){
        return (theTransportLayer);
    }
    /**
    * Returns the network layer object.
    * @return The hosts network layer.
    */    
    public modelNetworkLayer getNetworkLayer(){
        return (theNetworkLayer);
    }
    /**
    * Returns the data link layer object.
    * @return The hosts data link layer.
    */    
    public modelDataLinkLayer getDataLinkLayer(){
        return (this.theDataLinkLayer);
    }
    /**
    * Returns the physical layer object.
    * @return The hosts physical layer.
    */    
    public modelPhysicalLayer getPhysicalLayer(){
        return (this.thePhysicalLayer);
    }
    /**
    * Returns the software layer to application transport data bus.
    * @return The software & application data bus.
    */    
    public modelDataBus getSoftwareToApplicationDataBus(){
        return (theSoftwareApplicationBus);
    }
    /**
    * Returns the application transport connecting bus.
    * @return The application & transport data bus.
    */    
    public modelDataBus getApplicationToTransportDataBus(){
        return (theApplicationTransportBus);
    }
    /**
    * Returns the transport network connecting bus.
    * @return The transport & network data bus.
    */    
    public modelDataBus getTransportToNetworkDataBus(){
        return (theTransportNetworkBus);
    }
    /**
    * Returns the network data link connecting bus.
    * @return the network & data link data bus.
    */    
    public modelDataBus getNetworkToDataLinkDataBus(){
        return (theNetworkDataLinkBus);
    }
    /**
    * Returns the data link physical connecting bus.
    * @return the data link & physical data bus.
    */    
    public modelDataBus getDataLinkToPhysicalDataBus(){
        return (theDataLinkPhysicalBus);
    }
    /**
     * Gets local ip address.
     * @return Local ip address.
     */
    public ipAddress getHostIpAddress() {
        return this.hostIpAddress;
    }
    /**
     * Gets local mac address.
     * @return Local mac address.
     */
    public macAddress getHostMacAddress() {
        return this.hostMacAddress;
    }
}
