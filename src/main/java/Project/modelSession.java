/*
 * Runs one end of a simulated connection-oriented transport session, either as a listening server
 * or as a connecting client, as a state machine that readTick advances by about one step per call.
 * Each readTick pulls segments from the receiving sliding window and decides on a reply, which it
 * pushes into the sending sliding window. writeTick drives the sending window's clock and sends
 * the delayed acknowledgements that the server queues. A caller must pick the role with listen or
 * connect before ticking, and a client must call sendMesage before it reaches its data-sending
 * state. Every state change rebuilds a status line and an HTML tooltip and notifies the transport
 * layer, which also receives coarser progress codes.
 */
package Project;

import java.util.ArrayList;

/**
 * One class holds both roles' state machines, and isServer picks which half of setState and
 * readTick runs; a state value from the other role's range reaches the default branch of setState
 * and replaces the status text with an error line.
 */
public class modelSession
{
    /**
     * Receives updateCall after every state change and every segment sent through sendSegment,
     * gets progress codes through its setState, and is handed to every sliding window this session
     * creates; it must be non-null before the constructor's first setState call.
     */
    private modelTransportLayer parentTransportLayer;

    private String sessionName;

    /**
     * Replaced with a new object when the window is resized on connection and on every reset, so a
     * reference obtained earlier from getOutWindow can refer to a window this session no longer
     * uses.
     */
    private modelSendingSlidingWindow theOutboundWindow;
    /**
     * Replaced at the same points as the outbound window; the second constructor argument given to
     * it is the first segment number it expects.
     */
    private modelReceivingSlidingWindow theInboundWindow;

    /**
     * Stays 1 until the handshake sets it to the smaller of the two hosts' preferred sizes, and
     * drops back to 1 on every reset.
     */
    private int windowSize;//current window size
    private int thisHostWindowSize;//the window size if it were to send a message i.e. its window size
    /**
     * Read from the peer's handshake segment; it remains 0 until that segment arrives.
     */
    private int otherHostWindowSize;//the window size the other host prefers to use
    /**
     * Fragment length used by tokenizeTransactionData; a value of zero makes its modulo step throw
     * ArithmeticException.
     */
    private int segmentSize;
    private int amountOfData;//the number of data segments required to transmit the complete dataset
    private int currentData;
    /**
     * Given to each new sending window, and multiplied by maxResendCount to bound how long the
     * client waits for the server's full close.
     */
    private int timeoutAge;
    private int maxResendCount;
    /**
     * Number of the most recent inbound segment, or -1 before any has arrived; after the handshake
     * it sets where the new inbound window starts, and it is the number carried back in
     * acknowledgements.
     */
    private int lastSegmentReceived;
    private int halfCloseAckWait;//the read ticks waited for the server's full close after its half close ack
    /**
     * Fragments still waiting to be sent, taken from the front one per tick; it stays null until
     * sendMesage is called.
     */
    private ArrayList tokenizedMessage;
    /**
     * Countdown measured in writeTick calls; a delayed acknowledgement can only go out when it
     * reaches zero.
     */
    private int ackTimer;
    /**
     * Only the latest setAck value is kept, so several segments received within one timer period
     * are answered by a single acknowledgement for the last of them.
     */
    private int segmentToAck;
    private boolean ackToSend;

    private pduSegment segmentToSend;
    private pduSegment segmentReceived;

    /**
     * Next outbound segment number; getSegmentNumber consumes it, while the acknowledgement
     * segments read it without advancing it.
     */
    private int segmentNumber;


    private portAddress clientPortNumber;
    private portAddress serverPortNumber;

    private ipAddress clientIpAddress;
    private ipAddress serverIpAddress;

    /**
     * Both display strings are rebuilt from scratch by setState, and updateToolTipText overwrites
     * the tooltip while the server is receiving.
     */
    private String toolTipText;

    private String stringState;

    /**
     * Assigned only on the server's timeout paths and shown by the TIMEOUT_ERROR tooltip; resets
     * do not clear it.
     */
    private String error;

    private boolean messageComplete;
    /**
     * On a client it holds the whole text handed to sendMesage; on a server it accumulates
     * received data until the session resets.
     */
    private String message;
    /**
     * Grows by one fragment each time a fragment is actually sent or received, so it shows
     * progress, whereas message shows the whole payload.
     */
    private String messageSentOrReceived;

    private boolean disconnectSession;

    /**
     * Defaults to false, so the constructor's first setState takes the client branch when building
     * the port prefix; with no port set yet, nothing is appended.
     */
    private boolean isServer;

    private String sessionComment;

    //client/server initialisation and connection and disconnection state
    private int state;

    //server states
    private final static int UN_INITIALISED =                       0;
    /**
     * Readers only compare these values for equality, so each value just needs to be distinct;
     * server values and client values do not overlap, and UN_INITIALISED and FINISHED are shared
     * by both roles.
     */
    private final static int SERVER_INITIAL =                       1;
    private final static int SERVER_LISTEN =                        2;
    private final static int SERVER_ACTIVE_OPEN_RECEIVED =          3;
    private final static int SERVER_PASSIVE_OPEN_SENT =             4;
    private final static int SERVER_PASSIVE_OPEN_ACK_RECEIVED =     5;
    private final static int SERVER_CONNECTED_TO_CLIENT =           6;
    private final static int SERVER_SEND_AND_RECEIVE =              7;
    private final static int SERVER_HALF_CLOSE_RECEIVED =           8;
    private final static int SERVER_HALF_CLOSE_ACK_SENT =           9;
    private final static int SERVER_FULL_CLOSE_SENT =               10;
    private final static int SERVER_FULL_CLOSE_ACK_RECEIVED =       11;
    private final static int SERVER_LOCAL_CLOSE_REQUESTED =         12;
    private final static int SERVER_HALF_CLOSE_SENT =               13;
    private final static int SERVER_HALF_CLOSE_ACK_RECEIVED =       14;
    private final static int SERVER_FULL_CLOSE_RECEIVED =           15;
    private final static int SERVER_FULL_CLOSE_ACK_SENT =           16;
    private final static int SERVER_DISCONNECTED =                  76;
    private final static int SERVER_CLOSED =                        18;
    private final static int SERVER_TIMEOUT_ERROR =                 19;


    private final static int CLIENT_INITIAL =                       20;
    private final static int CLIENT_CONNECT =                       21;
    private final static int CLIENT_ACTIVE_OPEN_SENT =              22;
    private final static int CLIENT_PASSIVE_OPEN_RECEIVED =         23;
    private final static int CLIENT_PASSIVE_OPEN_ACK_SENT =         24;
    private final static int CLIENT_CONNECTED_TO_SERVER =           25;
    private final static int CLIENT_SEND_AND_RECEIVE =              26;
    private final static int CLIENT_HALF_CLOSE_SENT =               27;
    private final static int CLIENT_HALF_CLOSE_ACK_RECEIVED =       28;
    private final static int CLIENT_FULL_CLOSE_RECEIVED =           29;
    private final static int CLIENT_FULL_CLOSE_ACK_SENT =           30;
    private final static int CLIENT_HALF_CLOSE_RECEIVED =           31;
    private final static int CLIENT_HALF_CLOSE_ACK_SENT =           32;
    private final static int CLIENT_FULL_CLOSE_SENT =               33;
    private final static int CLIENT_FULL_CLOSE_ACK_RECEIVED =       34;
    private final static int CLIENT_DISCONNECTED =                  35;
    private final static int CLIENT_CLOSED =                        36;
    private final static int CLIENT_TIMEOUT_ERROR =                 37;


    private final static int FINISHED =                             38;

