/*
 * Tracks one simulated socket as an integer state code plus the addresses at each end, and turns
 * every state change into a short status label and an HTML tooltip. A caller creates it with a
 * name, which puts it in READY. It then calls setActiveSocket or setPassiveSocket to record the
 * server end, and moves it on with the updateState overloads. Each overload may first store client
 * addresses or a message, then calls the private setState, which rebuilds both strings from the
 * stored fields. Any address field that a state's text reads must be set before the socket enters
 * that state. The connected flag is kept apart and no state change touches it.
 */
package Project;

public class modelSocket {
	
	/**
	 * Fixed at construction; it is the header of every tooltip and is returned by getSocketName.
	 */
	private String socketName;
	private boolean serverSocket;
	/**
	 * Independent of state: false from the constructor, and changed only through
	 * setSocketisConnected.
	 */
	private boolean connected;
	
	/**
	 * Filled either by updateState with an address for the two states that carry a peer, or
	 * directly by setClientPort.
	 */
	private portAddress clientPortNumber;
	/**
	 * For an active socket this is the remote server port; for a passive socket the tooltips show
	 * it as the local listening port.
	 */
	private portAddress serverPortNumber;
	private ipAddress clientIpAddress;
	private ipAddress serverIpAddress;
	/**
	 * Stored only on ACTIVE_SOCKET_SEND_RECEIVE and PASSIVE_SOCKET_RECEIVE_SEND_COMPLETED and
	 * never written into either display string; other states leave the previous value in place.
	 */
	private String message;
	
	/**
	 * The raw code last passed to setState; stringState and toolTipText are always rebuilt
	 * together from it, so the three stay in step.
	 */
	private int state;
	private String stringState;
	private String toolTipText;
	
	//Constant: valid states for the Transport-Layer
    private static final int READY = 0;
    private static final int ACTIVE_SOCKET_REQUESTED = 1;
    private static final int ACTIVE_SOCKET_EPHEMERAL_PORT_ASSIGN_COMPLETED = 2;
    private static final int ACTIVE_SOCKET_EPHEMERAL_PORT_ASSIGN_FAILED = 3;
    private static final int ACTIVE_SOCKET_SEND_RECEIVE = 4;
    private static final int ACTIVE_SOCKET_SEND_RECEIVE_COMPLETED = 5;
    private static final int ACTIVE_SOCKET_SEND_RECEIVE_FAILED = 6;
    private static final int ACTIVE_SOCKET_COMEPLETED = 7;
    private static final int ACTIVE_SOCKET_CLOSE = 8;
    /**
     * Passive codes start at 12, so 9 to 11 have no case and fall to the default branch. The
     * constants are private, so callers outside the class pass these numbers as plain ints.
     */
    private static final int PASSIVE_SOCKET_REQUESTED = 12;
    private static final int PASSIVE_SOCKET_PORT_ASSIGN_COMPLETED = 13;
    private static final int PASSIVE_SOCKET_PORT_ASSIGN_FAILED = 14;
    private static final int PASSIVE_SOCKET_LISTEN = 15;
    private static final int PASSIVE_SOCKET_CONNECT_INCOMING = 16;
    private static final int PASSIVE_SOCKET_CONNECT_INCOMING_COMPLETED = 17;
    private static final int PASSIVE_SOCKET_CONNECT_INCOMING_FAILED = 18;
    private static final int PASSIVE_SOCKET_RECEIVE_SEND = 19;
    private static final int PASSIVE_SOCKET_RECEIVE_SEND_COMPLETED = 20;
    private static final int PASSIVE_SOCKET_RECEIVE_SEND_FAILED = 21;
    private static final int PASSIVE_SOCKET_COMPLETED = 22;
    private static final int PASSIVE_SOCKET_CLOSE = 23;
	
	/**
	 * Setting READY here means both display strings are non-null from the start; READY's text
	 * reads no address, so it works before any address exists.
	 */
	public modelSocket(String suppliedSocketName){
		
		this.socketName = suppliedSocketName;
		this.connected = false;
		this.setState(this.READY);
	}
	
	/**
	 * Only the remote end is known at this point; the client fields stay unset until an ephemeral
	 * port is assigned. The ACTIVE_SOCKET_REQUESTED text reads no address field.
	 */
	public void setActiveSocket(ipAddress suppliedServerIpAddress, portAddress suppliedServerPortNumber){
		
		this.serverIpAddress = suppliedServerIpAddress;
		this.serverPortNumber = suppliedServerPortNumber;
		
		this.setState(this.ACTIVE_SOCKET_REQUESTED);

	}
	
