package Project;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Random;

/**
 * 
 * Transport Layer Model
 * 
 * Each PDU read is assumed to have completed it's previous processing so can be removed.
 * The Read Tick will process the next pdu for each data bus.
 * 
 * The Write tick of the class will write any pdu's required.
 * 
 * 
 * Creating a listen port replaces the current session with a new listening session.
 */
public class modelTransportLayer extends Observable {
    
    private int ephemeralPortMinimum;
    private int ephemeralPortMaximum;
    
    private int maximumConnections;
    /**
     * Holds portAddress objects for both ephemeral and listen ports. Entries are matched with
     * equals.
     */
    private ArrayList usedPorts;
    
    private modelDataBus applicationToTransportBus;
    private modelDataBus transportToNetworkBus;
    
    private pduAppLayer pduApplicationToProcess;
    private pduSegment pduSegmentToProcess;
    
    private pduAppLayer pduApplicationToSend;
    private boolean pduApplicationWaiting;
    
    private pduSegment pduSegmentToSend;
    private boolean pduSegmentWaiting;
    
    private String inBoundSegmentType;
    private String inBoundSegmentComment;
    
    private String activePorts;
    
    // Used by state machine to send data.
    private String sessionName;
    private ipAddress sessionServerIpAddress;
    private ipAddress sessionClientIpAddress;
    private portAddress sessionServerPortNumber;
    private portAddress sessionClientPortNumber;
    
    // The session object
    private modelSession theSession;
    /**
     * Gates both the session's ticks and the routing of inbound segments to it.
     */
    private boolean sessionEnabled;
    // Set to true once the application layer has been told of an incoming connection.
    private boolean sentMessage;
    
    // Comms Configuration Parameters
    private modelSessionConfiguration theSessionConfiguration;
    
    // Finite State Machine Status Values
    private int state;
    private String stringState;
    
    // Transport Layer State Machine States
    private final int STATUS_ON_LINE = 1;
    private final int STATUS_WAITING = 2;
    private final int STATUS_CREATING_SESSION = 3;
    private final int STATUS_CREATING_SESSION_COMPLETE = 4;
    private final int STATUS_CREATING_SESSION_FAILED = 5;
    private final int STATUS_CONNECTING_SESSION = 6;
    private final int STATUS_CONNECTING_SESSION_COMPLETE = 7;
    private final int STATUS_CONNECTING_SESSION_FAILED = 8;
    private final int STATUS_SESSION_SENDING = 9;
    private final int STATUS_SESSION_SENDING_COMPLETE = 10;
    private final int STATUS_SESSION_SENDING_FAILED = 11;
    
    private final int STATUS_CREATING_LISTEN_SESSION = 12;
    private final int STATUS_CREATING_LISTEN_SESSION_COMPLETE = 13;
    private final int STATUS_CREATING_LISTEN_SESSION_FAILED = 14;
    private final int STATUS_LISTEN_SESSION_WAITING = 15;
    private final int STATUS_CONNECTING_LISTEN_SESSION = 16;
    private final int STATUS_CONNECTING_LISTEN_SESSION_COMPLETE = 17;
    private final int STATUS_CONNECTING_LISTEN_SESSION_FAILED = 18;
    private final int STATUS_RECEIVE_LISTEN_SESSION = 19;
    private final int STATUS_RECEIVE_LISTEN_SESSION_COMPLETE = 20;
    private final int STATUS_RECEIVE_LISTEN_SESSION_FAILED = 21;
    
    // String States
    private final String STRING_ON_LINE = "[ON LINE]";
    private final String STRING_WAITING = "[WAITING FOR REQUEST]";
    private final String STRING_CREATING_SESSION = "[CREATING SESSION]";
    private final String STRING_CREATING_SESSION_COMPLETE = "<HTML>[CREATING SESSION: <FONT COLOR=GREEN>COMPLETE</FONT>]</HTML>";
    private final String STRING_CREATING_SESSION_FAILED = "<HTML>[CREATING SESSION: <FONT COLOR=RED>FAILED</FONT>]</HTML>";
    private final String STRING_CONNECTING_SESSION = "[CONNECTING SESSION]";
    private final String STRING_CONNECTING_SESSION_COMPLETE = "<HTML>[CONNECTING SESSION: <FONT COLOR=GREEN>COMPLETE</FONT>]</HTML>";
    private final String STRING_CONNECTING_SESSION_FAILED = "<HTML>[CONNECTING SESSION: <FONT COLOR=RED>FAILED</FONT>]</HTML>";
    private final String STRING_SESSION_SENDING = "[SESSION SENGING]";
    private final String STRING_SESSION_SENDING_COMPLETE = "<HTML>[SENDING: <FONT COLOR=GREEN>COMPLETE</FONT>]</HTML>";
    private final String STRING_SESSION_SENDING_FAILED = "<HTML>[SENDING: <FONT COLOR=RED>FAILED</FONT>]</HTML>";
    
