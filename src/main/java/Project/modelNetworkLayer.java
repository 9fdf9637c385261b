package Project;

import java.util.ArrayList;
import java.util.Observable;

/**
 * The modelNetworking class implements the behaviours of the network layer within the protocol.
 * It will handle the encapsulation into packets on the source end and demultiplexing of Segments
 * at the receiver
 */

public class modelNetworkLayer extends Observable
{
    /**Reference to this Hosts IP Address - passed via class contructor*/
    private ipAddress hostIpAddress;
    /**Reference to the data bus back to the transport layer*/
    private modelDataBus transportToNetworkBus;
    /**Reference to the data bus to the data link layer*/
    private modelDataBus networkToDataLinkBus;
    /**ArrayList used as the Address table to map session instances with remote IP hosts*/
    private ArrayList addressTable;
    
    /**The packet received from the data link layer that is being processed*/
    private pduPacket pduPacketToProcess;

    /**The segment in the process of being sent to the transport layer*/
    private pduSegment pduSegmentToSend;
    /**Flag to indicate whether a segment is currently being transfered to the transport layer*/
    private boolean pduSegmentWaiting;
    /**
     * Every packet this layer builds carries this value, set to 20 in the constructor.
     */
    private int timeToLive;

    //String attributes used for display only//
    private String packetCommentType;
    private String packetComment;
    private String segmentCommentType;
    private String segmentComment;
    private final String DEFAULT_COMMENT = "[WAITING]";
    /**Reference to the segment currently being processed from the transport layer*/
    private pduSegment pduSegmentToProcess;
    /**The packet that is being sent to data link layer to be processed*/
    private pduPacket pduPacketToSend;
    /**Flag indicating if a packet is being transfered to the data link layer*/
    private boolean pduPacketWaiting;

	/**
	 * Default Constructor for the modelNetworking class initialises. Initialises all the
	 * modelNetworking class instance variables as defined above
	 * @param suppliedTransportToNetworkBus A reference to the data bus connected to the
	 * transport layer to the network layer
	 * @param suppliedNetworkToDataLinkBus A reference to the data bus connected to the 
	 * data link layer from the layer below
	 * @param suppliedHostIpAddress A reference to the IP address of this Host
	 */
	public modelNetworkLayer( modelDataBus suppliedTransportToNetworkBus, modelDataBus suppliedNetworkToDataLinkBus, ipAddress suppliedHostIpAddress)
	{
		//Assign Assignment Operations
		hostIpAddress = suppliedHostIpAddress;
		transportToNetworkBus = suppliedTransportToNetworkBus;
		networkToDataLinkBus = suppliedNetworkToDataLinkBus;

		//Initialise ArrayList
		addressTable = new ArrayList();

		//set comment Strings
        packetCommentType = "[NO PACKET]";
        this.packetComment = DEFAULT_COMMENT;
        segmentCommentType = "[NO SEGMENT]";
        segmentComment = DEFAULT_COMMENT;
        timeToLive = 20;
	}
	
