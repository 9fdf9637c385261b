package Project;

import java.util.Observable;
import java.util.Random;

/** This class implements the appliation layer of the OSI 7 layer model. The
 * main task of the layer is arranging the coming and going sockets
 */
public class modelApplicationLayer extends Observable {
    
    private modelDataBus softwareToApplicationBus; // A reference to the bus shared with the software layer
    private modelDataBus applicationToTransportBus; // A reference to the bus shared with the transport layer
    private int state; // The state of the layer
    private String stringState; // The string version of the state
    private final int STATUS_ON_LINE = 0; // Have nothing to do
    private final int STATUS_CHECK_PORT_AVAILABILITY = 1; // Busy checking for a port
    private final int STATUS_CHECK_PORT_AVAILABILITY_COMPLETE = 2; // Port assiged to socket
    private final int STATUS_CHECK_PORT_AVAILABILITY_FAILED = 3; // Port assignment failed
    private final int STATUS_SOCKET_ON_LINE = 5; // Socket on line, waiting for send
    private final int STATUS_LISTEN_SOCKET_ON_LINE = 6; // Listen socket on line, waiting for an incoming connection
    private final int STATUS_SOCKET_COMPLETE = 7; // Socket is complete
    private final int STATUS_SOCKET_FAILED = 8; // Socket failed
    private final int STATUS_SOCKET_CLOSED = 9; // Listen socket closed
    private final String STRING_ON_LINE = "<HTML>[ON LINE]</HTML>";
    private final String STRING_CHECK_PORT_AVAILABILITY = "<HTML>[CHECKING PORT AVAILABILITY]</HTML>";
    private final String STRING_CHECK_PORT_AVAILABILITY_COMPLETE = "<HTML>[<FONT COLOR=GREEN>PORT AVAILABLE</FONT>]</HTML>"; 
    private final String STRING_CHECK_PORT_AVAILABILITY_FAILED = "<HTML>[<FONT COLOR=RED>PORT FAILED</FONT>]</HTML>";
    private final String STRING_SOCKET_ON_LINE = "<HTML>[SOCKET ON LINE]</HTML>";
    private final String STRING_LISTEN_SOCKET_ON_LINE = "<HTML>[LISTENING FOR CONNECTIONS]</HTML>";
    private final String STRING_SOCKET_COMPLETE = "<HTML>[SOCKET <FONT COLOR=GREEN>COMPLETED</FONT>]</HTML>";
    private final String STRING_SOCKET_FAILED = "<HTML>[<FONT COLOR=RED>SOCKET FAILED</FONT>]</HTML>";
    private final String STRING_SOCKET_CLOSED = "<HTML>[SOCKET CLOSED]</HTML>";
    private boolean isServer; // True if we're acting as the server, else false
    private pduSoftwareLayer pduSoftwareToProcess; // The pdu read from the software layer
    private pduAppLayer pduApplicationToProcess; // The pdu read from the transport layer
    private pduSoftwareLayer pduSoftwareToSend; // A PDU to send to the software layer
    private boolean pduSoftwareWaiting; // True if there is a PDU set to be sent
    private pduAppLayer pduApplicationToSend; // PDU to send to the transport layer
    private boolean pduApplicationWaiting; // True if there is a PDU set to be sent to the transport layer
    private modelSocket theSocket; // The socket we're modeling in this layer
    private ipAddress hostIpAddress; // The IP Address assisgned to this network interface
    
    // Socket message PDU types
    private final int PDU_CREATE_SOCKET = 1;
    private final int PDU_CREATE_SOCKET_RESPONSE = 2;
    private final int PDU_SOCKET_SEND = 3;
    private final int PDU_SOCKET_SEND_RESPONSE = 4;
    private final int PDU_CREATE_LISTEN_SOCKET = 5;
    private final int PDU_CREATE_LISTEN_SOCKET_RESPONSE = 6;
    private final int PDU_LISTEN_INCOMING_DATA = 7;
    private final int PDU_LISTEN_INCOMING_DATA_RESPONSE = 8;
    private final int PDU_LISTEN_CLOSE_SOCKET = 9;
    
