/*
 * Models a two-port router between a left and a right cable, driven each simulation step by
 * readTick followed by writeTick. readTick takes at most one pdu from each cable. For ARP it
 * relays a proxy ARP carrying the opposite port's MAC. It learns sender IP, MAC and port into
 * routingTable, and re-frames packets addressed to the receiving port's own MAC towards the port
 * the table picks. Results sit in per-direction pdu, packet, action and target fields that
 * observers read; writeTick puts the outgoing pdus on the cables and resets those fields.
 * configureRouter must run first, since both tick methods do nothing until it sets
 * routerConfigured, and each change is announced through setChanged and notifyObservers.
 */
package Project;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Random;

public class modelRouter extends Observable{

    /**
     * Port 0 faces the left cable and port 1 the right; after configureRouter the IP fields hold
     * network addresses and the MAC fields randomly drawn addresses.
     */
    private ipAddress port0IpAddress;
    private macAddress port0MacAddress;
    private ipAddress port1IpAddress;
    private macAddress port1MacAddress;
    /**
     * Raw list of routingTableRecord entries, filled only through logAddress and searched by
     * comparing IP strings, so lookups return the first matching record.
     */
    private ArrayList routingTable;
    
    private boolean leftConfigured;
    private boolean rightConfigured;
    /**
     * Set only by configureRouter; until then readTick and writeTick return without touching
     * either cable.
     */
    private boolean routerConfigured;
    
    private modelCable leftCable;
    private modelCable rightCable;
    
    /**
     * Per-tick snapshot: the In fields hold what readTick took from each cable, and the Out fields
     * what writeTick will send, leftToRightPduOut on the left cable and rightToLeftPduOut on the
     * right cable.
     */
    private pdu leftToRightPduIn;
    private pdu rightToLeftPduIn;
    private pdu leftToRightPduOut;
    private pdu rightToLeftPduOut;
    
    /**
     * Text describing what the router did with each side's pdu this tick; writeTick resets it to
     * "[WAITING]", which also stays when a unicast frame for another MAC is ignored.
     */
    private String leftToRightDataLinkAction;
    private String rightToLeftDataLinkAction;
    
    /**
     * The Out packet slot is chosen by the port a packet leaves on, not by the side it arrived
     * from, so a packet from port 0 routed back to port 0 lands in leftToRightPacketOut.
     */
    private pduPacket leftToRightPacketIn;
    private pduPacket rightToLeftPacketIn;
    private pduPacket leftToRightPacketOut;
    private pduPacket rightToLeftPacketOut;
    
    /**
     * Say where a packet arriving on port 0 or port 1 was sent, as LEFT_PORT_STRING or
     * RIGHT_PORT_STRING; empty when no packet was routed this tick.
     */
    private String port0PacketTarget;
    private String port1PacketTarget;
    
    private final String LEFT_PORT_STRING = "Port 0";
    private final String RIGHT_PORT_STRING = "Port 1";
    private final String NO_PORT = " ";
    /**
     * Returned by checkPortRecords when no record matches; it must stay distinct from LEFT_PORT
     * and RIGHT_PORT, which are the port numbers stored in records.
     */
    private final int UNKNOWN_PORT = -1;
    private final int LEFT_PORT = 0;
    private final int RIGHT_PORT = 1;

    /**
     * The cables are kept for the router's lifetime; all slots start null and both actions start
     * as waiting, so getters called before the first tick return those defaults.
     */
    public modelRouter( modelCable passedLeftCable, modelCable passedRightCable ){
        
        leftCable = passedLeftCable;
        rightCable = passedRightCable;
        routingTable = new ArrayList();
        
        leftToRightPduIn = null;
        rightToLeftPduIn = null;
        leftToRightPduOut = null;
        rightToLeftPduOut = null;
        leftToRightPacketIn = null;
        rightToLeftPacketIn = null;
        leftToRightPacketOut = null;
        rightToLeftPacketOut = null; 
        
        leftToRightDataLinkAction = "[WAITING]";
        rightToLeftDataLinkAction = "[WAITING]"; 
        
        port0PacketTarget = "";
        port1PacketTarget = "";
        
    }
    
    
    