    /**
     * Called during the read phase of the system to read data from the transport layer and
     * the data link layer. The pdu segment from the transport layer is encapsulated in a packet and
     * the pdu packet from the data link layer is demultiplexed into a segment to send to the
     * transport layer
     */
	public void readTick()
	{
		if ( transportToNetworkBus.getdownBusHasData() == true)//pdu from the transport layer?
		{
			pduSegmentToProcess = (pduSegment)transportToNetworkBus.getDownBusPdu();
            // Address segments are consumed here and never forwarded. They only store a port-to-IP
            // mapping for later segments from the same source port.
            if(pduSegmentToProcess.isAddress() )//Is it a pdu to register a remote IP Address?
            {
            	addTableEntry(pduSegmentToProcess.getSourcePortNumber(), pduSegmentToProcess.getInitalIp());
                segmentCommentType = "[SESSION : IP]";
                segmentComment = "[REGISTER IP]";
            }
            else //pdu has no other function than encapsulation
            {
                ipAddress segmentDestinationIpAddress = getSegmentDestination(pduSegmentToProcess.getSourcePortNumber());//Get the remote IP
                if (segmentDestinationIpAddress != null)//Is a remote address is available yet?
                {
                   // Loopback and local destinations skip packet encapsulation. The segment is
                   // handed straight back up on the next write tick instead of going to the data
                   // link layer.
                   if (segmentDestinationIpAddress.getIsLoopback() == true)//Is the remote IP address a loopbahck address?
                   {
                       segmentCommentType = "[LOOPBACK IP]";
                       segmentComment = "[ENCAPSULATING]";
                       pduSegmentToSend = pduSegmentToProcess; 
                       pduSegmentWaiting = true;
                   }
                   else if (segmentDestinationIpAddress.getIpAddress().compareTo(hostIpAddress.getIpAddress()) == 0)//Is the remote address THIS hosts IP address?
                   {
                       segmentCommentType = "[LOCAL IP]"; 
                       segmentComment = "[ENCAPSULATING]";
                       pduSegmentToSend = pduSegmentToProcess ;  
                       pduSegmentWaiting = true;
                   }
                   else //Otherwise the remote address is another host
                   {
                       segmentCommentType = "[IP KNOWN]";
                       segmentComment = "[ENCAPSULATING]";
                       // The entry's counter advances on every call. Successive packets from this
                       // port therefore carry 0, 1, 2 and so on, as long as the counter starts at
                       // 0.
                       int packetNumber = getPacketNumber(pduSegmentToProcess.getSourcePortNumber());//Get the packet number
                       pduPacketToSend = new pduPacket(hostIpAddress,segmentDestinationIpAddress, pduSegmentToProcess, packetNumber, timeToLive);
                       pduPacketWaiting = true; //Ready to send to the data layer
                  
                   }
                }
                 else //Destination IP address is not known yet-so Broadcast message
                 {
                	 segmentCommentType = "[IP UNKNOWN]";  
                     segmentComment = "[ENCAPSULATE BROADCAST]";
                     segmentDestinationIpAddress = new ipAddress ("255.255.255.255");//Set the IP to BROADCAST
                     // No table entry exists for this port yet, so there is no counter to draw
                     // from. Broadcast packets always carry packet number 0.
                     pduPacketToSend = new pduPacket(hostIpAddress,segmentDestinationIpAddress, pduSegmentToProcess, 0, timeToLive);
 					 pduPacketWaiting = true;//The encapsulated packet is waiting to be sent to the data link layer
 				}
 			   
 		    }
		}
		else
        {
            segmentCommentType = "[NO SEGMENT]"; 
            segmentComment = DEFAULT_COMMENT;
        }
		
		// Only one segment can wait for the transport layer per tick. If the transport path above
		// already queued a loopback or local segment, no packet is taken from the data link bus
		// this tick, so that segment is not overwritten.
		if(networkToDataLinkBus.getUpBusHasData() == true && pduSegmentWaiting == false) //Is there a packet to demultiplex from the data link beneath, with no segment already waiting?
		{
			pduPacketToProcess = (pduPacket)networkToDataLinkBus.getUpBusPdu();
            if (pduPacketToProcess.getDestinationIpAddress().getIsBroadcast() == true) //Packet sent as broadcast
            {
            	packetCommentType= "[BROADCAST]";  
                this.packetComment = "[DEMULTIPLEXING]";
                // The entry is keyed on the port the broadcast was addressed to, so a reply from
                // that port is sent straight to the sender. addTableEntry always appends, so
                // repeated broadcasts add further entries for the same port, and the lookup uses
                // the last one.
                addTableEntry(pduPacketToProcess.getSegment().getDestinationPortNumber(), pduPacketToProcess.getSourceIpAddress()); //map the port to the sender's IP for the reply
                pduSegmentToSend = pduPacketToProcess.getSegment();//segment trasfered to Demultiplizer
                pduSegmentWaiting = true; //Signal the flag that the segment has data ready
            }
            else if (pduPacketToProcess.getDestinationIpAddress().getIsLoopback() == true) //is the packet passed back to local host?
            {
                this.packetCommentType= "[LOOPBACK]"; 
                this.packetComment = "[DEMULTIPLEXING]";
                pduSegmentToSend = pduPacketToProcess.getSegment();//segment trasfered to Demultiplizer
                pduSegmentWaiting = true; //Signal the flag that the segment has data ready
            }
            else if (pduPacketToProcess.getDestinationIpAddress().getIpAddress().compareTo(hostIpAddress.getIpAddress()) == 0)//Is it addressed to this hosts IP address?
            {
                //////////////Address Update Operation For new Destination Records/////////////////
                boolean ipAddressMapped = false; //variable used to signal whether IP mapping exists
                // The match is on the sender's IP, not the port, so a host already in the table
                // gets its port updated rather than a second entry. The break keeps only the first
                // match.
                for (int i = 0; i < addressTable.size(); i++) //go through all records in the table
                {
                    modelAddressTableEntry tempEntry = (modelAddressTableEntry)addressTable.get(i);//get the record to check
                    if (tempEntry.getDestinationIpAddress().getIpAddress().compareTo(pduPacketToProcess.getSourceIpAddress().getIpAddress()) == 0) //has the source IP already got a mapping?
                    {
                        tempEntry.updateSourcePortNumber(pduPacketToProcess.getSegment().getDestinationPortNumber());  
                        ipAddressMapped = true;//mapping exists and updated
                        break; //stop search
                    }
                }
                
                if (ipAddressMapped == false) //has there been no mapping for the source IP in the table?
                {
                    modelAddressTableEntry tempEntry = new modelAddressTableEntry(pduPacketToProcess.getSegment().getDestinationPortNumber(), pduPacketToProcess.getSourceIpAddress()); //create a new record for it
                    addressTable.add(tempEntry);  //add the new record to the back of the table
                }
                ///////////////////////////////////////////////////////////////////////////////////////////
                this.packetCommentType= "[THIS HOST IP]"; 
                this.packetComment = "[DEMULTIPLEXING]";
                pduSegmentToSend = pduPacketToProcess.getSegment();//get the segment from the packet
                pduSegmentWaiting = true; //set flag to true indicating there is a segment for demultiplexing
            }
            else //otherwise it is addressed to another host
            {
            	packetCommentType= "[OTHER HOST IP]"; 
                this.packetComment = "[DISCARD PACKET]";
                // Packets for other hosts are dropped here. Nothing is queued for either layer.
                pduPacketToProcess = null; //discard packet- and no action needs to be taken
            }
		}
		else //otherwise setup comments for no packets
        {
            packetCommentType = "[NO PACKET]"; 
            packetComment = DEFAULT_COMMENT;
        }
		// Observers are notified once per read tick even when neither bus had data, so the display
		// picks up the reset comments.
		setChanged();
    	notifyObservers();//notify viewers of changed data values
	}
	/**
	 * Method for the write phase of the simulation to write any waiting segment to the
	 * transport layer and any waiting packet to the data link layer
	 */
	public void writeTick()
	{
		//Initialise the default values the the String comments
        packetCommentType = "[NO PACKET]";
        packetComment = DEFAULT_COMMENT;
        segmentCommentType = "[NO SEGMENT]";
        segmentComment = DEFAULT_COMMENT;

        //pduPacket and pduSegment to process reference are set to null
        pduSegmentToProcess = null;
        // Cleared at the start of the write phase so the display only shows a processed PDU during
        // the read phase.
        pduPacketToProcess = null;
        
        // A segment and a packet can both be written in the same tick. Each one is sent once, and
        // then its flag is cleared.
        if (pduSegmentWaiting == true)//Is there a segment waiting to be sent to the transport layer
        {
        	transportToNetworkBus.addDataUpBus(pduSegmentToSend);//send segment
        	pduSegmentToSend = null; //no more data to send transport layer
        	pduSegmentWaiting = false;//set flag to false
        	setChanged();
        	notifyObservers();//notify viewers of changed data values
        }
        
        if (pduPacketWaiting == true)//Is there a packet waiting to be sent to the data link layer?
        {
        	networkToDataLinkBus.addDataDownBus(pduPacketToSend);//Add the data to the bus
        	pduPacketToSend = null;//no more packet data to send
        	pduPacketWaiting = false;//set the flag to false
        	setChanged();
        	notifyObservers();//notify viewers of changed data values
        }
	}
    