    private final String STRING_CREATING_LISTEN_SESSION = "[CREATING LISTEN SESSION]";
    private final String STRING_CREATING_LISTEN_SESSION_COMPLETE = "<HTML>[CREATING LISTEN SESSION: <FONT COLOR=GREEN>COMPLETE</FONT>]</HTML>";
    private final String STRING_CREATING_LISTEN_SESSION_FAILED = "<HTML>[CREATING LISTEN SESSION: <FONT COLOR=RED>FAILED</FONT>]</HTML>";
    private final String STRING_LISTEN_SESSION_WAITING = "<HTML>[LISTEN SESSION: WAITING]</HTML>";
    private final String STRING_CONNECTING_LISTEN_SESSION = "[LISTEN SESSION: INCOMING CONNECTION]";
    private final String STRING_CONNECTING_LISTEN_SESSION_COMPLETE = "<HTML>[CONNECTING SESSION: <FONT COLOR=GREEN>COMPLETE</FONT>]</HTML>";
    private final String STRING_CONNECTING_LISTEN_SESSION_FAILED = "<HTML>[CONNECTING SESSION: <FONT COLOR=RED>FAILED</FONT>]</HTML>";
    
    private final String STRING_RECEIVE_LISTEN_SESSION = "[SESSION: RECEIVEING DATA]";
    private final String STRING_RECEIVE_LISTEN_SESSION_COMPLETE = "<HTML>[RECEIVE: <FONT COLOR=GREEN>COMPLETE</FONT>]</HTML>";
    private final String STRING_RECEIVE_LISTEN_SESSION_FAILED = "<HTML>[RECEIVE: <FONT COLOR=RED>FAILED</FONT>]</HTML>";
    
    // PDU Type's Values.
    private final int PDU_CREATE_SESSION = 1;
    private final int PDU_CREATE_SESSION_RESPONSE = 2;
    private final int PDU_SESSION_SEND = 3;
    private final int PDU_SESSION_SEND_RESPONSE = 4;
    
    private final int PDU_CREATE_LISTEN_SESSION = 5;
    private final int PDU_CREATE_LISTEN_SESSION_RESPONSE = 6;
    private final int PDU_LISTEN_SESSION_INCOMING_DATA = 7;
    private final int PDU_LISTEN_SESSION_INCOMING_DATA_RESPONSE = 8;
    private final int PDU_LISTEN_SESSION_CLOSE = 9;
    
    
    /**
     * Creates the layer attached to the supplied data buses, with no active
     * session and the supplied session configuration.
     * @param suppliedApplicationToTransportBus
     * @param suppliedTransportToNetworkBus 
     * @param passedSessionConfiguration
     */
    public modelTransportLayer(modelDataBus suppliedApplicationToTransportBus, modelDataBus suppliedTransportToNetworkBus, modelSessionConfiguration passedSessionConfiguration) {
        
        applicationToTransportBus = suppliedApplicationToTransportBus;
        transportToNetworkBus = suppliedTransportToNetworkBus;
        theSessionConfiguration = passedSessionConfiguration;
        
        pduApplicationWaiting = false;
        pduSegmentWaiting = false;
        setState(STATUS_ON_LINE);
        
        // Set the dynamic characteristics
        ephemeralPortMinimum = 1024;
        // Ephemeral ports are drawn from 1024 up to one below this value.
        ephemeralPortMaximum = 65000;
        
        // Caps usedPorts. Listen ports and ephemeral ports share this limit.
        maximumConnections = 6;
        
        usedPorts = new ArrayList();
        
        // A placeholder session, so theSession is never null before the first request.
        theSession = new modelSession("No Session", this, theSessionConfiguration);
        sessionEnabled = false;
        
        sentMessage = false;
        
        inBoundSegmentType = "[NO SEGMENT]";
        inBoundSegmentComment = "[WAITING]";
        
        activePorts = "[NONE]";
        
    }
    