	/**
	 * Uses the same server fields as the active case, but here they describe the local end. The
	 * PASSIVE_SOCKET_REQUESTED text reads serverPortNumber straight away, so a port must be
	 * supplied.
	 */
	public void setPassiveSocket(ipAddress suppliedServerIpAddress, portAddress suppliedServerPortNumber){
		
		this.serverIpAddress = suppliedServerIpAddress;
		this.serverPortNumber = suppliedServerPortNumber;
		
		this.setState(this.PASSIVE_SOCKET_REQUESTED);

	}
	
	/**
	 * For transitions that bring no new data; the text is built from whatever addresses are
	 * already stored.
	 */
	public void updateState(int passedState){
		this.setState(passedState);
	}
	
	/**
	 * Stores the supplied pair only for the two codes that introduce a peer; for any other code
	 * the arguments are ignored and only the state changes.
	 */
	public void updateState(int passedState, ipAddress suppliedIpAddress, portAddress suppliedPortNumber){
		
		// The assignment must come before setState because this state's label reads
		// clientPortNumber. For example, if getPortNumber returns 49152, the label becomes
		// "Socket: [EPHEMERAL PORT ASSIGNED: 49152]".
		if (passedState == this.ACTIVE_SOCKET_EPHEMERAL_PORT_ASSIGN_COMPLETED){
			this.clientIpAddress = suppliedIpAddress;
			this.clientPortNumber = suppliedPortNumber;
		}else if (passedState == this.PASSIVE_SOCKET_CONNECT_INCOMING){
			this.clientIpAddress = suppliedIpAddress;
			this.clientPortNumber = suppliedPortNumber;
		}
		
		this.setState(passedState);
	}
	