	/**
	 * Returns the ipAddress associated with the PortAddress of this Session
	 * from the addressTable instVar
	 * @param portAddressToFind
	 * @return The session's IP
	 */
	private ipAddress getSegmentDestination(portAddress portAddressToFind)
    {
		ipAddress addressResult = null; //set the result to null
    	for (int i = 0; i < addressTable.size(); i++) //iterate through al the correent session/port mappings
    	{
    		modelAddressTableEntry tempEntry = (modelAddressTableEntry)addressTable.get(i); //get one of the records
    		// There is no break, so when several entries share this port number the last one in
    		// the table wins. Returns null when no entry matches.
    		if (tempEntry.getSourcePortAddresss().getPortNumber() == portAddressToFind.getPortNumber()) //has the port number been found?
    			addressResult = tempEntry.getDestinationIpAddress(); //get the IP address associated with this port and set the output result to the found IP
    	}
		return addressResult;
    }
    
    /**
     * Search the addressTable for an entry that matches the parameter portAddressToFind. If one is found
     * its packet counter is returned and then incremented
     * @param portAddressToFind
     * @return int value of the current counter value or -1 if an IP is not current available for mapping
     */
    private int getPacketNumber(portAddress portAddressToFind)
    {
    	for (int i = 0; i < addressTable.size(); i++) //go through all the current session/port mappings
    	{
    		modelAddressTableEntry tempEntry = (modelAddressTableEntry)addressTable.get(i); //get a record
    		if (tempEntry.getSourcePortAddresss().getPortNumber() == portAddressToFind.getPortNumber()) //is this the mapping we are looking for?
    		{
    			int packetNumber = tempEntry.getPacketNumber(); //get the current value of the counter
    			tempEntry.appendPacketNumber(); //append the counter so next value will be higher
    			return packetNumber; //return the current value of the packet number
    		}
    	}
		// Callers only reach this after a destination was found for the port, and the -1 result is
		// never used as a packet number.
		return -1;//a remote host still not available
    }
	