    /**
     * Sets the attached state machines state.
     * @param passedState 
     */
    public void setState(int passedState) {
        
        state = passedState;
        
        // Keeps stringState in step with state. Every call notifies observers, even if the state
        // did not change.
        switch (state) {
            case STATUS_ON_LINE:
                stringState = STRING_ON_LINE;
                break;
            case STATUS_WAITING:
                stringState = STRING_WAITING;
                break;
            case STATUS_CREATING_SESSION:
                stringState = STRING_CREATING_SESSION;
                break;
            case STATUS_CREATING_SESSION_COMPLETE:
                stringState = STRING_CREATING_SESSION_COMPLETE;
                break;
            case STATUS_CREATING_SESSION_FAILED:
                stringState = STRING_CREATING_SESSION_FAILED;
                break;
            case STATUS_CONNECTING_SESSION:
                stringState = STRING_CONNECTING_SESSION;
                break;
            case STATUS_CONNECTING_SESSION_COMPLETE:
                stringState = STRING_CONNECTING_SESSION_COMPLETE;
                break;
            case STATUS_CONNECTING_SESSION_FAILED:
                stringState = STRING_CONNECTING_SESSION_FAILED;
                break;
            case STATUS_SESSION_SENDING:
                stringState = STRING_SESSION_SENDING;
                break;
            case STATUS_SESSION_SENDING_COMPLETE:
                stringState = STRING_SESSION_SENDING_COMPLETE;
                break;
            case STATUS_SESSION_SENDING_FAILED:
                stringState = STRING_SESSION_SENDING_FAILED;
                break;
            case STATUS_CREATING_LISTEN_SESSION:
                stringState = STRING_CREATING_LISTEN_SESSION;
                break;
            case STATUS_CREATING_LISTEN_SESSION_COMPLETE:
                stringState = STRING_CREATING_LISTEN_SESSION_COMPLETE;
                break;
            case STATUS_CREATING_LISTEN_SESSION_FAILED:
                stringState = STRING_CREATING_LISTEN_SESSION_FAILED;
                break;
            case STATUS_LISTEN_SESSION_WAITING:
                stringState = STRING_LISTEN_SESSION_WAITING;
                break;
            case STATUS_CONNECTING_LISTEN_SESSION:
                stringState = STRING_CONNECTING_LISTEN_SESSION;
                break;
            case STATUS_CONNECTING_LISTEN_SESSION_COMPLETE:
                stringState = STRING_CONNECTING_LISTEN_SESSION_COMPLETE;
                break;
            case STATUS_CONNECTING_LISTEN_SESSION_FAILED:
                stringState = STRING_CONNECTING_LISTEN_SESSION_FAILED;
                break;
            case STATUS_RECEIVE_LISTEN_SESSION:
                stringState = STRING_RECEIVE_LISTEN_SESSION;
                break;
            case STATUS_RECEIVE_LISTEN_SESSION_COMPLETE:
                stringState = STRING_RECEIVE_LISTEN_SESSION_COMPLETE;
                break;
            case STATUS_RECEIVE_LISTEN_SESSION_FAILED:
                stringState = STRING_RECEIVE_LISTEN_SESSION_FAILED;
                break;
            default:
                // A number with no matching constant still gets stored in state. Only this text
                // shows the problem.
                stringState = "ERROR T Layer, set status = " + state;
                break;           
        }
        
        // State Change, notify the observers
        setChanged();
        notifyObservers();
        
    }
    
    /**
     * A method to allow inferior objects to call this objects Update
     * method, the inferior objects can now call this method if they
     * detect the need to update this objects state.
     */
    public void updateCall() {
        
        // State most Likely changed, notify the observers
        setChanged();
        // Needed because setChanged is protected in Observable, so other objects cannot trigger a
        // notify directly.
        notifyObservers();
        
    }
    