    //status control variables
    private final int STATUS_ON_LINE =                              1;
    /**
     * These codes go to parentTransportLayer.setState and are separate from this session's own
     * state; the client paths report codes 7 to 11 and the server paths report codes 15 to 20.
     */
    private final int STATUS_WAITING =                              2;
    private final int STATUS_CREATING_SESSION =                     3;
    private final int STATUS_CREATING_SESSION_COMPLETE =            4;
    private final int STATUS_CREATING_SESSION_FAILED =              5;
    private final int STATUS_CONNECTING_SESSION =                   6;
    private final int STATUS_CONNECTING_SESSION_COMPLETE =          7;
    private final int STATUS_CONNECTING_SESSION_FAILED =            8;
    private final int STATUS_SESSION_SENDING =                      9;
    private final int STATUS_SESSION_SENDING_COMPLETE =             10;
    private final int STATUS_SESSION_SENDING_FAILED =               11;

    private final int STATUS_CREATING_LISTEN_SESSION =              12;
    private final int STATUS_CREATING_LISTEN_SESSION_COMPLETE =     13;
    private final int STATUS_CREATING_LISTEN_SESSION_FAILED =       14;
    private final int STATUS_LISTEN_SESSION_WAITING =               15;
    private final int STATUS_CONNECTING_LISTEN_SESSION =            16;
    private final int STATUS_CONNECTING_LISTEN_SESSION_COMPLETE =   17;
    private final int STATUS_CONNECTING_LISTEN_SESSION_FAILED =     18;
    private final int STATUS_RECEIVE_LISTEN_SESSION =               19;
    private final int STATUS_RECEIVE_LISTEN_SESSION_COMPLETE =      20;
    private final int STATUS_RECEIVE_LISTEN_SESSION_FAILED =        21;


    /**
     * Copies the tunable values out of the configuration once, so later changes to that
     * configuration object do not reach this session. The parent must be assigned first because
     * setState ends by calling its updateCall.
     */
    public modelSession(String suppliedSessionName, modelTransportLayer passedParentTransportLayer, modelSessionConfiguration passedSessionConfiguration)
    {
        parentTransportLayer = passedParentTransportLayer;//the link down to the physical layer(Or software representation of it in this case)
        sessionName = suppliedSessionName;
        segmentSize  = passedSessionConfiguration.getSegmentSize();
        timeoutAge = passedSessionConfiguration.getSegmentTimeout();
        maxResendCount = passedSessionConfiguration.getSegmentReSendCount();
        thisHostWindowSize = passedSessionConfiguration.getWindowSize();

        // Both windows start at size 1, and the real size is only negotiated once the handshake
        // completes.
        windowSize = 1;//initial window size is one(1)
        segmentNumber = 0;//start the segment numbers at zero(0)
        lastSegmentReceived = -1;
        // The timer is decremented after it is checked, so starting at 15 makes the first delayed
        // acknowledgement possible on the sixteenth writeTick.
        ackTimer = 15;//ACK timer, measured in clock ticks
        // The inbound window starts expecting segment 0, which is the number a fresh client gives
        // its first handshake segment through getSegmentNumber.
        theInboundWindow = new modelReceivingSlidingWindow(windowSize,0,parentTransportLayer);
        theOutboundWindow = new modelSendingSlidingWindow(windowSize,timeoutAge,maxResendCount,parentTransportLayer);
        messageComplete = false;
        message = "";
        sessionComment = "";
        messageSentOrReceived = "";

        setState(UN_INITIALISED);
    }