	/**
	 * For any code other than the two below, the message argument is dropped and the previous
	 * message is kept.
	 */
	public void updateState(int passedState, String passedMessage){
		
		if (passedState == this.ACTIVE_SOCKET_SEND_RECEIVE){
			this.message = passedMessage;
		}else if (passedState == this.PASSIVE_SOCKET_RECEIVE_SEND_COMPLETED){
			this.message = passedMessage;
		}
		
		this.setState(passedState);
	}
	
	
	/**
	 * Starts both strings afresh on every call, so nothing from the previous state's text carries
	 * over. The tooltip opens with an HTML header holding the socket name, and the label opens
	 * with "Socket: ". Each case then appends its own suffix.
	 */
	private void setState(int passedState){
		
		this.state = passedState;
		this.toolTipText = "<html><big><u><b>Socket:</b> "+this.socketName+"</u></big><br>";
		this.stringState = "Socket: ";
		
		switch (this.state) {
		
	        case READY:
	        	this.stringState = this.stringState+"[UNREGISTERED]";
	        	this.toolTipText = this.toolTipText +  "<b>State: </b>Un-Initialised</HTML>";
	        	
	            break;	    
	        case ACTIVE_SOCKET_REQUESTED:
	        	this.stringState = this.stringState +  "[REQUESTING: EPHEMERAL PORT]";
	        	this.toolTipText = this.toolTipText + 
	        		"<b>State: </b>Requesting an ephemeral port <BR>"+
	        		"(A Transport-Layer Port will be assigned from a pool of free (Ephemeral)<BR>"+
	        		"Ports. This Port will be bound to the Socket, which data can be written to<BR>"+
	        		"and read from.)</HTML>";
	            break;	      
	        case ACTIVE_SOCKET_EPHEMERAL_PORT_ASSIGN_COMPLETED:
	        	// Active-side tooltips list the client fields as Local and the server fields as
	        	// Server. From here on, every active state except failure and close needs all four
	        	// address fields set.
	        	this.stringState = this.stringState + "[EPHEMERAL PORT ASSIGNED: "+this.clientPortNumber.getPortNumber()+"]";	        	
	        	this.toolTipText = this.toolTipText + 	        		
		        		"<b>State: </b>Port Assignment <FONT COLOR=GREEN>SUCCESS</FONT><br>"+
		        		"<b>Local IP: </b>" + this.clientIpAddress.getIpAddress() + "<br>" +
		        		"<b>Local Port: </b>" + this.clientPortNumber.getPortNumber() + "<br>" +
		        		"<b>Server IP: </b>" + this.serverIpAddress.getIpAddress() + "<br>" +
		        		"<b>Server Port: </b>" + this.serverPortNumber.getPortNumber() + "</HTML>";
	            break;	      
	        // The failure text reads no address, because the client fields may never have been
	        // filled.
	        case ACTIVE_SOCKET_EPHEMERAL_PORT_ASSIGN_FAILED:
	        	this.stringState = this.stringState + "[EPHEMERAL PORT: ASSIGNEMENT FAILED]";	        	
	        	this.toolTipText = this.toolTipText +  
		        		"<b>State: </b>Port Assignment <FONT COLOR=RED>FAILED</FONT><br>" +
		        		"<b>Reason: </b>No Ports Available</HTML>";
	            break;
	        case ACTIVE_SOCKET_SEND_RECEIVE:
	        	this.stringState = this.stringState + "[SEND & RECEIVE]";    	
	        	this.toolTipText = this.toolTipText + 
	        		"<b>State: </b>Send & Receive<br>"+
	        		"<b>Local IP: </b>" + this.clientIpAddress.getIpAddress() + "<br>" +
	        		"<b>Local Port: </b>" + this.clientPortNumber.getPortNumber() + "<br>" +
	        		"<b>Server IP: </b>" + this.serverIpAddress.getIpAddress() + "<br>" +
	        		"<b>Server Port: </b>" + this.serverPortNumber.getPortNumber() + "</HTML>";
	            break;
	        case ACTIVE_SOCKET_SEND_RECEIVE_COMPLETED:
	        	this.stringState = this.stringState +  "[SEND & RECEIVE COMPLETED]";
	        	this.toolTipText = this.toolTipText +
			        	"<b>State:</b> Send & Receive <FONT COLOR=GREEN>COMPLETED</FONT><br>"+
	        		"<b>Local IP: </b>" + this.clientIpAddress.getIpAddress() + "<br>" +
	        		"<b>Local Port: </b>" + this.clientPortNumber.getPortNumber() + "<br>" +
	        		"<b>Server IP: </b>" + this.serverIpAddress.getIpAddress() + "<br>" +
	        		"<b>Server Port: </b>" + this.serverPortNumber.getPortNumber() + "</HTML>";
	            break;
	        case ACTIVE_SOCKET_SEND_RECEIVE_FAILED:
	        	this.stringState = this.stringState + "[SEND & RECEIVE FAILED]";			        	
	        	this.toolTipText = this.toolTipText + 
	        		"<b>State: </b>Send & Receive <FONT COLOR=RED>FAILED</FONT><br>" +
	        		"<b>Reason: </b>Connection Timeout<br>" +
	        		"<b>Local IP: </b>" + this.clientIpAddress.getIpAddress() + "<br>" +
	        		"<b>Local Port: </b>" + this.clientPortNumber.getPortNumber() + "<br>" +
	        		"<b>Server IP: </b>" + this.serverIpAddress.getIpAddress() + "<br>" +
	        		"<b>Server Port: </b>" + this.serverPortNumber.getPortNumber() + "</HTML>";
	            break;	    
	        case ACTIVE_SOCKET_COMEPLETED:
	        	this.stringState = this.stringState + "[COMPLETED]";
	        	this.toolTipText = this.toolTipText + 
	        		"<b>State:</b> <FONT COLOR=GREEN>COMPLETED</FONT><br>"+			        		
			        		"<b>Local IP: </b>" + this.clientIpAddress.getIpAddress() + "<br>" +
			        		"<b>Local Port: </b>" + this.clientPortNumber.getPortNumber() + "<br>" +
			        		"<b>Server IP: </b>" + this.serverIpAddress.getIpAddress() + "<br>" +
			        		"<b>Server Port: </b>" + this.serverPortNumber.getPortNumber() + "</HTML>";
	            break;	    
	        // The closed text reads no address, so it can be reached from any earlier state.
	        case ACTIVE_SOCKET_CLOSE:
		        this.stringState = this.stringState+"[CLOSED]";
		        this.toolTipText = this.toolTipText +  "<b>State: </b>Closed<br></HTML>";
	            break;	
	            
	        // The passive side reverses the roles: the server fields are the local end, and the
	        // client fields, once set, are the remote peer.
	        case PASSIVE_SOCKET_REQUESTED:
	        	this.stringState = this.stringState +  "[REQUESTING: PORT "+this.serverPortNumber.getPortNumber()+"]";
	        	this.toolTipText = this.toolTipText + 
	        		"<b>State: </b>Requesting Port<br>" +
	        		"<b>Local Port: </b>" + this.serverPortNumber.getPortNumber() + "</HTML>";
	        	
	            break;	       
	        case PASSIVE_SOCKET_PORT_ASSIGN_COMPLETED:
	        	this.stringState = this.stringState +  "[PORT ASSIGNED: "+this.serverPortNumber.getPortNumber()+"]";
	        	this.toolTipText = this.toolTipText +  
	        		"<b>State:</b> Port Assignment <FONT COLOR=GREEN>COMPLETED</FONT><br>"+			        		
			        	"<b>Local IP: </b>" + this.serverIpAddress.getIpAddress() + "<br>" +
			        	"<b>Local Port: </b>" + this.serverPortNumber.getPortNumber() + "</HTML>";
	            break;	
	        // The reason text is fixed and reads no field, so it can be reached straight from
	        // PASSIVE_SOCKET_REQUESTED.
	        case PASSIVE_SOCKET_PORT_ASSIGN_FAILED:
	        	this.stringState = this.stringState +  "[PORT: ASSIGNEMENT FAILED]";
	        	this.toolTipText = this.toolTipText +  
	        		"<b>State: </b>Port Assignment <FONT COLOR=RED>FAILED</FONT><br>" +
	        		"<b>Reason: </b>Port Not Available</HTML>";
	            break;
	        case PASSIVE_SOCKET_LISTEN:
	        	this.stringState = this.stringState + "[LISTENING]";	        	
	            this.toolTipText = this.toolTipText + 
	        		"<b>State:</b> Listening For Connections<br>"+
	        		"<b>Local IP: </b>" + this.serverIpAddress.getIpAddress() + "<br>" +
	        		"<b>Local Port: </b>" + this.serverPortNumber.getPortNumber() + "</HTML>";
	            break;
	        // The client IP and port shown here are the ones updateState stored just before
	        // calling setState for this same code.
	        case PASSIVE_SOCKET_CONNECT_INCOMING:
	        	this.stringState = this.stringState + "[INCOMING CONNECTION]";
	        	this.toolTipText = this.toolTipText + 
	        		"<b>State:</b> Incoming Connection<br>"+
	        		"<b>Local IP: </b>" + this.serverIpAddress.getIpAddress() + "<br>" +
	        		"<b>Local Port: </b>" + this.serverPortNumber.getPortNumber() + "<br>" +
	        		"<b>Client IP: </b>" + this.clientIpAddress.getIpAddress() + "<br>" +
	        		"<b>client Port: </b>" + this.clientPortNumber.getPortNumber() + "</HTML>";
	            break;	      
	        // This and the later passive states reread the client fields stored at
	        // PASSIVE_SOCKET_CONNECT_INCOMING, so that transition, or setClientIpAddress and
	        // setClientPort, must come first.
	        case PASSIVE_SOCKET_CONNECT_INCOMING_COMPLETED:
	        	this.stringState = this.stringState + "[CONNECTED]";
	        	this.toolTipText = this.toolTipText +  
	        		"<b>State:</b> <FONT COLOR=GREEN>CONNECTED</FONT><br>"+			        		
			        		"<b>Local IP: </b>" + this.serverIpAddress.getIpAddress() + "<br>" +
			        		"<b>Local Port: </b>" + this.serverPortNumber.getPortNumber() + "<br>" +
			        		"<b>Client IP: </b>" + this.clientIpAddress.getIpAddress() + "<br>" +
			        		"<b>client Port: </b>" + this.clientPortNumber.getPortNumber() + "</HTML>";
			        		
		        
	            break;	      
	        // Lists only the local end. A timeout here may come before any peer was recorded, so
	        // no client field is read.
	        case PASSIVE_SOCKET_CONNECT_INCOMING_FAILED:
	        	this.stringState = this.stringState + "[CONNECTION FAILED]";	               
	        	this.toolTipText = this.toolTipText + 
	        		"<b>State: </b><FONT COLOR=RED>CONNECTION FAILED</FONT><br>" +
	        		"<b>Reason: </b>Connection Timeout<br>"+
	        		"<b>Local IP: </b>" + this.serverIpAddress.getIpAddress() + "<br>" +
	        		"<b>Local Port: </b>" + this.serverPortNumber.getPortNumber() + "<br></HTML>";

	            break;
	        case PASSIVE_SOCKET_RECEIVE_SEND:
	        	this.stringState = this.stringState + "[SEND & RECEIVE]";
	        	this.toolTipText = this.toolTipText + 
	        		"<b>State: </b>Send & Receive<br>"+
	        		"<b>Local IP: </b>" + this.serverIpAddress.getIpAddress() + "<br>" +
	        		"<b>Local Port: </b>" + this.serverPortNumber.getPortNumber() + "<br>" +
	        		"<b>Client IP: </b>" + this.clientIpAddress.getIpAddress() + "<br>" +
	        		"<b>client Port: </b>" + this.clientPortNumber.getPortNumber() + "</HTML>";
	            break;	
	        // The text does not show the message that updateState stored for this code.
	        case PASSIVE_SOCKET_RECEIVE_SEND_COMPLETED:
	        	this.stringState = this.stringState + "[SEND & RECEIVE COMPLETED]"; 			        	
	        	this.toolTipText = this.toolTipText +  
	        		"<b>State:</b> Send & Receive <FONT COLOR=GREEN>COMPLETED</FONT><br>"+
			        		"<b>Local IP: </b>" + this.serverIpAddress.getIpAddress() + "<br>" +
			        		"<b>Local Port: </b>" + this.serverPortNumber.getPortNumber() + "<br>" +
			        		"<b>Client IP: </b>" + this.clientIpAddress.getIpAddress() + "<br>" +
			        		"<b>client Port: </b>" + this.clientPortNumber.getPortNumber() + "</HTML>";
	            break;	
	        case PASSIVE_SOCKET_RECEIVE_SEND_FAILED:
	        	this.stringState = this.stringState + "[SEND & RECEIVE FAILED]";  
	        	this.toolTipText = this.toolTipText +   
	        		"<b>State: </b>Send & Receive <FONT COLOR=RED>FAILED</FONT><br>" +
	        		"<b>Reason: </b>Connection Timeout<br>" +
	        		"<b>Local IP: </b>" + this.serverIpAddress.getIpAddress() + "<br>" +
	        		"<b>Local Port: </b>" + this.serverPortNumber.getPortNumber() + "<br>" +
	        		"<b>Client IP: </b>" + this.clientIpAddress.getIpAddress() + "<br>" +
	        		"<b>client Port: </b>" + this.clientPortNumber.getPortNumber() + "</HTML>";
	            break;	    
	        case PASSIVE_SOCKET_COMPLETED:
	        	this.stringState = this.stringState + "[COMPLETED]";
	        	this.toolTipText = this.toolTipText +
	        		"<b>State:</b> <FONT COLOR=GREEN>COMPLETED</FONT><br>"+			        		
			        		"<b>Local IP: </b>" + this.serverIpAddress.getIpAddress() + "<br>" +
			        		"<b>Local Port: </b>" + this.serverPortNumber.getPortNumber() + "<br>" +
			        		"<b>Client IP: </b>" + this.clientIpAddress.getIpAddress() + "<br>" +
			        		"<b>client Port: </b>" + this.clientPortNumber.getPortNumber() + "</HTML>";
	            break;	    
	        case PASSIVE_SOCKET_CLOSE:
	        	this.stringState = this.stringState +"[CLOSED]";
		        this.toolTipText = this.toolTipText +  "<b>State: </b>Closed<br></HTML>";
	            break;	  
	            
	        // Replaces both strings outright, with no HTML header; the state field still keeps the
	        // bad code. For example, code 9 gives "Socket ERROR, set status = 9" as both the label
	        // and the tooltip.
	        default: 
	            this.stringState = "Socket ERROR, set status = "+ this.state;
	            this.toolTipText = "Socket ERROR, set status = "+ this.state;
      
		}// END SWITCH
		
	}// END FUNCTION