    /**
     * Read tick: checks this layer's state and processes any pdu
     * waiting on the data buses.
     */
    public void readTick() {
        
        // Send the read call to the active session if enabled.
        if (sessionEnabled) theSession.readTick();
        
        // -1 means no application pdu arrived this tick; it matches none of the PDU_ type values.
        // The session has already ticked above, so any setState it made is seen by the switch
        // below in this same tick.
        int applicationPduType = -1;
        
        // Get the latest value from the applicaiton layer:
        if (applicationToTransportBus.getdownBusHasData()) {
            
            // Read the PDU
            pduApplicationToProcess = (pduAppLayer) applicationToTransportBus.getDownBusPdu();
            // The pdu is taken off the bus whatever the state is. If the current state does not
            // handle this type, the request is lost at the end of this method.
            applicationPduType = pduApplicationToProcess.getType();
            
        }
        
        // Get the latest value from the network layer:
        if (transportToNetworkBus.getUpBusHasData()) {
            
            // Read the PDU
            pduSegmentToProcess = (pduSegment) transportToNetworkBus.getUpBusPdu();
            
            // See if the port this segment is aimed at is active.
            if (sessionEnabled) {

                // See if the packet is addressed to this sessions port, process it with this session.
                if (pduSegmentToProcess.getDestinationPortNumber().getPortNumber() == theSession.getLocalPortAddress().getPortNumber()) {
                    
                    // Segments reach the session's receive window only when the session is enabled
                    // and the destination port equals its local port. All others are discarded.
                    inBoundSegmentType = "[TARGET PORT ACTIVE]";
                    inBoundSegmentComment = "[FORWARD TO RECEIVE WINDOW]";

                    theSession.getInWindow().recieveSegment(pduSegmentToProcess);

                }
                else {
                    
                    inBoundSegmentType = "[TARGET PORT NOT ACTIVE]";
                    inBoundSegmentComment = "[DISCARDING SEGMENT]";
                    
                }

            }
            else {

                // While sessionEnabled is false, every inbound segment is discarded. This includes
                // segments arriving between session creation and the first send request.
                inBoundSegmentType = "[TARGET PORT NOT ACTIVE]";
                inBoundSegmentComment = "[DISCARDING SEGMENT]";

            }

        }
        else {
            
            // With no segment this tick, the display returns to its idle text.
            inBoundSegmentType = "[NO SEGMENT]";
            inBoundSegmentComment = "[WAITING]";
            
        }
        
        // See which state this object is in:
        switch (state) {
            
            case STATUS_ON_LINE:
                // Just switch to waiting for request's
                setState(STATUS_WAITING);
                break;
                
            case STATUS_WAITING:
                // Check for the presence of any data in the incomming Application pane, or a PDU to send.
                if (applicationPduType == PDU_CREATE_SESSION) {
                    
                    // Get the creation details
                    sessionName = pduApplicationToProcess.getSocketName();
                    // No client port is taken from the request. It is assigned from the ephemeral
                    // range in the creating state.
                    sessionServerIpAddress = pduApplicationToProcess.getServerIpAddress();
                    sessionServerPortNumber = pduApplicationToProcess.getServerPortNumber();
                    // The client address is supplied by the application layer.
                    sessionClientIpAddress = pduApplicationToProcess.getClientIpAddress();
                    
                    // Set the state to Creating Session
                    setState(STATUS_CREATING_SESSION);
                    
                }
                else if (applicationPduType == PDU_CREATE_LISTEN_SESSION) {
                    
                    // Get the creation details
                    sessionName = pduApplicationToProcess.getSocketName();
                    // A listen request carries no client details. They are filled in from the
                    // session once a client connects.
                    sessionServerIpAddress = pduApplicationToProcess.getServerIpAddress();
                    sessionServerPortNumber = pduApplicationToProcess.getServerPortNumber();
                    
                    // Set the state to Creating Listen Session
                    setState(STATUS_CREATING_LISTEN_SESSION);
                    
                }
                break;
                
            case STATUS_CREATING_SESSION:
                // Create a session, using the details supplied by the application layer.
                // Assign an ephemeral port number, using the parameters configured
                sessionClientPortNumber = createEphemeralPort();
                
                // See if a port was returned
                if (sessionClientPortNumber != null) {
                    
                    // Create a new socket to establish a session with
                    theSession = new modelSession(sessionName, this, theSessionConfiguration);
                    // The new session stays disabled until the application sends data. Until then
                    // it gets no ticks and no inbound segments.
                    sessionEnabled = false;
                    
                    // Setup the segment to send
                    pduSegmentToSend = new pduSegment(sessionClientPortNumber, sessionServerIpAddress);
                    // Written to the network bus on the next writeTick. Until then,
                    // sessionSendSegment ignores any segment the session offers.
                    pduSegmentWaiting = true;
                    
                    // Construct the pdu to send to the application layer
                    pduApplicationToSend = new pduAppLayer(
                        PDU_CREATE_SESSION_RESPONSE,
                        true,
                        sessionServerIpAddress,
                        sessionServerPortNumber,
                        sessionClientIpAddress,
                        sessionClientPortNumber,
                        "Session Created",
                        sessionName
                    );
                    // Set the pdu waiting variable to true to allow the main class to send it
                    pduApplicationWaiting = true;
                    
                    setState(STATUS_CREATING_SESSION_COMPLETE);
                    
                }
                else {
                    
                    setState(STATUS_CREATING_SESSION_FAILED);
                    
                }
                break;
                
            case STATUS_CREATING_SESSION_COMPLETE:
                // Have a session set up, waiting for a send request from the application layer.
                // Check for data from the Application Tab Panel
                if (applicationPduType == PDU_SESSION_SEND) {
                    
                    // Try to send data
                    theSession.connect(sessionClientPortNumber, sessionClientIpAddress, sessionServerPortNumber);
                    // connect comes before sendMesage so the session holds its ports and the
                    // server port before it is given the data.
                    theSession.sendMesage(pduApplicationToProcess.getData());
                    // Enabled only now, so the session's read and write ticks and its inbound
                    // segments start from the next tick.
                    sessionEnabled = true;
                    // Now connecting to the server
                    setState(STATUS_CONNECTING_SESSION);
                    
                }
                break;
                
            // Reached only when createEphemeralPort returned null, which happens only when
            // usedPorts already holds maximumConnections ports. That is why the message is fixed.
            case STATUS_CREATING_SESSION_FAILED:
                // Construct the fail pdu.
                // Construct the pdu to send to the application layer
                pduApplicationToSend = new pduAppLayer(
                    PDU_CREATE_SESSION_RESPONSE,
                    false,
                    sessionServerIpAddress,
                    sessionServerPortNumber,
                    sessionClientIpAddress,
                    sessionClientPortNumber,
                    "No Ports Available, Maximum Connections Already Established",
                    sessionName
                );
                // Set the pdu waiting variable to true to allow the main class to send it
                pduApplicationWaiting = true;
                // Back to the on line state.
                setState(STATUS_ON_LINE);
                break;
                
            // No transition out of this state is made in this switch. It waits for setState to be
            // called from outside, such as by the session this layer passed itself to.
            case STATUS_CONNECTING_SESSION:
                break;
                
            case STATUS_CONNECTING_SESSION_COMPLETE:
                setState(STATUS_SESSION_SENDING);
                break;
                
            case STATUS_CONNECTING_SESSION_FAILED:
                // Construct the fail pdu.
                // Construct the pdu to send to the application layer
                pduApplicationToSend = new pduAppLayer(
                    PDU_CREATE_SESSION_RESPONSE,
                    false,
                    sessionServerIpAddress,
                    sessionServerPortNumber,
                    sessionClientIpAddress,
                    sessionClientPortNumber,
                    "Could not establish connection to Server",
                    sessionName
                );
                // Set the pdu waiting variable to true to allow the main class to send it
                pduApplicationWaiting = true;
                // Reset all the variables to their defaults.
                // The only PDU left is the one being written to the application.
                pduApplicationToProcess = null;
                pduSegmentToProcess = null;
                pduSegmentToSend = null;
                pduSegmentWaiting = false;
                sessionName = null;
                sessionServerIpAddress = null;
                sessionClientIpAddress = null;
                sessionServerPortNumber = null;
                sessionClientPortNumber = null;
                // A new list releases every reserved port, including any listen port, not only the
                // one given to this session.
                usedPorts = new ArrayList();
                theSession = new modelSession("No Session", this, theSessionConfiguration);
                sessionEnabled = false;
                inBoundSegmentType = "[NO SEGMENT]";
                inBoundSegmentComment = "[WAITING]";
                activePorts = "[NONE]";
                
                // Back to the on line state.
                setState(STATUS_ON_LINE);
                break;
                
            // As with the connecting state, this is left only through an outside setState call.
            case STATUS_SESSION_SENDING:
                break;
                
            // usedPorts.remove below receives a portAddress, so it is remove(Object), matched by
            // equals, not removal by index. The state returns to STATUS_WAITING, not
            // STATUS_ON_LINE, and theSession and sessionEnabled stay as they are until the next
            // create request replaces them.
            case STATUS_SESSION_SENDING_COMPLETE:
                // Construct the send complete pdu.
                // Construct the pdu to send to the application layer
                pduApplicationToSend = new pduAppLayer(
                    PDU_SESSION_SEND_RESPONSE,
                    true,
                    sessionServerIpAddress,
                    sessionServerPortNumber,
                    sessionClientIpAddress,
                    sessionClientPortNumber,
                    "Send Complete",
                    sessionName
                );
                // Set the pdu waiting variable to true to allow the main class to send it
                pduApplicationWaiting = true;
                // The session has ended, so release its port.
                usedPorts.remove(sessionClientPortNumber);
                
                // Back to waiting for requests.
                setState(STATUS_WAITING);
                break;
                
            // Releases the client port the same way as the complete case. The session fields stay
            // set until the next create request.
            case STATUS_SESSION_SENDING_FAILED:
                // Construct the send failed pdu.
                // Construct the pdu to send to the application layer
                pduApplicationToSend = new pduAppLayer(
                    PDU_SESSION_SEND_RESPONSE,
                    false,
                    sessionServerIpAddress,
                    sessionServerPortNumber,
                    sessionClientIpAddress,
                    sessionClientPortNumber,
                    "Send Failed",
                    sessionName
                );
                // Set the pdu waiting variable to true to allow the main class to send it
                pduApplicationWaiting = true;
                // The session has ended, so release its port.
                usedPorts.remove(sessionClientPortNumber);
                
                // Back to waiting for requests.
                setState(STATUS_WAITING);
                break;
                
            // createListenPort refuses when maximumConnections ports are already reserved, or when
            // this port number is already in the list, so a second listen on the same port fails.
            case STATUS_CREATING_LISTEN_SESSION:
                // Reserve the listen port
                if (createListenPort(sessionServerPortNumber)) {
                    
                    // Create a new socket to listen with
                    theSession = new modelSession(sessionName, this, theSessionConfiguration);
                    theSession.listen(sessionServerPortNumber);
                    
                    setState(STATUS_CREATING_LISTEN_SESSION_COMPLETE);
                }
                else {
                    setState(STATUS_CREATING_LISTEN_SESSION_FAILED);
                }
                break;
                
            // The session was told to listen one tick ago. Enabling it here routes segments for
            // the listen port from the next read tick.
            case STATUS_CREATING_LISTEN_SESSION_COMPLETE:
                // Port was allocated, notify the application layer
                sessionEnabled = true;
                pduApplicationToSend = new pduAppLayer(
                    PDU_CREATE_LISTEN_SESSION_RESPONSE,
                    true,
                    sessionServerIpAddress,
                    sessionServerPortNumber,
                    null,
                    null,
                    "Connection Ready",
                    sessionName
                );
                // Set the pdu waiting variable to true to allow the main class to send it
                pduApplicationWaiting = true;
                
                // From here only the session moves the state on, to a connecting or receiving
                // state.
                setState(STATUS_LISTEN_SESSION_WAITING);
                break;
                
            case STATUS_CREATING_LISTEN_SESSION_FAILED:
                pduApplicationToSend = new pduAppLayer(
                    PDU_CREATE_LISTEN_SESSION_RESPONSE,
                    false,
                    sessionServerIpAddress,
                    sessionServerPortNumber,
                    null,
                    null,
                    "Port Un-Available",
                    sessionName
                );
                // Set the pdu waiting variable to true to allow the main class to send it
                pduApplicationWaiting = true;
                
                // Back to the on line state.
                setState(STATUS_ON_LINE);
                // No port was added to usedPorts on this path, so nothing needs releasing.
                break;
                
            case STATUS_LISTEN_SESSION_WAITING:
                // Just waiting for state changed in the inbound buffer.
                break;
                
            // sentMessage lets the incoming-connection pdu go out once per connection, even if
            // this state lasts many ticks. It is cleared again by each receive or connect outcome.
            case STATUS_CONNECTING_LISTEN_SESSION:
                // Notify the application layer.
                if (!sentMessage) {
                    pduApplicationToSend = new pduAppLayer(
                        PDU_LISTEN_SESSION_INCOMING_DATA,
                        true,
                        sessionServerIpAddress,
                        sessionServerPortNumber,
                        theSession.getClientIpAddress(),
                        theSession.getClientPort(),
                        "Connecting To Client",
                        sessionName
                    );
                    // Set the pdu waiting variable to true to allow the main class to send it
                    pduApplicationWaiting = true;
                    sentMessage = true;
                }
                break;
                
            case STATUS_CONNECTING_LISTEN_SESSION_COMPLETE:
                break;
                
            case STATUS_CONNECTING_LISTEN_SESSION_FAILED:
                // Client details are read from the failed session before it is replaced below,
                // because they belong to that session.
                sessionClientIpAddress = theSession.getClientIpAddress();
                sessionClientPortNumber = theSession.getClientPort();
                String theError = theSession.getSessionError();
                pduApplicationToSend = new pduAppLayer(
                    PDU_LISTEN_SESSION_INCOMING_DATA_RESPONSE,
                    false,
                    sessionServerIpAddress,
                    sessionServerPortNumber,
                    sessionClientIpAddress,
                    sessionClientPortNumber,
                    theError,
                    sessionName
                );
                // Set the pdu waiting variable to true to allow the main class to send it
                pduApplicationWaiting = true;
                // Cleared so the next incoming connection is announced again.
                sentMessage = false;
                
                // Re-Establish the listen port
                theSession = new modelSession(sessionName, this, theSessionConfiguration);
                // The failed session is discarded and a new one listens on the same number. The
                // port is still in usedPorts from createListenPort, so it is not reserved again.
                theSession.listen(sessionServerPortNumber);

                // The listen session is waiting again on the same port.
                setState(STATUS_LISTEN_SESSION_WAITING);
                break;
                
            case STATUS_RECEIVE_LISTEN_SESSION:
                // Just waiting to know when the receive has completed
                break;
                
            case STATUS_RECEIVE_LISTEN_SESSION_COMPLETE:
                // Client details come from the session, because a listen request never supplies
                // them.
                sessionClientIpAddress = theSession.getClientIpAddress();
                sessionClientPortNumber = theSession.getClientPort();
                pduApplicationToSend = new pduAppLayer(
                    PDU_LISTEN_SESSION_INCOMING_DATA_RESPONSE,
                    true,
                    sessionServerIpAddress,
                    sessionServerPortNumber,
                    sessionClientIpAddress,
                    sessionClientPortNumber,
                    theSession.getMessageSentOrReceived(),
                    sessionName
                );
                // Set the pdu waiting variable to true to allow the main class to send it
                pduApplicationWaiting = true;
                // Cleared so the next incoming connection is announced again.
                sentMessage = false;
                
                // Back to waiting on the listen session
                setState(STATUS_LISTEN_SESSION_WAITING);
                
                break;
                
            case STATUS_RECEIVE_LISTEN_SESSION_FAILED:
                sessionClientIpAddress = theSession.getClientIpAddress();
                sessionClientPortNumber = theSession.getClientPort();
                String error = theSession.getSessionError();
                pduApplicationToSend = new pduAppLayer(
                    PDU_LISTEN_SESSION_INCOMING_DATA_RESPONSE,
                    false,
                    sessionServerIpAddress,
                    sessionServerPortNumber,
                    sessionClientIpAddress,
                    sessionClientPortNumber,
                    error,
                    sessionName
                );
                // Set the pdu waiting variable to true to allow the main class to send it
                pduApplicationWaiting = true;
                // Cleared so the next incoming connection is announced again.
                sentMessage = false;
                
                // Re-Establish the listen port
                theSession = new modelSession(sessionName, this, theSessionConfiguration);
                // As with a failed connection, the new session reuses the listen port already held
                // in usedPorts.
                theSession.listen(sessionServerPortNumber);

                setState(STATUS_LISTEN_SESSION_WAITING);
                break;
                
            default:
                // An unknown state leaves state unchanged; only the display text records it.
                stringState = "ERROR from Software Layer, set status = " + state;
                
        }
        
        // Status of PDU's changed, notify the observers
        setChanged();
        // Observers are notified before the pdu fields are cleared below, so they can still read
        // this tick's pdus through the getters.
        notifyObservers();
        
        // Clear the processed PDU's
        pduSegmentToProcess = null;
        // An application pdu or segment that the current state did not act on is dropped here, not
        // kept for a later tick.
        pduApplicationToProcess = null;
        
    }
    