    /**
     * Sets the state and rebuilds both display strings. The prefix appends the local port only
     * when that port is non-null, but most cases read serverPortNumber and clientPortNumber
     * without checking, so each state's ports must already be set: server states after LISTEN rely
     * on the clientPortNumber taken from the client's SYN, and client states rely on connect.
     */
    private void setState(int passedState)
    {
        state = passedState;
        stringState = "Session: "+ sessionName + ":";

        // The prefix shows the local port for the role: the server port on a server and the client
        // port on a client.
        if(isServer)
        {
            if(serverPortNumber != null)
            {
                stringState = stringState + " Port:" + serverPortNumber.getPortNumber() +": ";
            }
        }
        else
        {
            if(clientPortNumber != null)
            {
                stringState = stringState + " Port:" + clientPortNumber.getPortNumber() +": ";
            }
        }

        // Every case below ends the tooltip with the closing HTML tag; the default branch discards
        // this opening altogether.
        toolTipText = "<HTML><BIG><U><B>Session:</B> "+ sessionName + "</U></BIG><BR>";

        // These two states are tested before the role, so they display correctly in either role
        // even when both ports are still null.
        if(state == UN_INITIALISED)
        {
            stringState = stringState + "[UN-INITIALISED]";
            toolTipText = toolTipText + "<B>State: </B>Un-Initialised</HTML>";
        }
        else if(state == FINISHED)
        {
            stringState = stringState + "[FINISHED]";
            toolTipText = toolTipText + "<B>State: </B>Finished</HTML>";
        }
        else if(isServer)
        {
            switch(state)
            {
                case SERVER_INITIAL:
                    stringState = stringState + "[ON_LINE]";
                    toolTipText = toolTipText + "<B>State: </B>On Line</HTML>";
                    break;
                case SERVER_LISTEN:
                    stringState = stringState + "[LISTENING FOR CONNECTIONS]";
                    // listen assigns serverPortNumber before it calls setState, which keeps this
                    // dereference valid.
                    toolTipText = toolTipText + "<B>State: </B>Listening For Connections<BR>" + "<B>Local Port: </B>"+serverPortNumber.getPortNumber()+"</HTML>";
                    break;
                case SERVER_ACTIVE_OPEN_RECEIVED:
                    stringState = stringState + "[ACTIVE OPEN RECEIVED]";
                    toolTipText = toolTipText + "<B>State: </B>Active Open Received<BR>"  +
                                                "<B>Local Port: </B>"+serverPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +clientPortNumber.getPortNumber()+"</HTML>";
                    break;
                case SERVER_PASSIVE_OPEN_SENT:
                    stringState = stringState + "[PASSIVE OPEN SENT]";
                    toolTipText = toolTipText + "<B>State: </B>Passive Open Sent<BR>"  +
                                                "<B>Local Port: </B>"+serverPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +clientPortNumber.getPortNumber()+"</HTML>";
                    break;
                case SERVER_PASSIVE_OPEN_ACK_RECEIVED:
                    stringState = stringState + "[PASSIVE OPEN(ACK) RECEIVED]";
                    toolTipText = toolTipText + "<B>State: </B>Passive Open Acknowledgment Received<BR>"  +
                                                "<B>Local Port: </B>"+serverPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +clientPortNumber.getPortNumber()+"</HTML>";
                    break;
                case SERVER_CONNECTED_TO_CLIENT:
                    stringState = stringState + "[CONNECTED TO CLIENT]";
                    toolTipText = toolTipText + "<B>State: </B><FONT COLOR=GREEN>CONNECTED</FONT> To Client<BR>"  +
                                                "<B>Local Port: </B>"+serverPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +clientPortNumber.getPortNumber()+"</HTML>";
                    break;
                case SERVER_SEND_AND_RECEIVE:
                    // message is read when the state is entered, which is empty for a fresh server
                    // connection; updateToolTipText then shows the data as it arrives.
                    stringState = stringState + "[RECEIVEING DATA]";
                    toolTipText = toolTipText + "<B>State: </B>Receiving Data From Client<BR>"  +
                                                "<B>Local Port: </B>"+serverPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +clientPortNumber.getPortNumber()+"<BR>"+
                                                "<B>Received data: </B>'"+message+"'</HTML>";
                    break;
                case SERVER_HALF_CLOSE_RECEIVED:
                    stringState = stringState + "[HALF CLOSE RECEIVED]";
                    toolTipText = toolTipText + "<B>State: </B>Half Close Received<BR>"  +
                                                "<B>Local Port: </B>"+serverPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +clientPortNumber.getPortNumber()+"</HTML>";
                    break;
                case SERVER_HALF_CLOSE_ACK_SENT:
                    stringState = stringState + "[HALF CLOSE(ACK) SENT]";
                    toolTipText = toolTipText + "<B>State: </B>Half Close Acknowledgment Sent<BR>"  +
                                                "<B>Local Port: </B>"+serverPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +clientPortNumber.getPortNumber()+"</HTML>";
                    break;
                case SERVER_FULL_CLOSE_SENT:
                    stringState = stringState + "[FULL CLOSE SENT]";
                    toolTipText = toolTipText + "<B>State: </B>Full Close Sent<BR>"  +
                                                "<B>Local Port: </B>"+serverPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +clientPortNumber.getPortNumber()+"</HTML>";
                    break;
                case SERVER_FULL_CLOSE_ACK_RECEIVED:
                    stringState = stringState + "[FULL CLOSE(ACK) RECEIVED]";
                    toolTipText = toolTipText + "<B>State: </B>Full Close Acknowledgment Received<BR>"  +
                                                "<B>Local Port: </B>"+serverPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +clientPortNumber.getPortNumber()+"</HTML>";
                    break;
                case SERVER_LOCAL_CLOSE_REQUESTED:
                    stringState = stringState + "[CLOSE REQUESTED]";
                    toolTipText = toolTipText + "<B>State: </B>Software Layer Requests Premature Session Closure<BR>"  +
                                                "<B>Local Port: </B>"+serverPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +clientPortNumber.getPortNumber()+"</HTML>";
                    break;
                case SERVER_HALF_CLOSE_SENT:
                    stringState = stringState + "[HALF CLOSE SENT]";
                    toolTipText = toolTipText + "<B>State: </B>(Server Closing) Half Close Sent<BR>"  +
                                                "<B>Local Port: </B>"+serverPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +clientPortNumber.getPortNumber()+"</HTML>";
                    break;
                case SERVER_HALF_CLOSE_ACK_RECEIVED:
                    stringState = stringState + "[HALF CLOSE(ACK) RECEIVED]";
                    toolTipText = toolTipText + "<B>State: </B>(Server Closing)Half Close Acknowledgment Received<BR>"  +
                                                "<B>Local Port: </B>"+serverPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +clientPortNumber.getPortNumber()+"</HTML>";
                    break;
                case SERVER_FULL_CLOSE_RECEIVED:
                    stringState = stringState + "[FULL CLOSE RECEIVED]";
                    toolTipText = toolTipText + "<B>State: </B>(Server Closing)Full Close Received<BR>"  +
                                                "<B>Local Port: </B>"+serverPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +clientPortNumber.getPortNumber()+"</HTML>";
                    break;
                case SERVER_FULL_CLOSE_ACK_SENT:
                    stringState = stringState + "[FULL CLOSE(ACK) SENT]";
                    toolTipText = toolTipText + "<B>State: </B>(Server Closing)Full Close Close Acknowledgment Sent<BR>"  +
                                                "<B>Local Port: </B>"+serverPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +clientPortNumber.getPortNumber()+"</HTML>";
                    break;
                case SERVER_DISCONNECTED:
                    stringState = stringState + "[DISCONNECTED]";
                    toolTipText = toolTipText + "<B>State: </B>Disconnected from Client<BR>"  +
                                                "<B>Local Port: </B>"+serverPortNumber.getPortNumber()+"</HTML>";
                    break;
                case SERVER_CLOSED:
                    stringState = stringState + "[CLOSED]";
                    toolTipText = toolTipText + "<B>State: </B>Session Closed</HTML>";
                    break;
                case SERVER_TIMEOUT_ERROR:
                    // The error text is whatever readTick assigned just before switching to this
                    // state.
                    stringState = stringState + "[TIMEOUT ERROR]";
                    toolTipText = toolTipText + "<B>State: </B>Timeout Error<BR>"  +
                                                "<B>Error: </B>"+error+"</HTML>";
                    break;
                // Reached by any value not handled for this role, for example CLIENT_CONNECT (21)
                // while isServer is true; the whole string is replaced, including the session and
                // port prefix.
                default:
                    stringState = "Session ERROR, set status = " + state;
                    toolTipText = "Session ERROR, set status = " + state;
                    break;
            }
        }
        else
        {
            switch(state)
            {
                case CLIENT_INITIAL:
                    // Reached from CLIENT_TIMEOUT_ERROR after connect has already set
                    // clientPortNumber, so this dereference has a port to read.
                    stringState = stringState + "[INITIALISING]";
                    toolTipText = toolTipText + "<B>State: </B>Initialising Session<BR>"  +
                                                "<B>Local Port: </B>"+clientPortNumber.getPortNumber()+"</HTML>";
                    break;
                case CLIENT_CONNECT:
                    stringState = stringState + "[CONNECTING]";
                    toolTipText = toolTipText + "<B>State: </B>Connecting To Server<BR>"  +
                                                "<B>Local Port: </B>"+clientPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +serverPortNumber.getPortNumber()+"</HTML>";
                    break;
                case CLIENT_ACTIVE_OPEN_SENT:
                    stringState = stringState + "[ACTIVE OPEN SENT]";
                    toolTipText = toolTipText + "<B>State: </B>Active Open Sent<BR>"  +
                                                "<B>Local Port: </B>"+clientPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +serverPortNumber.getPortNumber()+"</HTML>";
                    break;
                case CLIENT_PASSIVE_OPEN_RECEIVED:
                    stringState = stringState + "[PASSIVE OPEN RECEIVED]";
                    toolTipText = toolTipText + "<B>State: </B>Passive Open Received<BR>"  +
                                                "<B>Local Port: </B>"+clientPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +serverPortNumber.getPortNumber()+"</HTML>";
                    break;
                case CLIENT_PASSIVE_OPEN_ACK_SENT:
                    stringState = stringState + "[PASSIVE OPEN(ACK) SENT]";
                    toolTipText = toolTipText + "<B>State: </B>Passive Open Acknowledgement Sent<BR>"  +
                                                "<B>Local Port: </B>"+clientPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +serverPortNumber.getPortNumber()+"</HTML>";
                    break;
                case CLIENT_CONNECTED_TO_SERVER:
                    stringState = stringState + "[CONNECTED TO SERVER]";
                    toolTipText = toolTipText + "<B>State: </B><FONT COLOR=GREEN>CONNECTED</FONT> To Server<BR>"  +
                                                "<B>Local Port: </B>"+clientPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +serverPortNumber.getPortNumber()+"</HTML>";
                    break;
                case CLIENT_SEND_AND_RECEIVE:
                    // The tooltip shows the whole message given to sendMesage, not only the part
                    // sent so far.
                    stringState = stringState + "[SENDING DATA]";
                    toolTipText = toolTipText + "<B>State: </B>Sending Data To Server<BR>"  +
                                                "<B>Local Port: </B>"+clientPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +serverPortNumber.getPortNumber()+"<BR>"+
                                                "<B>Sent data: </B>'"+message+"'</HTML>";
                    break;
                case CLIENT_HALF_CLOSE_SENT:
                    stringState = stringState + "[HALF CLOSE SENT]";
                    toolTipText = toolTipText + "<B>State: </B>Finished Sending Data, Half Close Sent<BR>"  +
                                                "<B>Local Port: </B>"+clientPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +serverPortNumber.getPortNumber()+"</HTML>";
                    break;
                case CLIENT_HALF_CLOSE_ACK_RECEIVED:
                    stringState = stringState + "[HALF CLOSE(ACK) RECEIVED]";
                    toolTipText = toolTipText + "<B>State: </B>Half Close Acknowledgement Received<BR>"  +
                                                "<B>Local Port: </B>"+clientPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +serverPortNumber.getPortNumber()+"</HTML>";
                    break;
                case CLIENT_FULL_CLOSE_RECEIVED:
                    stringState = stringState + "[FULL CLOSE RECEIVED]";
                    toolTipText = toolTipText + "<B>State: </B>Full Close Received<BR>"  +
                                                "<B>Local Port: </B>"+clientPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +serverPortNumber.getPortNumber()+"</HTML>";
                    break;
                case CLIENT_FULL_CLOSE_ACK_SENT:
                    stringState = stringState + "[FULL CLOSE(ACK) SENT]";
                    toolTipText = toolTipText + "<B>State: </B>Full Close Acknowledgement Sent<BR>"  +
                                                "<B>Local Port: </B>"+clientPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +serverPortNumber.getPortNumber()+"</HTML>";
                    break;
                case CLIENT_HALF_CLOSE_RECEIVED:
                    stringState = stringState + "[HALF CLOSE RECEIVED]";
                    toolTipText = toolTipText + "<B>State: </B>Half Close Received <BR>(Server Requested Premature Session Closure)<BR>"  +
                                                "<B>Local Port: </B>"+clientPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +serverPortNumber.getPortNumber()+"</HTML>";
                    break;
                case CLIENT_HALF_CLOSE_ACK_SENT:
                    stringState = stringState + "[HALF CLOSE(ACK) SENT]";
                    toolTipText = toolTipText + "<B>State: </B>Half Close Acknowledgement Sent<BR>"  +
                                                "<B>Local Port: </B>"+clientPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +serverPortNumber.getPortNumber()+"</HTML>";
                    break;
                case CLIENT_FULL_CLOSE_SENT:
                    stringState = stringState + "[FULL CLOSE SENT]";
                    toolTipText = toolTipText + "<B>State: </B>Full Close Sent<BR>"  +
                                                "<B>Local Port: </B>"+clientPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +serverPortNumber.getPortNumber()+"</HTML>";
                    break;
                case CLIENT_FULL_CLOSE_ACK_RECEIVED:
                    stringState = stringState + "[FULL CLOSE(ACK) RECEIVED]";
                    toolTipText = toolTipText + "<B>State: </B>Full Close Acknowledgement Received<BR>"  +
                                                "<B>Local Port: </B>"+clientPortNumber.getPortNumber()+"<BR>" +
                                                "<B>Remote Port: </B>" +serverPortNumber.getPortNumber()+"</HTML>";
                    break;
                case CLIENT_DISCONNECTED:
                    stringState = stringState + "[DISCONNECTED]";
                    // Shows only the local port, because the remote endpoint is no longer part of
                    // the session in this state.
                    toolTipText = toolTipText + "<B>State: </B>Disconnected from Server<BR>"  +
                                                "<B>Local Port: </B>"+clientPortNumber.getPortNumber()+"</HTML>";
                    break;
                case CLIENT_CLOSED:
                    stringState = stringState + "[CLOSED]";
                    toolTipText = toolTipText + "<B>State: </B>Session Closed</HTML>";
                    break;
                case CLIENT_TIMEOUT_ERROR:
                    stringState = stringState + "[TIMEOUT ERROR]";
                    toolTipText = toolTipText + "<B>State: </B>Timeout Error<BR>"  +
                                                "<B>Error: </B>"+error+"</HTML>";
                    break;
                default:
                    stringState = "Session ERROR, set status = " + state;
                    toolTipText = "Session ERROR, set status = " + state;
                    break;

            }
        }

        // Called once both strings are final, so listeners read a matching pair; it runs for every
        // state, the default branch included.
        parentTransportLayer.updateCall();
    }

