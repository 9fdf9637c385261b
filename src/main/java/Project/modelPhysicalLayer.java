package Project;

import java.util.Observable;

/**
 * The modelPhysical class implements the physical layer of the TCP/IP protocol
 * suite in this simulation by allowing the flow of pdus back and
 * forth form the left to right the cable object or from the bus to the network
 * interface card (NIC). This class also opperates in the read/write simulation.
 * In the read tick it will read in a signal from cable and signal to the bus will 
 * be buffered to ready to write to indicate it is ready to be sent to the bus.
 * However writting or actually update the cable occurs duing the write tick
 */

public class modelPhysicalLayer extends Observable
{
    /**Variable used to indicate if device is a server of client type*/
    private boolean isServer; 
    /**Reference to the cable object connecting the host to the HUB*/
    private modelCable theCable; 
    /**Reference to the DataBus model object from the Data Link layer */
    private modelDataBus dataLinkToPhysicalBus; 
    /**Reference to the PDU on the Cable*/
    private pdu pduFrameToSendToCable;  
    /**Reference to the PDU on teh modelDataBus*/
    private pdu pduFrameToSendToBus;
    /**Flag used to indicate if the next tick a PDU will be sent to the cable*/
    private boolean pduFrameForCableWaiting;  
    /**Flag used to indicate if a PDU will be sent to the bus on next tick*/
    private boolean pduFrameForBusWaiting;	

     
	/**
	 * Default Constructor method for the modelPhysicalLayer class with
	 * each instance method parameter being set during class construction
	 * and also initialising all the other attributes for the class
	 * @param suppliedDataLinkToPhysicalBus Reference to model for data bus
	 * @param suppliedCable Reference to the cable connecting the host to the HUB
	 * @param passedIsServer Boolean flag indicating whether it is Server or Client
	 */
	public modelPhysicalLayer(modelDataBus suppliedDataLinkToPhysicalBus, modelCable suppliedCable, boolean passedIsServer)
			
	{		
		dataLinkToPhysicalBus = suppliedDataLinkToPhysicalBus;
		theCable = suppliedCable;
		isServer = passedIsServer;
	}

	/**
	 * Method called during read phase of the simulation to read
	 * data from the cable and from the modelDataBus
	 */
        public void readTick()
    {
    	//bus -> write to cable
    	if (dataLinkToPhysicalBus.getdownBusHasData() == true) //Is there a PDU to send to the cable
		{
    		pduFrameToSendToCable = dataLinkToPhysicalBus.getDownBusPdu(); //Get a reference to the pdu
    		pduFrameForCableWaiting = true; //raise the flag
		}
    	else
    	{
    		pduFrameForCableWaiting = false; //no data to write to the cable
    	}
		
	    //cable -> write to bus
    	if(isServer)
    	{
    		if(theCable.getLeftToRightBusHasData() == true) //Is there data on the cable
            {
                    pduFrameToSendToBus = theCable.getLeftToRightBusPdu();//get a reference to the pdu and store it
                    pduFrameForBusWaiting = true; //Have a packet to write to the bus
            }
            else
            {
                      pduFrameToSendToBus = null; //Clear the reference to the pdu
                      pduFrameForBusWaiting = false; //no data to write to bus
            }
    	}
    	else
    	{
                if(theCable.getRightToLeftBusHasData() == true) //Is there data on the cable
    		{
                    pduFrameToSendToBus = theCable.getRightToLeftBusPdu(); //get a reference to the pdu and store it
                    pduFrameForBusWaiting = true;//Have a packet to write to the bus
    		}
                else
                {
                      pduFrameToSendToBus = null;//Clear the reference to the pdu
                      pduFrameForBusWaiting = false;//no data to write to bus
                }
    	}
    	setChanged();
    	notifyObservers();  	
    }
    
    /**
     * Method used to write any data in the internal buffers to the Cable and to the DataBusModel
     * object the physical layer is connected to
     */
    public void writeTick()
    {
    	if (pduFrameForCableWaiting == true) //check to see if there is a PDU waiting to be written to the Cable
    	{
    		if (isServer == true) //Right side connects to cable is server
    		{
    			theCable.addDataRightToLeftBus(pduFrameToSendToCable); //Add the PDU to the cable
                        pduFrameToSendToCable = null; //Clear the reference
                        pduFrameForCableWaiting = false; //no pdu waiting for cable
    		}
    		else //if this is a client
    		{
    			theCable.addDataLeftToRightBus(pduFrameToSendToCable); //add the pdu to the Left side of the cable
                        pduFrameToSendToCable = null; //Clear the reference
                        pduFrameForCableWaiting = false; //no pdu waiting for cable
    		}
    	}

    	//write to bus
    	if (pduFrameForBusWaiting == true) //Check if there is a pdu waiting to be written to the modelDatabus
    	{
    		dataLinkToPhysicalBus.addDataUpBus(pduFrameToSendToBus);//Add data to the bus
                pduFrameToSendToBus = null; //Clear the reference
                pduFrameForBusWaiting = false;//no pdu waiting for bus
    	}
         setChanged();//set flag to true that data values will change
	 notifyObservers();//notify viewers of changed data values
    }
        /**Returns the PDU ready to sent to the Cable so this class
         * can display information about its structure
         * @return The pdu frame this physical layer is transfering to cable
         */
        public pdu getPduToCable()
        {
        	if(pduFrameToSendToCable != null)
        		return pduFrameToSendToCable;
        	else
        		return null;
        }
       
       /**Returns the PDU ready to sent to the DataLink Layer
         * @return the pdu frame this physical layer is transfering to bus
         */
        public pdu getPduToBus()
        {
        	if(pduFrameToSendToBus != null)
        		return pduFrameToSendToBus;
        	else
        		return null;
        }
        
        /**
         * Method used to clear the values of all the instance variable so the layer
         * is set to it's default state.
    	 */
        public void resetLayer()
        {
        	pduFrameToSendToBus = null;
        	pduFrameToSendToCable = null;
        	pduFrameForCableWaiting = false;
        	pduFrameForBusWaiting = false;
        	setChanged();
    		notifyObservers();//notify viewers of changed data values
        }
}