    /**
     * Write tick: checks the outgoing buffer for any pdu's waiting to be
     * written to the outgoing data bus.
     * 
     */
    public void writeTick() {
        
        // Send the write call to the active session if enabled.
        if (sessionEnabled) theSession.writeTick();
        
        // Check if a pdu needs sending:
        if (pduApplicationWaiting) {
            
            // Put the pdu on the bus
            applicationToTransportBus.addDataUpBus(pduApplicationToSend);
            // There is a single application pdu slot. If two read ticks each build a response with
            // no write tick between them, the first response is overwritten before it is sent.
            pduApplicationToSend = null;
            pduApplicationWaiting = false;
            
            // Status of PDU's changed, notify the observers
            setChanged();
            notifyObservers();
            
        }
        
        // See if a segment from the session is waiting to be sent.
        if (pduSegmentWaiting) {
            
            // Write the PDU down the data bus.
            transportToNetworkBus.addDataDownBus(pduSegmentToSend);
            // The session's own write tick ran first in this method. A segment it queued through
            // sessionSendSegment is written in this same call.
            pduSegmentToSend = null;
            pduSegmentWaiting = false;
            
            // Status of PDU's changed, notify the observers
            setChanged();
            notifyObservers();
            
        }
        
    }
    
    /**
     * Void for the Session to call to send segment, just checks to see that
     * a segment is not waiting to be sent before updating the write.
     * The calling session will need to check the canSendSegment method.
     * @param sessionSegmentToSend 
     */
    public void sessionSendSegment(pduSegment sessionSegmentToSend) {
        
        // There is a single outgoing segment slot. A segment offered while one is still waiting is
        // dropped without notice, which is why the session must check canSendSegment first.
        if (!pduSegmentWaiting) {
            
            pduSegmentToSend = sessionSegmentToSend;
            pduSegmentWaiting = true;
            
            // Status of PDU's changed, notify the observers
            setChanged();
            notifyObservers();
            
        }
        
    }
    