    /**
     * The role has to be set before setState so that the server branch builds the text. The port
     * is registered with the transport layer only after the state shows LISTEN. The passed port
     * must be non-null, because setState prints it.
     */
    public void listen(portAddress passedServerPortAddress)
    {
        isServer = true;

        serverPortNumber = passedServerPortAddress;
        setState(SERVER_LISTEN);
        parentTransportLayer.addActivePort( serverPortNumber.getPortNumber() );
    }

    /**
     * This is the only place halfCloseAckWait is cleared. connect does not rebuild the windows or
     * reset segmentNumber; they keep the values left by the constructor or by the last reset.
     */
    public void connect(portAddress passedClientPortNumber, ipAddress passedClientIpAddress, portAddress passedServerPortAddress)
    {
        isServer = false;

        clientPortNumber = passedClientPortNumber;
        serverPortNumber = passedServerPortAddress;
        clientIpAddress = passedClientIpAddress;
        halfCloseAckWait = 0;//a new connection has not waited for a full close yet
        setState(CLIENT_CONNECT);
        parentTransportLayer.addActivePort( clientPortNumber.getPortNumber() );
    }

    /**
     * Must be called before a client's readTick reaches CLIENT_SEND_AND_RECEIVE, because that case
     * reads tokenizedMessage.size(). A later call replaces any fragments that have not been sent
     * yet.
     */
    public void sendMesage(String messageToSend)
    {
        message = messageToSend;
        tokenizedMessage = tokenizeTransactionData(messageToSend);
        messageComplete = true;
    }