    /**
     * Gives each port an IP and a MAC, marks the router configured and notifies observers. Port
     * MACs are redrawn until port 0 differs, as a string, from the client and server MACs, and
     * port 1 differs from those and from port 0. Each port's IP ends as the network address of the
     * host on its side: client on port 0, server on port 1.
     */
    public void configureRouter( ipAddress clientIpAddress, macAddress clientMacAddress, ipAddress serverIpAddress, macAddress serverMacAddress ){
        
        port0IpAddress = clientIpAddress;
        port0MacAddress = clientMacAddress;
        port1IpAddress = serverIpAddress;
        port1MacAddress = serverMacAddress;
        macAddress tempMacAddress;
        
        // Each Port Gets A Random MAC Address That Differs From The Client, The Server And The Other Port...
        do{            
            tempMacAddress = generateRandomMacAddress();            
        }while( ( tempMacAddress.toString().compareTo( clientMacAddress.toString() ) == 0 ) ||
                ( tempMacAddress.toString().compareTo( serverMacAddress.toString() ) == 0 ) );
        port0MacAddress = tempMacAddress;
        
        // The second draw also rejects port 0's new MAC, so the two ports never share an address.
        do{            
            tempMacAddress = generateRandomMacAddress();            
        }while( ( tempMacAddress.toString().compareTo( clientMacAddress.toString() ) == 0 ) ||
                ( tempMacAddress.toString().compareTo( serverMacAddress.toString() ) == 0 ) ||
                ( tempMacAddress.toString().compareTo( port0MacAddress.toString() ) == 0 ) );
        port1MacAddress = tempMacAddress;
        
        // These replace the host addresses assigned at the top of the method; only the network
        // addresses remain in the port fields.
        port0IpAddress = clientIpAddress.getNetworkAddressOfThis();
        port1IpAddress = serverIpAddress.getNetworkAddressOfThis();        

        routerConfigured = true;
        
        setChanged();
        notifyObservers();
        
    }
    