	/**
	 * Returns the stored object itself, or null before any client port has been recorded.
	 */
	public portAddress geClientPortNumber() {
		
		return clientPortNumber;
		
	}

	public portAddress getServerPortNumber() {
		return serverPortNumber;
	}

	public ipAddress getClientIpAddress() {
		return clientIpAddress;
	}
	
	/**
	 * Changes the field without calling setState, so the label and tooltip show the new address
	 * only after the next state change.
	 */
	public void setClientIpAddress(ipAddress addressToSet){
		
		this.clientIpAddress = addressToSet;
	}
	
	/**
	 * Like setClientIpAddress, this does not rebuild the display strings; the next updateState
	 * picks the value up.
	 */
	public void setClientPort(portAddress addressToSet){
		
		this.clientPortNumber = addressToSet;
		
	}

	public ipAddress getServerIpAddress() {
		return serverIpAddress;
	}

	public String getSocketName() {
		return socketName;
	}

	/**
	 * Text only; the numeric state code has no getter here.
	 */
	public String getStringState() {
		return stringState;
	}

	/**
	 * Holds the HTML built by the last setState call, or the plain error text if that call hit the
	 * default branch.
	 */
	public String getToolTipText() {
		
		return this.toolTipText;
		
	}
	
	/**
	 * Can be null if neither of the two message-carrying codes has been passed yet.
	 */
	public String getMessage(){
		
		return this.message;
		
	}

	/**
	 * Affects nothing else in the object; the state code and display strings ignore this flag.
	 */
	public void setSocketisConnected(boolean isConnected){
		
		this.connected = isConnected;
	}
	
	public boolean getSocketIsConnected(){
		
		return this.connected;
	}



}// END CLASS