    /**
     * Advances the state machine by one step, with the outbound window's tickRemove before the
     * state handling and its tick after it. Most cases either wait on a condition or move one
     * state on, so a full handshake takes several calls.
     */
    public void readTick()
    {
        theOutboundWindow.tickRemove();

        int nextSegmentForWindow = -1;

        if(( state == UN_INITIALISED ) || (( state == FINISHED ) ))
        {
            //no-op
        }
        else if(isServer)
        {
            // Server states without a case here, such as SERVER_INITIAL or
            // SERVER_LOCAL_CLOSE_REQUESTED, leave the state unchanged, and the call only ticks the
            // outbound window.
            switch(state)
            {
                case SERVER_LISTEN:
                    //server - listening for connection, waiting for Active Open (SYN)
                    if(theInboundWindow.nextSegmentAvailable())
                    {
                        // A segment removed here that is not a SYN is consumed and dropped, so
                        // stray traffic while listening is lost rather than queued.
                        pduSegment segmentToProcess = theInboundWindow.removeSegment();

                        if(segmentToProcess != null)
                        {
                            if( segmentToProcess.isSyn() )//Active open, (SYN), received
                            {
                                //set the returned ip address as the ip address to use for communication, for further packets
                                clientIpAddress = segmentToProcess.getSourceIp();
                                //set the returned port address to the port address to use for communications, for further packets
                                clientPortNumber = segmentToProcess.getSourcePortNumber();
                                //get the other hosts windows size
                                otherHostWindowSize = segmentToProcess.getWin();
                                //store the segment number
                                lastSegmentReceived = segmentToProcess.getSegmentNumber();
                                // The session state changes before the parent status, so the
                                // updateCall inside setState already sees the client port that was
                                // just recorded.
                                setState(SERVER_ACTIVE_OPEN_RECEIVED);
                                parentTransportLayer.setState(STATUS_CONNECTING_LISTEN_SESSION);
                            }
                        }
                    }

                    break;

                // On a fresh server, getSegmentNumber hands out 0 for this reply and leaves
                // segmentNumber at 1.
                case SERVER_ACTIVE_OPEN_RECEIVED:
                    //server - in response to a client Active-Open packet(SYN)
                    segmentToSend = new pduSegment(0,getSegmentNumber(),sessionName,serverPortNumber,clientPortNumber);
                    segmentToSend.setSyn(serverIpAddress);
                    segmentToSend.setAck(0);
                    segmentToSend.setPshData("PassiveOpen");
                    // The byte cast keeps only the low eight bits, so a configured size above 127
                    // arrives at the peer as a negative number; 200, for example, becomes -56.
                    segmentToSend.setWindow( (byte)thisHostWindowSize );//set the windows size to be used for this session/host

                    // If the window is full, the state stays the same and the reply is rebuilt on
                    // the next tick. Decrementing segmentNumber lets that retry reuse the same
                    // number instead of leaving a gap.
                    if( sendSegment(segmentToSend) == true )
                    {
                        setState(SERVER_PASSIVE_OPEN_SENT);
                    }
                    else
                    {
                        //unroll - un-increment segment number
                        segmentNumber = segmentNumber-1;
                    }

                    break;

                case SERVER_PASSIVE_OPEN_SENT:
                    // The timeout is checked before the inbound window, so once the outbound
                    // window reports a timeout, an ACK that is already waiting is never read.
                    if(theOutboundWindow.getTimeoutError() == true)
                    {
                        error = "Unable To Complete Connection To Client";
                        setState(SERVER_TIMEOUT_ERROR);
                        parentTransportLayer.setState(STATUS_CONNECTING_LISTEN_SESSION_FAILED);
                    }
                    else if(theInboundWindow.nextSegmentAvailable())
                    {
                        pduSegment segmentToProcess = theInboundWindow.removeSegment();

                        if(segmentToProcess != null)
                        {
                            if( segmentToProcess.isAck() )
                            {
                                // The ACK's acknowledgement number is passed to the outbound
                                // window so that it can release the PassiveOpen segment.
                                theOutboundWindow.ackSegment( segmentToProcess.getAck() );
                                lastSegmentReceived = segmentToProcess.getSegmentNumber();

                                setState(SERVER_PASSIVE_OPEN_ACK_RECEIVED);

                                // Only queues the acknowledgement; writeTick sends it when
                                // ackTimer next reaches zero.
                                setAck(lastSegmentReceived);
                            }
                        }
                    }

                    break;

                case SERVER_PASSIVE_OPEN_ACK_RECEIVED:
                    // The smaller preference wins, and ties keep this host's value: this 8 and
                    // other 5 gives 5, while 4 and 4 gives 4.
                    if(thisHostWindowSize > otherHostWindowSize)
                    {
                        windowSize = otherHostWindowSize;
                    }
                    else
                    {
                        windowSize = thisHostWindowSize;
                    }

                    // The client's handshake ACK carries segment number 1, so the new inbound
                    // window expects 2, which is the number the client's getSegmentNumber gives
                    // its first data segment.
                    nextSegmentForWindow = lastSegmentReceived + 1;

                    // Recreating both windows drops anything the old ones still held, including
                    // their timeout state and their record of unacknowledged segments.
                    theInboundWindow = new modelReceivingSlidingWindow(windowSize,nextSegmentForWindow,parentTransportLayer);
                    theOutboundWindow = new modelSendingSlidingWindow(windowSize,timeoutAge,maxResendCount,parentTransportLayer);
                    // The comment is set on whichever session the transport layer returns, not
                    // necessarily through this object's own field.
                    parentTransportLayer.getSession().setSessionComment("Resized Sliding Window On Connection to: "+windowSize);

                    parentTransportLayer.setState(STATUS_CONNECTING_LISTEN_SESSION_COMPLETE);
                    setState(SERVER_CONNECTED_TO_CLIENT);

                    break;

                case SERVER_CONNECTED_TO_CLIENT:
                    // A single pass that checks for a timeout and then moves on to data exchange,
                    // reporting receiving to the transport layer.
                    if(theOutboundWindow.getTimeoutError() == true)
                    {
                        error = "Connection To Client Timed Out";
                        setState(SERVER_TIMEOUT_ERROR);
                        parentTransportLayer.setState(STATUS_CONNECTING_LISTEN_SESSION_FAILED);
                    }
                    else
                    {
                        setState(SERVER_SEND_AND_RECEIVE);
                        parentTransportLayer.setState(STATUS_RECEIVE_LISTEN_SESSION);
                    }

                    break;

                case SERVER_SEND_AND_RECEIVE:
                    //server - receive data segments from the client until a half close (FIN) arrives

                    if(theOutboundWindow.getTimeoutError() == true)
                    {
                        error = "Connection To Client Timed Out";
                        setState(SERVER_TIMEOUT_ERROR);
                        parentTransportLayer.setState(STATUS_CONNECTING_LISTEN_SESSION_FAILED);
                    }
                    else
                    {
                        // No availability check is made first; the code relies on removeSegment
                        // returning null when nothing is ready.
                        pduSegment segmentToProcess = theInboundWindow.removeSegment();

                        if(segmentToProcess != null)
                        {
                            lastSegmentReceived = segmentToProcess.getSegmentNumber();

                            // lastSegmentReceived is updated before the type is tested, so a
                            // segment of any type moves it forward.
                            if( segmentToProcess.isFin() )
                            {
                                // Cancels a pending delayed acknowledgement, because the
                                // HalfCloseACK sent next carries this FIN's number in its ack
                                // field.
                                ackToSend = false;
                                theOutboundWindow.ackSegment(lastSegmentReceived);
                                setState(SERVER_HALF_CLOSE_RECEIVED);
                            }
                            else if(segmentToProcess.isPsh() )
                            {
                                // The payload is appended to both strings; they are only cleared
                                // when the server resets in DISCONNECTED or TIMEOUT_ERROR.
                                message = message + segmentToProcess.getPshData();
                                messageSentOrReceived = messageSentOrReceived + segmentToProcess.getPshData();
                                // Overwrites the tooltip that setState built; the next state
                                // change rebuilds it in the standard layout.
                                updateToolTipText();
                                // Several data segments arriving before ackTimer fires share one
                                // acknowledgement for the highest segment number recorded.
                                setAck(segmentToProcess.getSegmentNumber());
                                parentTransportLayer.updateCall();
                            }
                        }
                    }

                    break;

                case SERVER_HALF_CLOSE_RECEIVED:
                    if(theOutboundWindow.getTimeoutError() == true)
                    {
                        error = "Client Connection Timed Out";
                        setState(SERVER_TIMEOUT_ERROR);
                        // A timeout at this point reports STATUS_RECEIVE_LISTEN_SESSION_COMPLETE
                        // to the transport layer rather than a failure code.
                        parentTransportLayer.setState(STATUS_RECEIVE_LISTEN_SESSION_COMPLETE);
                    }
                    else if(theOutboundWindow.getWindowSpace() > 0)
                    {
                        // Uses segmentNumber without advancing it, so the FullClose sent next
                        // takes this same number through getSegmentNumber.
                        pduSegment tempSegment = new pduSegment(0,segmentNumber,sessionName,serverPortNumber,clientPortNumber);
                        tempSegment.setAck(lastSegmentReceived);
                        tempSegment.setPshData("HalfCloseACK");
                        sendSegment(tempSegment);
                        setState(SERVER_HALF_CLOSE_ACK_SENT);
                    }

                    break;
                case SERVER_HALF_CLOSE_ACK_SENT:
                    // No timeout check is made here; the state simply waits until the outbound
                    // window has room for the FullClose.
                    if(theOutboundWindow.getWindowSpace() > 0)
                    {
                        pduSegment tempSegment = new pduSegment(0,getSegmentNumber(),sessionName,serverPortNumber,clientPortNumber);
                        tempSegment.setFin();
                        tempSegment.setPshData("FullClose");
                        sendSegment(tempSegment);
                        setState(SERVER_FULL_CLOSE_SENT);
                    }

                    break;
                case SERVER_FULL_CLOSE_SENT:
                    if(theOutboundWindow.getTimeoutError() == true)
                    {
                        error = "Connection To Client Timed Out";
                        setState(SERVER_TIMEOUT_ERROR);
                        parentTransportLayer.setState(STATUS_RECEIVE_LISTEN_SESSION_COMPLETE);
                    }
                    else
                    {
                        // removeSegment is called without an availability check, and the code
                        // relies on a null return when nothing has arrived.
                        pduSegment segmentToProcess = theInboundWindow.removeSegment();

                        if(segmentToProcess != null)
                        {
                            lastSegmentReceived = segmentToProcess.getSegmentNumber();

                            // Any ACK moves the state on, whatever its payload; any other segment
                            // is consumed and only updates lastSegmentReceived.
                            if( segmentToProcess.isAck() )
                            {
                                setState(SERVER_FULL_CLOSE_ACK_RECEIVED);
                            }
                        }
                    }

                    break;

                case SERVER_FULL_CLOSE_ACK_RECEIVED:
                    // The acknowledgement happens before the state changes, so the outbound window
                    // is cleared before DISCONNECTED rebuilds it.
                    theOutboundWindow.ackSegment(lastSegmentReceived);
                    setState(SERVER_DISCONNECTED);
                    parentTransportLayer.setState(STATUS_RECEIVE_LISTEN_SESSION_COMPLETE);

                    break;

                case SERVER_DISCONNECTED:
                    // Returns the session to its constructor values, so a new client's SYN
                    // numbered 0 fits the fresh inbound window. clientIpAddress and
                    // clientPortNumber are kept until that SYN overwrites them.
                    windowSize = 1;
                    nextSegmentForWindow = 0;
                    segmentNumber = 0;

                    messageSentOrReceived = "";
                    message = "";

                    theInboundWindow = new modelReceivingSlidingWindow(windowSize,nextSegmentForWindow,parentTransportLayer);
                    theOutboundWindow = new modelSendingSlidingWindow(windowSize,timeoutAge,maxResendCount,parentTransportLayer);

                    setState(SERVER_LISTEN);
                    // The parent is told the server is waiting again, while the session itself is
                    // listening for the next SYN.
                    parentTransportLayer.setState(STATUS_LISTEN_SESSION_WAITING);

                    break;

                case SERVER_HALF_CLOSE_SENT:
                    // Polls the inbound window and discards the result, so the state never changes
                    // from here.
                    theInboundWindow.nextSegmentAvailable();

                    break;

                case SERVER_HALF_CLOSE_ACK_RECEIVED:
                    theInboundWindow.nextSegmentAvailable();

                    break;

                case SERVER_TIMEOUT_ERROR:
                    // Performs the same reset as DISCONNECTED but leaves the parent status as the
                    // timeout path set it. error keeps its text so it can still be read through
                    // getSessionError.
                    windowSize = 1;
                    nextSegmentForWindow = 0;
                    segmentNumber = 0;

                    messageSentOrReceived = "";
                    message = "";

                    theInboundWindow = new modelReceivingSlidingWindow(windowSize,nextSegmentForWindow,parentTransportLayer);
                    theOutboundWindow = new modelSendingSlidingWindow(windowSize,timeoutAge,maxResendCount,parentTransportLayer);

                    setState(SERVER_LISTEN);

                    break;


                case SERVER_CLOSED:
                    // A closed server goes back to the on-line state, where it stays until listen
                    // is called again.
                    setState(SERVER_INITIAL);
                    break;
            }
        }
        else //it is not a server it is a client
        {
            // Client states without a case here, CLIENT_INITIAL among them, leave the session
            // idle, and only a new connect call moves it on.
            switch(state)
            {
                case CLIENT_CONNECT:
                    //client  - make initial connection (syn) to request
                    segmentToSend = new pduSegment(0,getSegmentNumber(),sessionName,clientPortNumber,serverPortNumber);
                    segmentToSend.setSyn(clientIpAddress);//set the connecting apps ip so the server knows where to direct to
                    segmentToSend.setWindow( (byte)thisHostWindowSize );//the window to used for this session
                    segmentToSend.setPshData("ActiveOpen");
                    sendSegment(segmentToSend);
                    setState(CLIENT_ACTIVE_OPEN_SENT);

                    break;

                case CLIENT_ACTIVE_OPEN_SENT:
                    // error is not assigned on the client's timeout paths, so a client's
                    // TIMEOUT_ERROR tooltip shows whatever error held before.
                    if(theOutboundWindow.getTimeoutError() == true)
                    {
                        setState(CLIENT_TIMEOUT_ERROR);
                        parentTransportLayer.setState(STATUS_CONNECTING_SESSION_FAILED);
                    }
                    else if(theInboundWindow.nextSegmentAvailable())
                    {
                        //waiting for server - active open acknowledgment
                        pduSegment segmentToProcess = theInboundWindow.removeSegment();

                        if(segmentToProcess != null)
                        {
                            // A segment that is not a SYN is consumed and dropped while waiting
                            // for the server's reply.
                            if( segmentToProcess.isSyn() )//(SYN) being readback
                            {
                                lastSegmentReceived = segmentToProcess.getSequenceNumber();

                                otherHostWindowSize = segmentToProcess.getWin();

                                // The state changes before the acknowledgement is applied, and the
                                // next tick then rebuilds the windows, which drops the old
                                // outbound window anyway.
                                setState(CLIENT_PASSIVE_OPEN_RECEIVED);
                                //acknowledge the open request
                               theOutboundWindow.ackSegment(segmentToProcess.getAck());
                            }
                        }

                    }
                    break;

                case CLIENT_PASSIVE_OPEN_RECEIVED:
                    // Same rule as on the server: the smaller preferred window size is used, and a
                    // tie keeps this host's value.
                    if(thisHostWindowSize > otherHostWindowSize)
                    {
                        windowSize = otherHostWindowSize;
                    }
                    else
                    {
                        windowSize = thisHostWindowSize;
                    }

                    nextSegmentForWindow = lastSegmentReceived+1;

                    // The windows are rebuilt before the ACK is sent, so the ACK is the first
                    // segment entered into the resized outbound window.
                    theInboundWindow = new modelReceivingSlidingWindow(windowSize,nextSegmentForWindow,parentTransportLayer);
                    theOutboundWindow = new modelSendingSlidingWindow(windowSize,timeoutAge,maxResendCount,parentTransportLayer);

                    // After the SYN took 0, this ACK takes 1, so the first data fragment gets 2,
                    // which matches where the server's inbound window starts.
                    segmentToSend = new pduSegment(0,getSegmentNumber(),sessionName,clientPortNumber,serverPortNumber);
                    segmentToSend.setAck(lastSegmentReceived);
                    // The payload is only a readable label, such as "0 ACK" when
                    // lastSegmentReceived is 0.
                    segmentToSend.setPshData((lastSegmentReceived)+" ACK");
                    sendSegment(segmentToSend);
                    setState(CLIENT_PASSIVE_OPEN_ACK_SENT);

                    break;

                case CLIENT_PASSIVE_OPEN_ACK_SENT:
                    //client - passive open acknowledged, connection established
                    parentTransportLayer.getSession().setSessionComment("Resized Sliding Window On Connection To:"+windowSize);

                    setState(CLIENT_CONNECTED_TO_SERVER);
                    parentTransportLayer.setState(STATUS_CONNECTING_SESSION_COMPLETE);

                    break;

                case CLIENT_CONNECTED_TO_SERVER:
                    // A single pass, like the server's: it checks for a timeout and then starts
                    // sending, reporting sending to the transport layer.
                    if(theOutboundWindow.getTimeoutError() == true)
                    {
                        setState(CLIENT_TIMEOUT_ERROR);
                        parentTransportLayer.setState(STATUS_CONNECTING_SESSION_FAILED);
                    }
                    else
                    {
                        setState(CLIENT_SEND_AND_RECEIVE);
                        parentTransportLayer.setState(STATUS_SESSION_SENDING);
                    }

                    break;

                case CLIENT_SEND_AND_RECEIVE:
                    //client - data sent and data acknowledgment received. Continue sending successive data segments for the dataset

                    if(theOutboundWindow.getTimeoutError() == true)
                    {
                        setState(CLIENT_TIMEOUT_ERROR);
                        parentTransportLayer.setState(STATUS_SESSION_SENDING_FAILED);
                    }
                    else
                    {
                        // At most one fragment is sent per tick, even when the negotiated window
                        // has room for several.
                        if(theOutboundWindow.getWindowSpace() > 0)
                        {
                            //task with sending data
                            if(tokenizedMessage.size() > 0)
                            {
                                pduSegment tempSegment = new pduSegment(0,getSegmentNumber(),sessionName,clientPortNumber,serverPortNumber);
                                // Fragments are removed from the front, so they go out in message
                                // order.
                                String messageFragmentToSend = ((String)tokenizedMessage.remove(0));
                                tempSegment.setPshData(messageFragmentToSend);

                                sendSegment(tempSegment);
                                messageSentOrReceived = messageSentOrReceived + messageFragmentToSend;

                                parentTransportLayer.updateCall();
                            }
                            else if(tokenizedMessage.size() == 0)
                            {
                                parentTransportLayer.getSession().setSessionComment("Sending Message Complete, Send Half Close.");

                                pduSegment tempSegment = new pduSegment(0,getSegmentNumber(),sessionName,clientPortNumber,serverPortNumber);
                                tempSegment.setFin();
                                tempSegment.setPshData("HalfClose");
                                sendSegment(tempSegment);
                                setState(CLIENT_HALF_CLOSE_SENT);
                            }
                        }

                        // Only ACK segments have an effect here; any other segment removed at this
                        // point is consumed and dropped.
                        if(theInboundWindow.nextSegmentAvailable())
                        {
                            //system receive segment
                            pduSegment segmentToProcess = theInboundWindow.removeSegment();

                            if(segmentToProcess != null)
                            {
                                if( segmentToProcess.isAck() )
                                {
                                    theOutboundWindow.ackSegment( segmentToProcess.getAck() );

                                }
                            }
                        }
                    }

                    //falls through to the half close handling

                case CLIENT_HALF_CLOSE_SENT:
                    // With no break above, every tick in the send state also runs these checks. A
                    // second inbound segment can therefore be consumed in the same tick, and a
                    // HalfCloseACK or FIN arriving during sending is handled here as well.
                    if(theOutboundWindow.getTimeoutError() == true)
                    {
                        setState(CLIENT_TIMEOUT_ERROR);
                        parentTransportLayer.setState(STATUS_SESSION_SENDING_FAILED);
                    }
                    else if(theInboundWindow.nextSegmentAvailable())
                    {
                        //system receive segment
                        pduSegment segmentToProcess = theInboundWindow.removeSegment();

                        if(segmentToProcess != null)
                        {
                            if( segmentToProcess.isAck() )
                            {
                                theOutboundWindow.ackSegment( segmentToProcess.getAck() );

                                // The payload separates the server's HalfCloseACK from the plain
                                // "ACK: n" data acknowledgements; both kinds still release
                                // segments from the outbound window first. getPshData must return
                                // non-null for any ACK segment received here.
                                if(segmentToProcess.getPshData().compareTo("HalfCloseACK") == 0)
                                {
                                    setState(CLIENT_HALF_CLOSE_ACK_RECEIVED);
                                    lastSegmentReceived = segmentToProcess.getSequenceNumber();
                                }
                            }
                            else if( segmentToProcess.isFin() )
                            {
                                lastSegmentReceived = segmentToProcess.getSequenceNumber();
                                //the server's full close answers this host's half close (segmentNumber - 1), so all sent before it has arrived
                                theOutboundWindow.ackSegment(segmentNumber - 1);
                                setState(CLIENT_FULL_CLOSE_RECEIVED);
                            }
                        }
                    }

                    break;

                // Waits for the server's FIN after the half close has been acknowledged, and
                // counts its waiting ticks in halfCloseAckWait.
                case CLIENT_HALF_CLOSE_ACK_RECEIVED:
                    //the half close ack emptied the window, so wait as long as the server's full close resends take
                    halfCloseAckWait++;
                    // With timeoutAge 10 and maxResendCount 3 the limit is 30, so the client gives
                    // up on the 31st tick in this state, counted from the last connect.
                    if((theOutboundWindow.getTimeoutError() == true) || (halfCloseAckWait > timeoutAge * maxResendCount))
                    {
                        // Giving up skips FULL_CLOSE_RECEIVED, so no FullCloseACK is sent, yet the
                        // transfer is still reported as complete.
                        setState(CLIENT_FULL_CLOSE_ACK_SENT);
                        parentTransportLayer.getSession().setSessionComment("Server Full Close Timeout After Half Close Ack- Success.");
                        parentTransportLayer.setState(STATUS_SESSION_SENDING_COMPLETE);
                    }
                    else if(theInboundWindow.nextSegmentAvailable())
                    {
                        //system receive segment
                        pduSegment segmentToProcess = theInboundWindow.removeSegment();

                        if(segmentToProcess != null)
                        {
                            if( segmentToProcess.isFin() )
                            {
                                // A segment that is not a FIN is consumed and ignored while the
                                // client waits here.
                                lastSegmentReceived = segmentToProcess.getSequenceNumber();
                                theOutboundWindow.ackSegment(lastSegmentReceived);
                                setState(CLIENT_FULL_CLOSE_RECEIVED);
                            }
                        }
                    }

                    break;

                case CLIENT_FULL_CLOSE_RECEIVED:
                    // Waits until the outbound window has room; segmentNumber is read without
                    // being advanced, as with the server's acknowledgements.
                    if(theOutboundWindow.getWindowSpace() > 0)
                    {
                        pduSegment tempSegment = new pduSegment(0,segmentNumber,sessionName,clientPortNumber,serverPortNumber);
                        // The ack field carries the server FIN's number, which the server's
                        // FULL_CLOSE_SENT case accepts as any ACK.
                        tempSegment.setAck(lastSegmentReceived);
                        tempSegment.setPshData("FullCloseACK");
                        sendSegment(tempSegment);
                        setState(CLIENT_FULL_CLOSE_ACK_SENT);
                        parentTransportLayer.setState(STATUS_SESSION_SENDING_COMPLETE);
                    }

                    break;

                case CLIENT_FULL_CLOSE_ACK_SENT:
                    // A single pass; the reset happens in DISCONNECTED on the following ticks.
                    setState(CLIENT_DISCONNECTED);
                    break;

                // The state does not change here, so the windows are rebuilt on every tick until
                // connect is called again. message and messageSentOrReceived are not cleared on
                // the client.
                case CLIENT_DISCONNECTED:
                    windowSize = 1;
                    nextSegmentForWindow = 0;
                    segmentNumber = 0;

                    theInboundWindow = new modelReceivingSlidingWindow(windowSize,nextSegmentForWindow,parentTransportLayer);
                    theOutboundWindow = new modelSendingSlidingWindow(windowSize,timeoutAge,maxResendCount,parentTransportLayer);
                    break;

                // After the reset the client sits in CLIENT_INITIAL, which has no case, until
                // connect starts a new attempt.
                case CLIENT_TIMEOUT_ERROR:
                    windowSize = 1;
                    nextSegmentForWindow = 0;
                    segmentNumber = 0;

                    theInboundWindow = new modelReceivingSlidingWindow(windowSize,nextSegmentForWindow,parentTransportLayer);
                    theOutboundWindow = new modelSendingSlidingWindow(windowSize,timeoutAge,maxResendCount,parentTransportLayer);

                    setState(CLIENT_INITIAL);
                    break;
            }
        }

        // Ticks whichever outbound window is current after the state handling, including one that
        // was just recreated.
        theOutboundWindow.tick();
    }