    /**
     * Handles the whole left side before the right side. Both sides write the same two Out slots,
     * so when each produces output for the same cable in one tick, the right side's pdu replaces
     * the left side's. Example: an ARP request from the left queues a proxy request for the right
     * cable, and a frame from the right routed back to port 1 then overwrites it.
     */
    public void readTick(){
        
        if( routerConfigured == true ){
            
            boolean hasChanged = false;            
            
            if( leftCable.getLeftToRightBusHasData() == true ){
                
                leftToRightPduIn = leftCable.getLeftToRightBusPdu();                
                // Pdu type 0 is treated as ARP; every other type is cast to pduFrame.
                if( leftToRightPduIn.getPduType() == 0 ){
                    
                    pduArp arpReceived = (pduArp)leftToRightPduIn;
                    
                    // A Damaged ARP Is Discarded...
                    if( arpReceived.getError() ){
                        
                        leftToRightDataLinkAction = "[ARP ERROR, DISCARD]";
                        
                    }else if( arpReceived.isArpRequest() ){
                        
                        // The requester is learned on port 0 before relaying, so a later reply or
                        // packet for its IP can be addressed and routed back to it.
                        logAddress( arpReceived.getSenderIpAddress(), arpReceived.getSenderMacAddress(), LEFT_PORT );
                        
                        leftToRightDataLinkAction = "[ProxyARP REQUEST]";
                        // Built from port 1's MAC with the original sender and destination IPs,
                        // marked as proxy, and queued for the right cable.
                        pduArp proxyArpToSend = new pduArp( port1MacAddress, arpReceived.getSenderIpAddress(), arpReceived.getDestinationIpAddress() );
                        proxyArpToSend.setProxy();                        
                        rightToLeftPduOut = proxyArpToSend;
                        
                    }else{
                        
                        logAddress( arpReceived.getSenderIpAddress(), arpReceived.getSenderMacAddress(), LEFT_PORT );
                        
                        leftToRightDataLinkAction = "[ProxyARP RESPONSE]";
                        // The target MAC comes from the routing table; if the original requester's
                        // IP is not recorded, the broadcast address is used.
                        macAddress destinaionMac = getDestinationMacAddress( arpReceived.getDestinationIpAddress() );
                        pduArp proxyArpResponse = new pduArp( port1MacAddress, destinaionMac, arpReceived.getSenderIpAddress(), arpReceived.getDestinationIpAddress() );
                        proxyArpResponse.setProxy();                        
                        rightToLeftPduOut = proxyArpResponse;
                        
                    }                    
                    
                }else{
                    
                    pduFrame frameReceived = (pduFrame)leftToRightPduIn;
                    // A Damaged Frame Is Discarded...
                    if( frameReceived.getError() ){
                        
                        leftToRightDataLinkAction = "[FRAME ERROR, DISCARD]";
                        
                    }else if( frameReceived.getDestinationMacAddress().isBroadcast() ){
                        
                        // Broadcast frames stay on their own side: they are neither routed nor
                        // learned.
                        leftToRightDataLinkAction = "[BROADCAST, NO REPEAT]";                
                        
                    }else{
        
                        // Only frames addressed to port 0's own MAC are routed; any other unicast
                        // frame is dropped without changing the action text.
                        if( frameReceived.getDestinationMacAddress().getMacAddress().compareTo( port0MacAddress.toString() ) == 0 ){                           

                            leftToRightDataLinkAction = "[DEMULTIPLEX FRAME]";
                            leftToRightPacketIn = frameReceived.getPacket();
                            
                            // Learning pairs the packet's source IP with the frame's source MAC
                            // and binds them to port 0.
                            logAddress( leftToRightPacketIn.getSourceIpAddress(), frameReceived.getSourceMacAddress(), LEFT_PORT );
                            
                            // Example: a destination IP never logged gets UNKNOWN_PORT from the
                            // table and is sent to port 1, opposite its arrival; a destination
                            // already logged on port 0 is sent back out of port 0.
                            int packetDestination = getDestinationPort( leftToRightPacketIn.getDestinationIpAddress(), true );
                            if( packetDestination == LEFT_PORT ){                                
                               
                                leftToRightPacketOut = leftToRightPacketIn;                                
                                port0PacketTarget = LEFT_PORT_STRING;                              
                                // An unlogged destination IP yields the broadcast MAC as the new
                                // frame's destination.
                                macAddress frameDestinationMac = getDestinationMacAddress( leftToRightPacketOut.getDestinationIpAddress() );                        
                                pduFrame frameToSend = new pduFrame( port0MacAddress, frameDestinationMac , leftToRightPacketOut );
                                leftToRightPduOut = frameToSend;
                                
                            }else{
                                
                                // The packet is re-framed from port 1's MAC and queued for the
                                // right cable.
                                rightToLeftPacketOut = leftToRightPacketIn;
                                port0PacketTarget = RIGHT_PORT_STRING;                               
                                macAddress frameDestinationMac = getDestinationMacAddress( rightToLeftPacketOut.getDestinationIpAddress() );                          
                                pduFrame frameToSend = new pduFrame( port1MacAddress, frameDestinationMac , rightToLeftPacketOut );
                                rightToLeftPduOut = frameToSend;
                                
                            }                            
                            
                        }
                    
                    }
                    
                } 
                
                // Flags That The Observers Should Be Notified Of The Received Data...
                hasChanged = true;
                
            }
            
            // Mirror of the left-side handling with ports swapped: proxy ARP leaves on the left
            // cable with port 0's MAC, and only frames addressed to port 1's MAC are routed.
            if( rightCable.getRightToLeftBusHasData() == true ){
                
                rightToLeftPduIn = rightCable.getRightToLeftBusPdu();
                
                if( rightToLeftPduIn.getPduType() == 0 ){
                    
                    pduArp arpReceived = (pduArp)rightToLeftPduIn;
                    
                    // A Damaged ARP Is Discarded...
                    if( arpReceived.getError() ){
                        
                        rightToLeftDataLinkAction = "[ARP ERROR, DISCARD]";
                        
                    }else if( arpReceived.isArpRequest() ){
                        
                        logAddress( arpReceived.getSenderIpAddress(), arpReceived.getSenderMacAddress(), RIGHT_PORT );
                        
                        rightToLeftDataLinkAction = "[ProxyARP REQUEST]";
                        pduArp proxyArpToSend = new pduArp( port0MacAddress, arpReceived.getSenderIpAddress(), arpReceived.getDestinationIpAddress() );
                        proxyArpToSend.setProxy();                        
                        leftToRightPduOut = proxyArpToSend;
                        
                    }else{
                       
                        logAddress( arpReceived.getSenderIpAddress(), arpReceived.getSenderMacAddress(), RIGHT_PORT );

                        rightToLeftDataLinkAction = "[ProxyARP RESPONSE]";
                        macAddress destinaionMac = getDestinationMacAddress( arpReceived.getDestinationIpAddress() );
                        pduArp proxyArpResponse = new pduArp( port0MacAddress, destinaionMac, arpReceived.getSenderIpAddress(), arpReceived.getDestinationIpAddress() );
                        proxyArpResponse.setProxy();                        
                        leftToRightPduOut = proxyArpResponse;
                        
                    }                   
                    
                }else{
                
                    pduFrame frameReceived = (pduFrame)rightToLeftPduIn;
                    // A Damaged Frame Is Discarded...
                    if( frameReceived.getError() ){
                        
                        rightToLeftDataLinkAction = "[FRAME ERROR, DISCARD]";
                        
                    }else if( frameReceived.getDestinationMacAddress().isBroadcast() ){
                        
                        rightToLeftDataLinkAction = "[BROADCAST, NO REPEAT]";                
                        
                    }else{
        
                        if( frameReceived.getDestinationMacAddress().getMacAddress().compareTo( port1MacAddress.toString() ) == 0 ){                           

                            rightToLeftDataLinkAction = "[DEMULTIPLEX FRAME]";
                            rightToLeftPacketIn = frameReceived.getPacket();
                            
                            logAddress( rightToLeftPacketIn.getSourceIpAddress(), frameReceived.getSourceMacAddress(), RIGHT_PORT );
                            
                            // false marks a right-side arrival, so an unknown destination is sent
                            // to port 0.
                            int packetDestination = getDestinationPort( rightToLeftPacketIn.getDestinationIpAddress(), false );
                            if( packetDestination == LEFT_PORT ){                                
                               
                                leftToRightPacketOut = rightToLeftPacketIn;                                
                                port1PacketTarget = LEFT_PORT_STRING;                               
                                macAddress frameDestinationMac = getDestinationMacAddress( leftToRightPacketOut.getDestinationIpAddress() );                            
                                pduFrame frameToSend = new pduFrame( port0MacAddress, frameDestinationMac , leftToRightPacketOut );                           
                                leftToRightPduOut = frameToSend;
                                
                            }else{
                                
                                rightToLeftPacketOut = rightToLeftPacketIn;
                                port1PacketTarget = RIGHT_PORT_STRING;
                                macAddress frameDestinationMac = getDestinationMacAddress( rightToLeftPacketOut.getDestinationIpAddress() );                           
                                pduFrame frameToSend = new pduFrame( port1MacAddress, frameDestinationMac , rightToLeftPacketOut );
                                rightToLeftPduOut = frameToSend;
                                
                            }                            
                            
                        }
                    
                    }
                
                }
                
                hasChanged = true;
                
            }
            
            // Observers hear of a read only when a pdu arrived on at least one cable; an idle read
            // stays silent.
            if( hasChanged == true ){
                
                setChanged();
                notifyObservers();
                
            }
            
        }
                
    }
    