    // Session PDU types
    private final int PDU_CREATE_SESSION = 1;
    private final int PDU_CREATE_SESSION_RESPONSE = 2;
    private final int PDU_SESSION_SEND = 3;
    private final int PDU_SESSION_SEND_RESPONSE = 4;
    private final int PDU_CREATE_LISTEN_SESSION = 5;
    private final int PDU_CREATE_LISTEN_SESSION_RESPONSE = 6;
    private final int PDU_LISTEN_SESSION_INCOMING_DATA = 7;
    private final int PDU_LISTEN_SESSION_INCOMING_DATA_RESPONSE = 8;
    private final int PDU_LISTEN_SESSION_CLOSE = 9;
    
    private static final int ACTIVE_SOCKET_REQUESTED = 1; // Active socket in client mode requested
    private static final int ACTIVE_SOCKET_EPHEMERAL_PORT_ASSIGN_COMPLETED = 2; // Port assigned for client mode socket
    private static final int ACTIVE_SOCKET_EPHEMERAL_PORT_ASSIGN_FAILED = 3; // Port assignment failed for client mode socket
    // No state for socket creation complete
    private static final int ACTIVE_SOCKET_SEND_RECEIVE = 4; // Socket sending and receiving
    private static final int ACTIVE_SOCKET_SEND_RECEIVE_COMPLETED = 5; // Socket ready to close
    private static final int ACTIVE_SOCKET_SEND_RECEIVE_FAILED = 6; // Socket receive failed
    private static final int ACTIVE_SOCKET_COMEPLETED = 7; // Socket closing
    private static final int ACTIVE_SOCKET_CLOSE = 8;
    private static final int PASSIVE_SOCKET_REQUESTED = 12; // Passive socket requested, but not complete
    private static final int PASSIVE_SOCKET_PORT_ASSIGN_COMPLETED = 13; // Socket port assignment complete
    private static final int PASSIVE_SOCKET_PORT_ASSIGN_FAILED = 14; // Socket assign port failed
    private static final int PASSIVE_SOCKET_LISTEN = 15; // Listening for incoming connections on listen socket
    private static final int PASSIVE_SOCKET_CONNECT_INCOMING = 16; // Incoming client connection on the listen socket
    private static final int PASSIVE_SOCKET_CONNECT_INCOMING_COMPLETED = 17; // Connection complete on listen socket
    private static final int PASSIVE_SOCKET_CONNECT_INCOMING_FAILED = 18; // Connection failed on listen socket
    private static final int PASSIVE_SOCKET_RECEIVE_SEND = 19; // In process of an active comms channel
    private static final int PASSIVE_SOCKET_RECEIVE_SEND_COMPLETED = 20; // Receive completed
    private static final int PASSIVE_SOCKET_RECEIVE_SEND_FAILED = 21; // Receive failed
    private static final int PASSIVE_SOCKET_COMPLETED = 22; //Closing socket coomunication
    private static final int PASSIVE_SOCKET_CLOSE = 23; // Close socket, return to listen   
    
    public modelApplicationLayer(modelDataBus suppliedSoftwareToApplicationBus, modelDataBus suppliedApplicationToTransportBus, ipAddress passedHostIpAddress) {
        softwareToApplicationBus = suppliedSoftwareToApplicationBus;
        applicationToTransportBus = suppliedApplicationToTransportBus;
        hostIpAddress = passedHostIpAddress;
        setState(STATUS_ON_LINE);
        pduSoftwareWaiting = false;
        pduApplicationWaiting = false;
        // Create a default socket...
        Random randomNameGenerator = new Random();
        int socketNameExt = randomNameGenerator.nextInt(100);
        String socketName = new String("#" + socketNameExt);
        theSocket = new modelSocket(socketName);
    }
    