    /**
     * Ticks the outbound window and runs the delayed acknowledgement timer. Because the timer is
     * reset to 15 and then decremented in the same call, it fires on the 16th call and then on
     * every 15th call after that (16, 31, 46 and so on).
     */
    public void writeTick()
    {
        theOutboundWindow.tick();

        if( ackTimer== 0)
        {
            // Only server states call setAck, so only a server ever has an acknowledgement pending
            // here.
            if(ackToSend == true)
            {
                // The outbound window is told about lastSegmentReceived before the acknowledgement
                // is built, whether or not there turns out to be space to send it.
                theOutboundWindow.ackSegment(lastSegmentReceived);

                // When there is no space, ackToSend stays true and the send is retried on the next
                // firing, 15 calls later.
                if(theOutboundWindow.getWindowSpace() > 0)
                {
                     String ackString = "ACK: "+segmentToAck;
                     // The ports go server to client, which matches the only role that queues
                     // acknowledgements. The number is read without being advanced, so
                     // acknowledgements do not use up data segment numbers.
                     pduSegment ackSegment = new pduSegment(0,segmentNumber,sessionName,serverPortNumber,clientPortNumber);
                     ackSegment.setAck(segmentToAck);
                     ackSegment.setPshData(ackString);
                     // Goes straight to the window instead of through sendSegment, so no
                     // updateCall follows this send.
                     theOutboundWindow.sendSegment(ackSegment);
                     ackToSend = false;
                }
            }

            ackTimer = 15;
        }

        ackTimer--;
    }