	/**
	 * Method used within the system to add an entry to the address table. Typically this would occur when
	 * a pdu contianing a sessions registration of a IP host for the remote side.
	 * 
	 * @param localPortAddress Reference to a portAddress for the ipAddress 
	 * @param sessionIpAddress ipAddress ofthe session this NetworkLayer will connect with
	 */
	private void addTableEntry(portAddress localPortAddress, ipAddress sessionIpAddress)
	{
		modelAddressTableEntry theEntry = new modelAddressTableEntry(localPortAddress,sessionIpAddress);
		addressTable.add(theEntry);
		setChanged();
		notifyObservers();//notify viewers of changed data values
	}
	
        
	/**
	 * Given a supplied portAddress class instance search the addressTable ArrayList
	 * for a record (modelAddressTableEntry) with a matching portAddress. If it is
	 * found remove it.
	 * @param suppliedPortAddress the portAddress class to use to delete an IP entry
	 */
	private void removeTableEntry(portAddress suppliedPortAddress)
    {
    	for(int i = 0; i < addressTable.size(); i++)
    	{
    		modelAddressTableEntry tempEntry = (modelAddressTableEntry)addressTable.get(i);
    		if(suppliedPortAddress.getPortNumber() == tempEntry.getSourcePortAddresss().getPortNumber())
                {
                    addressTable.remove(i);
                }
    	}
        setChanged();
		notifyObservers();//notify viewers of changed data values
    }
    
	/**
	 * Method used to clear the values of all the instance variable so the layer
	 * is set to it's defualt state.
	 */
	public void resetLayer()
    {
    	// A new list replaces the old one, so all mappings and their packet counters start again
    	// from empty.
    	addressTable = new ArrayList(); //Clear address table
    	pduSegmentToProcess = null; //Clear Segment to process reference
    	pduPacketToProcess = null; //Clear Packet to process reference
    	pduSegmentToSend = null; //Clear Segment to send ref
        pduSegmentWaiting = false; //Clear the waiting flag for segment
        pduPacketToSend = null; //Clear Packet to send
        pduPacketWaiting = false; //Clear Packet waiting to false
        
        packetCommentType = "[NO PACKET]";  //reset the value for display
        packetComment = DEFAULT_COMMENT; //reset the value for display
        segmentCommentType = "[No SEGMENT]"; //reset the value for display
        segmentComment = DEFAULT_COMMENT; //reset the value for display
        setChanged();
		notifyObservers();//notify viewers of changed data values
    }
    