    // Sets the state and updates views
    private void setState(int passedState) {
        state = passedState;
        switch (state) {
            case STATUS_ON_LINE:
                stringState = STRING_ON_LINE;
                break;
            case STATUS_CHECK_PORT_AVAILABILITY:
                stringState = STRING_CHECK_PORT_AVAILABILITY;
                break;
            case STATUS_CHECK_PORT_AVAILABILITY_COMPLETE:
                stringState = STRING_CHECK_PORT_AVAILABILITY_COMPLETE;
                break;
            case STATUS_CHECK_PORT_AVAILABILITY_FAILED:
                stringState = STRING_CHECK_PORT_AVAILABILITY_FAILED;
                break;
            case STATUS_SOCKET_ON_LINE:
                stringState = STRING_SOCKET_ON_LINE;
                break;
            case STATUS_LISTEN_SOCKET_ON_LINE:
                stringState = STRING_LISTEN_SOCKET_ON_LINE;
                break;
            case STATUS_SOCKET_COMPLETE:
                stringState = STRING_SOCKET_COMPLETE;
                break;
            case STATUS_SOCKET_FAILED:
                stringState = STRING_SOCKET_FAILED;
                break;
            case STATUS_SOCKET_CLOSED:
                stringState = STRING_SOCKET_CLOSED;
                break;
            default:
                stringState = "ERROR from AppLayer, set status = " + state;
                break;
        }
        setChanged();
        notifyObservers();
    }