    /**
     * A later call replaces an earlier unsent number, so only the newest segment is acknowledged.
     */
    private void setAck(int segmentToAckNumber)
    {
        segmentToAck = segmentToAckNumber;
        ackToSend = true;
    }


    /**
     * Hands out the current number and then advances it: with segmentNumber 0 it returns 0 and
     * leaves 1. A caller that fails to send can decrement the field to take the number back.
     */
    private int getSegmentNumber()
    {
        int numberToReturn = segmentNumber;
        segmentNumber++;
        return numberToReturn;
    }

    /**
     * Returns false without changing anything when the outbound window reports no space, leaving
     * the caller to retry or roll back. The transport layer is notified only after a successful
     * send.
     */
    private boolean sendSegment(pduSegment segmentToSend)
    {
        if(theOutboundWindow.windowHasSpace() == true)
        {
            theOutboundWindow.sendSegment(segmentToSend);
            parentTransportLayer.updateCall();
            return true;
        }
        return false;

    }

    /**
     * Combines the availability check and the removal, returning null when nothing is ready.
     */
    private pduSegment readSegment()
    {
        if(theInboundWindow.nextSegmentAvailable())
        {
            pduSegment nextSegment = theInboundWindow.removeSegment();
            return nextSegment;
        }

        return null;
    }