    /**
     * Must follow readTick within a step. It sends what readTick queued, then clears every
     * per-tick field, so a queued pdu is sent exactly once. Observers are notified even when
     * nothing was sent.
     */
    public void writeTick(){
        
        if( routerConfigured == true ){        
            
            // A null slot means nothing leaves on that cable this tick.
            if( leftToRightPduOut != null ){
                
                leftCable.addDataRightToLeftBus( leftToRightPduOut );
                
            }
                        
            if( rightToLeftPduOut != null ){
                
                rightCable.addDataLeftToRightBus( rightToLeftPduOut );
                
            }
            
            // Clearing here makes the getters show only the current tick and stops a pdu from
            // being sent again on the next writeTick.
            leftToRightPacketIn = null;
            leftToRightPduIn = null;
            leftToRightPacketOut = null;
            leftToRightPduOut = null;            
            port0PacketTarget = "";
            leftToRightDataLinkAction = "[WAITING]";            
            
            rightToLeftPacketIn = null;
            rightToLeftPduIn = null;
            rightToLeftPacketOut = null;
            rightToLeftPduOut = null;            
            port1PacketTarget = "";
            rightToLeftDataLinkAction = "[WAITING]";            
            
            setChanged();
            notifyObservers();
            
        }
        
    }

    /**
     * Learns or refreshes an IP's binding to a MAC and port. Example: a host first seen on port 0
     * gets a new record appended. If that IP later arrives on port 1 with another MAC, every
     * record whose IP string matches is replaced by one holding the new MAC and port 1, so the
     * table follows the host.
     */
    private void logAddress ( ipAddress ipAddressToProcess, macAddress relatedMacAddress, int sourcePort ){
        
        // The checkPortRecords() Method Check Whether There IS Aleady a Record Relating to The Passed IpAddress...
        // If There is NOT Already a Record Relating to The Passed IpAddress A New Record is Added to The Routing Table
        
        int result = checkPortRecords( ipAddressToProcess );
        if( result == UNKNOWN_PORT ){
            
            makeRecord( ipAddressToProcess, relatedMacAddress, sourcePort );
            
        }else{
            
            // The Record Of A Known IpAddress Takes The MAC Address And Port It Now Arrives With...
            for( int i = 0; i < routingTable.size(); i++ ){
                
                // set replaces in place, so the table keeps its order and size.
                if( ( (routingTableRecord)routingTable.get( i ) ).getRecordIp().toString().compareTo( ipAddressToProcess.toString() ) == 0 ){
                    
                    routingTable.set( i, new routingTableRecord( ipAddressToProcess, relatedMacAddress, sourcePort ) );
                    
                }
                
            }
            
        }
                
    }
    