    // Cycles the read clock, responds to new data and sets new data
    public void readTick(){
        // Check for an incoming PDU... 
        int softwarePduType = -1;
        if (softwareToApplicationBus.getdownBusHasData()) {
            pduSoftwareToProcess = (pduSoftwareLayer) softwareToApplicationBus.getDownBusPdu();
            softwarePduType = pduSoftwareToProcess.getType();
        }
        
        // Check for an incoming PDU from the next layer...
        int applicationPduType = -1;
        if (applicationToTransportBus.getUpBusHasData()) {
            pduApplicationToProcess = (pduAppLayer) applicationToTransportBus.getUpBusPdu();
            applicationPduType = pduApplicationToProcess.getType();
        }  

        switch (state) {
            case STATUS_ON_LINE:
                // Look for a PDU...
                if (softwarePduType == PDU_CREATE_SOCKET) {
                    // Start assigning a port to the requested socket
                    isServer = false;
                    pduApplicationToSend = new pduAppLayer(PDU_CREATE_SOCKET, true, pduSoftwareToProcess.getIpAddress(), pduSoftwareToProcess.getPortNumber(), hostIpAddress, null, null, theSocket.getSocketName());
                    pduApplicationWaiting = true;
                    theSocket.setActiveSocket(pduSoftwareToProcess.getIpAddress(),pduSoftwareToProcess.getPortNumber());
                    setState(STATUS_CHECK_PORT_AVAILABILITY);
                }
                else if (softwarePduType == PDU_CREATE_LISTEN_SOCKET) {
                    // Start assigning a port to the listen requested socket
                    isServer = true;
                    pduApplicationToSend = new pduAppLayer(PDU_CREATE_LISTEN_SOCKET, true, hostIpAddress, pduSoftwareToProcess.getPortNumber(), null, null, 
                        "NoData", theSocket.getSocketName());
                    pduApplicationWaiting = true;
                    theSocket.setPassiveSocket(hostIpAddress, pduSoftwareToProcess.getPortNumber());
                    setState(STATUS_CHECK_PORT_AVAILABILITY);
                }
                break;
                
            case STATUS_CHECK_PORT_AVAILABILITY:
                // Look for a response
                if (applicationPduType == PDU_CREATE_SOCKET_RESPONSE) {
                    if (pduApplicationToProcess.getSuccess() == true) {
                        // Mark port checking complete
                        pduSoftwareToSend = new pduSoftwareLayer(PDU_CREATE_SOCKET_RESPONSE, true, theSocket.getSocketName(), 
                                pduApplicationToProcess.getServerIpAddress(), pduApplicationToProcess.getServerPortNumber(), 
                                "NoData");
                        pduSoftwareWaiting = true;
                        theSocket.updateState(ACTIVE_SOCKET_EPHEMERAL_PORT_ASSIGN_COMPLETED, hostIpAddress, pduApplicationToProcess.getClientPortNumber());
                        setState(STATUS_CHECK_PORT_AVAILABILITY_COMPLETE);
                    }
                    else {
                        pduSoftwareToSend = new pduSoftwareLayer(PDU_CREATE_SOCKET_RESPONSE, false, theSocket.getSocketName(), 
                                pduApplicationToProcess.getServerIpAddress(), pduApplicationToProcess.getServerPortNumber(), 
                                pduApplicationToProcess.getData());
                        pduSoftwareWaiting = true;
                        theSocket.updateState(ACTIVE_SOCKET_EPHEMERAL_PORT_ASSIGN_FAILED);
                        setState(STATUS_CHECK_PORT_AVAILABILITY_FAILED);
                    }
                }
                else if (applicationPduType == PDU_CREATE_LISTEN_SOCKET_RESPONSE) {
                    if (pduApplicationToProcess.getSuccess() == true) {
                        // Mark port checking complete
                        pduSoftwareToSend = new pduSoftwareLayer(PDU_CREATE_LISTEN_SOCKET_RESPONSE, true, theSocket.getSocketName(), 
                                pduApplicationToProcess.getServerIpAddress(), pduApplicationToProcess.getServerPortNumber(), 
                                "NoData");
                        pduSoftwareWaiting = true;
                        theSocket.updateState(PASSIVE_SOCKET_PORT_ASSIGN_COMPLETED, pduApplicationToProcess.getServerIpAddress(), pduApplicationToProcess.getServerPortNumber());
                        setState(STATUS_CHECK_PORT_AVAILABILITY_COMPLETE);
                    }
                    else {
                        pduSoftwareToSend = new pduSoftwareLayer(PDU_CREATE_LISTEN_SOCKET_RESPONSE, false, theSocket.getSocketName(), 
                                pduApplicationToProcess.getServerIpAddress(), pduApplicationToProcess.getServerPortNumber(), 
                                pduApplicationToProcess.getData());
                        pduSoftwareWaiting = true;
                        theSocket.updateState(PASSIVE_SOCKET_PORT_ASSIGN_FAILED);
                        setState(STATUS_CHECK_PORT_AVAILABILITY_FAILED);
                    }
                }
                break;
                
            case STATUS_CHECK_PORT_AVAILABILITY_COMPLETE:
                // Port assigned, bring the socket on line
                if (isServer == false) {
                    // Sending a request to the server
                    setState(STATUS_SOCKET_ON_LINE);
                }
                else {
                    // We're setting a server and we're ready for a connection...
                    theSocket.updateState(PASSIVE_SOCKET_LISTEN);
                    setState(STATUS_LISTEN_SOCKET_ON_LINE);
                }                
                break;
                
            case STATUS_CHECK_PORT_AVAILABILITY_FAILED:
                setState(STATUS_SOCKET_FAILED);
                break;
                
            case STATUS_SOCKET_ON_LINE:
                if (softwarePduType == PDU_SOCKET_SEND) {
                    // Send data if the socket is insync
                    theSocket.updateState(ACTIVE_SOCKET_SEND_RECEIVE, pduSoftwareToProcess.getData());
                    pduApplicationToSend = new pduAppLayer(PDU_SOCKET_SEND, true, theSocket.getServerIpAddress(), theSocket.getServerPortNumber(), 
                        theSocket.getClientIpAddress(), theSocket.geClientPortNumber(), theSocket.getMessage(), theSocket.getSocketName());
                    pduApplicationWaiting = true;
                    setChanged();
                    notifyObservers();
                }                
                
                // Look for a response
                if (applicationPduType == PDU_CREATE_SOCKET_RESPONSE){
                    // If any errors, mark the socket as failed
                    if (pduApplicationToProcess.getSuccess() == false) {
                        setState(STATUS_SOCKET_FAILED);
                    }
                    else {
                        // Socket creed and complete
                        setState(STATUS_SOCKET_COMPLETE);
                    }
                }
                // Looking for data
                else if (applicationPduType == PDU_SOCKET_SEND_RESPONSE) {
                    if (pduApplicationToProcess.getSuccess() == false) {
                        // Notify the software layer of a failed send
                        pduSoftwareToSend = new pduSoftwareLayer(PDU_SOCKET_SEND_RESPONSE, false, theSocket.getSocketName(), 
                                pduApplicationToProcess.getServerIpAddress(), pduApplicationToProcess.getServerPortNumber(), 
                                "Send Failed");
                        pduSoftwareWaiting = true;
                        theSocket.updateState(ACTIVE_SOCKET_SEND_RECEIVE_FAILED);
                        setState(STATUS_SOCKET_COMPLETE);
                    }
                    else {
                        // Notify the software layer that the data was send...
                        pduSoftwareToSend = new pduSoftwareLayer(PDU_SOCKET_SEND_RESPONSE, true, theSocket.getSocketName(), 
                                pduApplicationToProcess.getServerIpAddress(), pduApplicationToProcess.getServerPortNumber(), 
                                "Send Succeeded");
                        pduSoftwareWaiting = true;
                        theSocket.updateState(ACTIVE_SOCKET_SEND_RECEIVE_COMPLETED);
                        setState(STATUS_SOCKET_COMPLETE);                      
                    }
                }
                break;
                
            case STATUS_LISTEN_SOCKET_ON_LINE:
                if (applicationPduType == PDU_LISTEN_INCOMING_DATA) {
                    // We've got an incoming connection, set the socket and notify of incoming data
                    theSocket.updateState(PASSIVE_SOCKET_CONNECT_INCOMING, pduApplicationToProcess.getClientIpAddress(), pduApplicationToProcess.getClientPortNumber());
                    setChanged();
                    notifyObservers();
                }
                else if (applicationPduType == PDU_LISTEN_INCOMING_DATA_RESPONSE) {
                    if (pduApplicationToProcess.getSuccess() == false ) {
                        // If the receive was a failure, notify the software layer
                        theSocket.updateState(PASSIVE_SOCKET_RECEIVE_SEND_FAILED, pduApplicationToProcess.getData());
                        pduSoftwareToSend = new pduSoftwareLayer(PDU_LISTEN_INCOMING_DATA_RESPONSE, false, theSocket.getSocketName(), 
                                pduApplicationToProcess.getClientIpAddress(), pduApplicationToProcess.getClientPortNumber(), 
                                "Receive Failed");
                        pduSoftwareWaiting = true;
                        theSocket.updateState(PASSIVE_SOCKET_LISTEN);
                        setState(STATUS_LISTEN_SOCKET_ON_LINE);
                    }
                    else {
                        // We sucessfully received from the client though the listen port, notify the software layer
                        theSocket.updateState(PASSIVE_SOCKET_RECEIVE_SEND_COMPLETED, pduApplicationToProcess.getData());
                        pduSoftwareToSend = new pduSoftwareLayer(PDU_LISTEN_INCOMING_DATA_RESPONSE, true, theSocket.getSocketName(), 
                                pduApplicationToProcess.getClientIpAddress(), pduApplicationToProcess.getClientPortNumber(), 
                                theSocket.getMessage());
                        pduSoftwareWaiting = true;
                        theSocket.updateState(PASSIVE_SOCKET_LISTEN);
                        setState(STATUS_LISTEN_SOCKET_ON_LINE);                        
                    }
                }
                break;
              
             // Close the current socket
             case STATUS_SOCKET_COMPLETE: {
                pduSoftwareToProcess = null;
                pduApplicationToProcess = null;
                pduApplicationToSend = null;
                pduApplicationWaiting = false;
                setState(STATUS_ON_LINE);
                pduApplicationWaiting = false;
                Random randomNameGenerator = new Random();
                int socketNameExt = randomNameGenerator.nextInt(100);
                String socketName = new String("#" + socketNameExt);
                theSocket = new modelSocket(socketName);
                setChanged();
                notifyObservers();
            }
            break;
            
            // A failed client socket is reported and replaced; either way the layer goes back on line
            case STATUS_SOCKET_FAILED: {
                if (isServer == false) {
                    // This is a client failure
                    pduSoftwareToSend = new pduSoftwareLayer(PDU_SOCKET_SEND_RESPONSE, false, theSocket.getSocketName(), 
                        "Connection Timeout");
                    pduSoftwareWaiting = true;
                    pduSoftwareToProcess = null;
                    pduApplicationToProcess = null;
                    pduApplicationToSend = null;
                    pduApplicationWaiting = false;
                    setState(STATUS_ON_LINE);
                    pduApplicationWaiting = false;
                    Random randomNameGenerator = new Random();
                    int socketNameExt = randomNameGenerator.nextInt(100);
                    String socketName = new String("#" + socketNameExt);
                    theSocket = new modelSocket(socketName);
                    setChanged();
                    notifyObservers();
                }
                setState(STATUS_ON_LINE);
            }
            break;

            case STATUS_SOCKET_CLOSED:
                break;
            default:
                stringState = "ERROR from AppLayer, set status = " + state;
                break;
        }
        
        // Reset all pdu's to null
        pduSoftwareToProcess = null;
        pduApplicationToProcess = null;
    }