    /**
     * Return the String showing the active ports.
     * @return 
     */
    public String getActivePorts() {
        
        return activePorts;
        
    }
    
    /**
     * Return the inbound segment type, i.e. no segment, port active, port not active.
     * @return 
     */
    public String getInBoundSegmentType() {
        
        return inBoundSegmentType;
        
    }
    
    /**
     * Return the Inbound segment Comment, for example, Waiting, Discarded, forwarded etc.
     * @return 
     */
    public String getInBoundSegmentComment() {
        
        return inBoundSegmentComment;
        
    }
    
    /**
     * Returns the String display version of this states state
     * @return 
     */
    public String getStringState() {
        
        return stringState;
        
    }
    
    /**
     * Returns the current session.
     * @return 
     */
    public modelSession getSession() {
        
        return theSession;
        
    }
    
    /**
     * The following methods allow the PDU being processed to be read and displayed.
     * @return 
     */
    public pduAppLayer getApplicationPduToProcess() {
        
        return pduApplicationToProcess;
        
    }
    
    public pduAppLayer getApplicationPduToSend() {
        
        return pduApplicationToSend;
        
    }
    
    public pduSegment getSegmentToProcess() {
        
        return pduSegmentToProcess;
        
    }
    
    public pduSegment getSegmentToSend() {
        
        return pduSegmentToSend;
        
    }
    