    /**
     * The match compares each record IP's toString with the passed address's getIpAddress()
     * rendered as a string, and the break makes the earliest matching record win.
     */
    private int checkPortRecords( ipAddress theIpToSearchFor ){
        
        // This Method Iterates Through All Entrys Into The Routing Table And Checks For a Record Relating
        // to The Passed IpAddress. If A Record IS NOT Found... A -1 Return Value is Given... If A Record IS 
        // Found The Related Port is Returned...
        
        int portNumberToReturn = UNKNOWN_PORT;
        routingTableRecord tempRecord;
        
        for( int i = 0; i < routingTable.size(); i++ ){

            tempRecord = (routingTableRecord)routingTable.get( i );
            if( tempRecord.getRecordIp().toString().compareTo( theIpToSearchFor.getIpAddress().toString() ) == 0 ){

                portNumberToReturn = tempRecord.getRecordPort();
                break;                

            }

        }
        
        return portNumberToReturn;
        
    }
    
    /**
     * Appends at the end, so records keep the order in which IPs were first seen; the tooltip
     * numbers them in that order.
     */
    private void makeRecord( ipAddress theIpAddress, macAddress theMacAddress, int thePortNumber ){
        
        // This Method Instantiates A New Member Of The Class: routingTableRecord And Adds It To routingTable
        
        routingTableRecord newRecord = new routingTableRecord( theIpAddress, theMacAddress, thePortNumber );
        routingTable.add( newRecord );
                
    }
    
    /**
     * A recorded destination returns its stored port, which may equal the arrival port; only an
     * unrecorded one falls back to the opposite port.
     */
    private int getDestinationPort( ipAddress destinationIpAddress, boolean wasFromLeftPort ){
        
        int pduDestinationPort = checkPortRecords( destinationIpAddress );
                
        // An Unknown Destination Is Sent Out Of The Port Opposite To The One It Arrived On...
        if( pduDestinationPort == UNKNOWN_PORT ){
            
            if( wasFromLeftPort == true ){
                
                pduDestinationPort = RIGHT_PORT;
                
            }else{
                
                pduDestinationPort = LEFT_PORT;
                
            }
            
        }
        
        return pduDestinationPort;
    }
    