    // Cycles the write clock, responds to new data and writes new data
    public void writeTick(){
        // Send PDU's, if any avaialable
        if (pduSoftwareWaiting) {
            softwareToApplicationBus.addDataUpBus(pduSoftwareToSend);
            pduSoftwareToSend = null;
            pduSoftwareWaiting = false;
        }
        if (pduApplicationWaiting) {
            applicationToTransportBus.addDataDownBus(pduApplicationToSend);
            pduApplicationToSend = null;
            pduApplicationWaiting = false;
        }
        pduApplicationToProcess = null;
        setChanged();
        notifyObservers();
    }

    // Clears the current socket and resets the application layer
    public void resetLayer() {
        pduSoftwareToProcess = null;
        pduApplicationToProcess = null;
        pduSoftwareToSend = null;
        pduSoftwareWaiting = false;
        pduApplicationToSend = null;
        pduApplicationWaiting = false;
        setState(STATUS_ON_LINE);
        pduApplicationWaiting = false;
        Random randomNameGenerator = new Random();
        int socketNameExt = randomNameGenerator.nextInt(100);
        String socketName = new String("#" + socketNameExt);
        theSocket = new modelSocket(socketName);
    }
    
    // Returns the modelSocket class to another class, for example it is used in the main form to 
    // display the current socket status
    public modelSocket getSocket() {
        return theSocket;
    }
    
    // Returns the current state of the app layer
    public int getState() {
        return state;
    }
    
    // Returns the current string state of the app layer
    public String getStringState() {
        return stringState;
    }
    
    // Access routines for the attached PDUs applied to the up and down bus
    public pduSoftwareLayer getPduDownToProcess() {
        return pduSoftwareToProcess;
    }
    
    public pduSoftwareLayer getPduUpSent() {
        return pduSoftwareToSend;
    }
    
    public pduAppLayer getPduDownSent() {
        return pduApplicationToSend;
    }
    
    public pduAppLayer getPduUpToProcess() {
        return pduApplicationToProcess;
    }
    
    public pduAppLayer getPduDownToSend(){
        return pduApplicationToSend;
    }

    public pduSoftwareLayer getPduUpToSend() {
        return pduSoftwareToSend;
    }
}