    /**
     * Used by the session object to see if the segment to send pane has some data already
     * @return 
     */
    public boolean canSendSegment() {
        
        // Looks only at the network down bus, not at pduSegmentWaiting. It returns true whenever
        // that bus is empty.
        if (transportToNetworkBus.getdownBusHasData()) {
            
            // There is a pdu already in the write bus, we can't send a segment.
            return false;
            
        }
        else {
            
            return true;
            
        }
        
    }
    
    /**
     * Allows a session to add a port to the active port display
     * @param portNumber 
     */
    public void addActivePort(int portNumber) {
        
        // Only one active port is shown.
        activePorts = "[ " + portNumber + " ]";
        
        // The text is replaced, not appended, so only the most recently added port is shown.
        setChanged();
        notifyObservers();
        
    }
    
    /**
     * Reset the layer to it's default configuration.
     */
    public void resetLayer() {
        // Resets this layer to its default state, so it can be used in a new mode.
        pduApplicationToProcess = null;
        pduSegmentToProcess = null;

        pduApplicationToSend = null;
        pduApplicationWaiting = false;

        pduSegmentToSend = null;
        pduSegmentWaiting = false;

        sessionName = null;
        sessionServerIpAddress = null;
        sessionClientIpAddress = null;
        sessionServerPortNumber = null;
        sessionClientPortNumber = null;
        // setState notifies observers here, before the ports and session are reset. The notify at
        // the end reports the fully reset state.
        setState(STATUS_ON_LINE);

        usedPorts = new ArrayList();

        theSession = new modelSession("No Session", this, theSessionConfiguration);
        sessionEnabled = false;
        sentMessage = false;

        inBoundSegmentType = "[NO SEGMENT]";
        inBoundSegmentComment = "[WAITING]";

        activePorts = "[NONE]";
        
        // Notifies once more so observers see every field reset, not only the state.
        setChanged();
        notifyObservers();

    }
    