    /**
     * Returns the MAC of the first record whose IP string matches, otherwise a new broadcast
     * address; callers put the result straight into outgoing frames and proxy ARP replies.
     */
    private macAddress getDestinationMacAddress( ipAddress ipAddressToCheck ){
        
        macAddress destinationMacAddress = new macAddress( "FF-FF-FF-FF-FF-FF" );
        routingTableRecord tempRecord;
        
        for( int i = 0; i < routingTable.size(); i++ ){
            
            tempRecord = (routingTableRecord)routingTable.get( i );
            if( tempRecord.getRecordIp().toString().compareTo( ipAddressToCheck.toString() ) == 0 ){
                
                destinationMacAddress = tempRecord.getRecordMcAddress();
                break;
                
            }
            
        }
        
        return destinationMacAddress;
        
    }
    
    /**
     * Builds HTML for a tooltip: a heading and fixed description, then one block per record with
     * its index from 0, IP, MAC and source port, in table order.
     */
    public String getRoutingTableToolTipText(){
        
        String toolTipText = "";
        routingTableRecord tempRecord;
        toolTipText = "<HTML><big><u><b>Routing Table</b></u></big><br><b>Function: </b>Used for deciding which phyical port on the Switch to forward<BR>receieved Packets to, in order for them to reach their intended destination.";
        
        for( int i = 0; i < routingTable.size(); i++ ){
            
            tempRecord = ( routingTableRecord )routingTable.get( i );
            toolTipText = toolTipText
                    + "<BR><B>Record " + i + " IP:</b>" + tempRecord.getRecordIp().toString()
                    + "<BR>" + "<B>Record MAC: </B>" + tempRecord.getRecordMcAddress().toString()
                    + "<BR>" + "<B>Source Port: </B>" + tempRecord.getRecordPort() + "<BR>";
            
        }
        
        toolTipText = toolTipText + "</HTML>";
        return toolTipText;
        
    } 
    
    /**
     * Records whose port is not LEFT_PORT count as port 1. Example: three records, two on port 0
     * and one on port 1, give "3 RECORDS: Port 0[2] Port 1[1]"; a single record uses the singular
     * form, and an empty table gives "NO RECORDS".
     */
    public String getRoutingTableString(){
        
        String stringToReturn = "";
        int port0Records = 0;
        int port1Records = 0; 
        routingTableRecord tempRecord;
        
        if( routingTable.size() == 0 ){
            
            stringToReturn = "NO RECORDS";
            
        }else{
            
            // Counting The Records Per Port...
            
            for( int i = 0; i < routingTable.size(); i++ ){
                
                tempRecord = (routingTableRecord)routingTable.get( i );

                if( tempRecord.getRecordPort() == LEFT_PORT ){

                         port0Records++;

                }else{

                    port1Records++;

                }

            }

            if( routingTable.size() == 1 ){
             
                if( port0Records == 1 ){
                    
                    stringToReturn = "1 RECORD: Port 0[1]";
                    
                }else{
                    
                    stringToReturn = "1 RECORD: Port 1[1]";
                    
                }                
                
            }else{
                
                stringToReturn = "" + routingTable.size() + " RECORDS: Port 0["
                        + port0Records + "] Port 1[" + port1Records + "]";
                
            }
            
        }
            
        return stringToReturn;
        
    }
    
    /**
     * Draws twelve hex digits and joins them in pairs with colons into six octets. A candidate
     * that fails isValid or is the broadcast address is discarded and the method calls itself
     * again, so only an address passing both checks is returned. A new Random is created on every
     * call.
     */
    private macAddress generateRandomMacAddress(){
        
        Random randomMacGenerator = new Random();        
        char[] theStringHexOctets = new char[ 12 ];
        
        for( int i = 0; i < theStringHexOctets.length; i++ ){
            
            // nextInt(0x10) yields 0 to 15, exactly the range convertToHex maps to digits.
            int randomDecimalHexNumber = randomMacGenerator.nextInt( 0x10 );
            theStringHexOctets[ i ] = convertToHex( randomDecimalHexNumber );
            
        }
        
        String testMacAddressString = new String( "" + theStringHexOctets[0] + theStringHexOctets[1] + ":" + 
                                                       theStringHexOctets[2] + theStringHexOctets[3] + ":" +
                                                       theStringHexOctets[4] + theStringHexOctets[5] + ":" +
                                                       theStringHexOctets[6] + theStringHexOctets[7] + ":" +
                                                       theStringHexOctets[8] + theStringHexOctets[9] + ":" +
                                                       theStringHexOctets[10] + theStringHexOctets[11] );
        
        macAddress testMacAddress = new macAddress( testMacAddressString );
        if( ( testMacAddress.isValid() == true ) &&
                ( testMacAddress.isBroadcast() == false ) ){
            
            return testMacAddress;
            
        }else{
            
            return generateRandomMacAddress();
            
        }
        
    }
    