        /**Returns the ipAddress entwroking class is using-used for display only*/
        public ipAddress getIpAddress()
    {  return hostIpAddress; }
    
        /**Returns the segment currently being processed from the transport layer*/
        public pduSegment getSegmentToProcess()
    {   return pduSegmentToProcess; }
    
        /**Returns the segment currently being sent to the transport layer*/
        public pduSegment getSegmentToSend()
    {   return pduSegmentToSend; }
    
        /**Returns the packet currently being demultiplexed*/
        public pduPacket getPacketToProcess()
    {   return pduPacketToProcess; }
        /**Returns the packet currently being sent to the data link layer*/
        public pduPacket getPacketToSend()
    {   return pduPacketToSend; }
    
        /**Returns the String comment about the current packet- for display purposes*/
        public String getPacketCommentType()
    { return packetCommentType; }
    
        /**Returns the String comment description of what class is doing to packet- for display purposes*/
        public String getPacketComment()
    { return packetComment; }
    
        /**Returns the String comment about the current segment- for display purposes*/
        public String getSegmentCommentType()
    { return segmentCommentType; }
    
        /**Returns the String comment description of what class is doing to segment- for display purposes*/
        public String getSegmentComment()
    { return segmentComment; }
    
        /**Returns the Stirng representing the table entries of the address table- for display purposes*/
        public String getAddressTableString()
    {
    		String stringToReturn = "";
                if (addressTable.size() == 0)//Are there any records
                        stringToReturn+= "NO RECORDS";
    	for (int i = 0; i < addressTable.size(); i++) //For each record
    	{
                    modelAddressTableEntry tempEntry = (modelAddressTableEntry)addressTable.get(i);//get it
                    // Every entry shows "IP:YES" because entries always hold an address. Example:
                    // entries for ports 5 and 7 give "(P:5 IP:YES)(P:7 IP:YES)".
                    stringToReturn += "(P:"+ tempEntry.getSourcePortAddresss().getPortNumber() + " IP:YES)"; //create a String for its entry
    	}
    	
   		return stringToReturn; //send it back to display
    }
        /**Returns the Stirng representing the table entries of the address table- as a tool tip*/
    public String getAddressTableToolTipText()
    {
        // Builds HTML for a Swing tool tip. Records are numbered from 0 in table order.
        String stringToReturn ="<html><big><u><b>Address Table</b></u></big><br><b>Function: " +
                "</b>Maps Segments Destination Port Numbers to Network Layer<br>IP Address " +
                "used in the Encapsulated Packet<br>";
        if (addressTable.size() == 0) //Is the table empty?
                stringToReturn += "<B> NO IP RECORDS STORED CURRENTLY </B>"; //Ouput to let user know
    	for (int i = 0; i < addressTable.size(); i++)
    	{
                modelAddressTableEntry tempEntry = (modelAddressTableEntry)addressTable.get(i); //for each record in the table
               stringToReturn += "<B><U>Record " + i + ":</B></U><BR>"; //create a heading for the record
               stringToReturn += "<B>Source Port: </B>"; //Start heading
               stringToReturn += tempEntry.getSourcePortAddresss().getPortNumber(); //Add the port number
               stringToReturn += "<BR>"; //End line
               stringToReturn += "<B>Mapped Destination IP: </B>"; //Create heading
               stringToReturn += tempEntry.getDestinationIpAddress().getIpAddress(); //Add the IP address of host mapped to port
               stringToReturn += "<BR>"; //end line
               stringToReturn += "<B>PacketNumber: </B> ";
               stringToReturn+= tempEntry.getPacketNumber();
               stringToReturn += "<BR>";
    	}
        stringToReturn+= "</HTML>";
    	
    	return stringToReturn;//return the html String for displaying
    }
}