    /**
     * Used to reserve a port number for the listen session object.
     * @param suppliedLocalPortNumber
     * @return boolean result, if T - Port was allocated, F - Port Failed.
     */
    private boolean createListenPort(portAddress suppliedLocalPortNumber) {
        
        if (usedPorts.size() >= maximumConnections) {
            
            // The limit counts every reserved port, listen or ephemeral.
            return false;
            
        }
        else if (!usedPorts.contains(suppliedLocalPortNumber)) {
            
            usedPorts.add(suppliedLocalPortNumber);
            return true;
            
        }
        else {
            
            return false;
            
        }
        
    }
    
    /**
     * Creates a free Ephemeral port, within the host address
     * and enters the allocated port into the used ports list.
     */
    private portAddress createEphemeralPort() {
        
        // See if the maximum number of connections has been exceeded:
        if (usedPorts.size() >= maximumConnections) {
            
            // null tells the creating state to report that no ports are available.
            return null;
            
        }
        
        
        // Reached only with fewer than maximumConnections entries in usedPorts. At most 5 of the
        // 63976 candidates can already be taken, so the loop below ends once a number passes
        // getValidPort and is not in the list.
        Random ephemeralPortGenerator = new Random();
        int localPortNumber;
        
        // Keep generating until a valid, unused port is found.
        while (true) {
            
            // Generate an ephemeral port number
            localPortNumber = ephemeralPortGenerator.nextInt(ephemeralPortMaximum - ephemeralPortMinimum);
            // nextInt(65000 - 1024) returns 0 to 63975, so after adding the minimum the port lies
            // in 1024 to 64999. The value of ephemeralPortMaximum itself is never produced.
            localPortNumber += ephemeralPortMinimum;
            portAddress generatedClientPort = new portAddress(localPortNumber);
            
            // contains compares with equals, so a newly built portAddress with a number already in
            // use is caught only through portAddress's own equals.
            if (generatedClientPort.getValidPort() && !usedPorts.contains(generatedClientPort)) {
                
                // The port number is an ephemeral port and is not in use.
                usedPorts.add(generatedClientPort);

                return (generatedClientPort);            
                
            }
            
        }
        
    }
    
}