    /**
     * Maps 0 to 15 onto upper-case hex digits; any other value takes the default branch and
     * becomes '0'.
     */
    private char convertToHex( int intToConvert ){
        
        char characterToReturn;
        
        switch( intToConvert ){
            
            case 0:
                characterToReturn = '0';
                break;
                
            case 1:
                characterToReturn = '1';
                break;
                
            case 2:
                characterToReturn = '2';
                break;
                
            case 3:
                characterToReturn = '3';
                break;
                
            case 4:
                characterToReturn = '4';
                break;
                
            case 5:
                characterToReturn = '5';
                break;
                
            case 6:
                characterToReturn = '6';
                break;
                
            case 7:
                characterToReturn = '7';
                break;
                
            case 8:
                characterToReturn = '8';
                break;
                
            case 9:
                characterToReturn = '9';
                break;
                
            case 10:
                characterToReturn = 'A';
                break;
                
            case 11:
                characterToReturn = 'B';
                break;
                
            case 12:
                characterToReturn = 'C';
                break;
                
            case 13:
                characterToReturn = 'D';
                break;
                
            case 14:
                characterToReturn = 'E';
                break;
                
            case 15:
                characterToReturn = 'F';
                break;
                
            default:
                characterToReturn = '0';
                break;
                
        }
        
        return characterToReturn; 
        
    }
    
    /**
     * The port address getters return null until configureRouter has run.
     */
    public ipAddress getPort0IpAddress(){
        
        return port0IpAddress;
            
    }  
    
    public ipAddress getPort1IpAddress(){
        
        return port1IpAddress;
        
    } 
    
    public macAddress getPort0MacAddress(){
       
        return port0MacAddress;
            
    }  
    
    public macAddress getPort1MacAddress(){
       
        return port1MacAddress;
            
    }  
    
    /**
     * The pdu, packet, action and target getters reflect the state between readTick and writeTick;
     * after writeTick they return null, "[WAITING]" or an empty string.
     */
    public pdu getLeftToRightPduIn(){
       
        return leftToRightPduIn;
            
    }  
    
    public pdu getRightToLeftPduIn(){
        
        return rightToLeftPduIn;
        
    }  
    
    public pdu getLeftToRightPduOut(){
       
        return leftToRightPduOut;
            
    }  
    
    public pdu getRightToLeftPduOut(){
        
        return rightToLeftPduOut;
        
    }    
    
    public pduPacket getLeftToRightPacketIn(){
        
        return leftToRightPacketIn;
            
    }  
    
    public pduPacket getRightToLeftPacketIn(){
        
        return rightToLeftPacketIn;
        
    }  
    
    public pduPacket getLeftToRightPacketOut(){
          
        return leftToRightPacketOut;
            
    }  
    
    public pduPacket getRightToLeftPacketOut(){
       
        return rightToLeftPacketOut;
        
    }  
    
    public String getLeftToRightDataLinkAction(){
       
        return leftToRightDataLinkAction;
            
    }  
    
    public String getRightToLeftDataLinkAction(){
                
        return rightToLeftDataLinkAction;
            
    } 
    
    public String getPort0PacketTarget(){
       
        return port0PacketTarget;
            
    }  
    
    public String getPort1PacketTarget(){
               
        return port1PacketTarget;
            
    }  
    
    /**
     * Lets callers check whether the tick methods will act before relying on the port addresses.
     */
    public boolean getRouterIsConfigured(){
       
        return routerConfigured;
            
    }  

}