    /**
     * Splits the trimmed text into fragments of exactly segmentSize characters, padding the last
     * one with spaces. For example, "hello world" (length 11) with size 4 gives 11 % 4 = 3, so
     * there are 3 fragments; four spaces are appended, and the fragments are "hell", "o wo" and
     * "rld ". An empty string gives an empty list.
     */
    private ArrayList tokenizeTransactionData(String theDataIn)
    {
        String theData = theDataIn;
        theData = theData.trim();
        ArrayList theSegmentData = new ArrayList();
        int numberOfSegments;

        // An exact multiple needs no padding: length 8 with size 4 gives two fragments.
        if(((theData.length())%segmentSize) != 0)
        {
            numberOfSegments = (theData.length()/segmentSize)+1;
            String ammend = "";
            //number of segments is a decimal number, therefore to make even append spaces on any short fallen segment
            int padIndex = 0;

            // A whole segmentSize of spaces is appended, which is always enough to fill the short
            // last fragment; any spare spaces beyond the last fragment are never read.
            while(padIndex < segmentSize)
            {
                ammend = ammend + " ";
                padIndex++;
            }

            theData  = theData + ammend;
        }
        else
        {
            numberOfSegments = theData.length()/segmentSize;
        }

        int begin = 0;
        int end = segmentSize;

        // begin and end move in steps of segmentSize, so each substring stays within the padded
        // length.
        for(int i = 0; i < numberOfSegments; i++)
        {
            theSegmentData.add(theData.substring(begin,end));
            begin += segmentSize;
            end += segmentSize;
        }

        amountOfData = theSegmentData.size();
        currentData = 0;

        return theSegmentData;
    }

    /**
     * Returns the current object; the next resize or reset replaces it.
     */
    public modelReceivingSlidingWindow getInWindow()
    {
        return theInboundWindow;
    }

    public modelSendingSlidingWindow getOutWindow()
    {
        return theOutboundWindow;
    }

    public portAddress getClientPort()
    {
        return clientPortNumber;
    }

    public portAddress getServerPort()
    {
        return serverPortNumber;
    }

    /**
     * Chooses by role, so it returns null before listen or connect has set a port.
     */
    public portAddress getLocalPortAddress()
    {
        if(isServer)
        {
            return serverPortNumber;
        }
        else
        {
            return clientPortNumber;
        }
    }

    public ipAddress getServerIpAddress()
    {
        return serverIpAddress;
    }

    public ipAddress getClientIpAddress()
    {
        return clientIpAddress;
    }

    public String getSessionName()
    {
        return sessionName;
    }

    /**
     * The status line built by the most recent setState.
     */
    public String getSessionState()
    {
        return stringState;
    }

    public String getSessionToolTipText()
    {
        return toolTipText;
    }

    /**
     * Unlike the setState version, this omits the session name header and does not quote the data.
     * It reads both port fields, so it needs a connected server, which is the only place it is
     * called from.
     */
    private void updateToolTipText()
    {
        toolTipText =   "<HTML><B>State: </B>Receiving Data From Client<BR>"  +
                        "<B>Local Port: </B>"+serverPortNumber.getPortNumber()+"<BR>" +
                        "<B>Remote Port: </B>" +clientPortNumber.getPortNumber()+"<BR>"+
                        "<B>Received data: </B>"+messageSentOrReceived+"</HTML>";
    }

    /**
     * Returns 1 outside a connection and the negotiated minimum once the handshake completes.
     */
    public int getWindowSize()
    {
        return windowSize;
    }


    public String getSessionComment()
    {
        return sessionComment;
    }

    /**
     * Called through the transport layer's getSession during the handshake and when sending
     * finishes.
     */
    public void setSessionComment(String suppliedComment)
    {
        sessionComment = suppliedComment;
    }


    public String getSessionError()
    {
        return error;
    }

    /**
     * Only the fragments that have gone out or come in so far, unlike message.
     */
    public String getMessageSentOrReceived()
    {
        return messageSentOrReceived;
    }

}
