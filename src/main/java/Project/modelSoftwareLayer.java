package Project;

import java.util.Observable;

/**
 * Observable state machine for one end of the link, client or server as fixed by the constructor.
 * readTick advances the state and may build one PDU; writeTick puts that PDU on the down bus.
 * Every state change notifies observers.
 */
public class modelSoftwareLayer extends Observable
{
	//a reference to the model between layers
	private modelDataBus softwareToApplicationBus;
	
	//tells you is this object is a server or client
	private boolean isServer;
	

	private String messageToSend;
	
	//a copy of the socket name
	private String socketName;
	
	//used for connecting to server and send
	private ipAddress serverIpAddress;
	private portAddress serverPortNumber;

	//the tool tip text composed of the message[s] to send and receive
	private String toolTipText;

	//finite states for the server and client
	static final int STATUS_CLIENT_READY = 0;
	private final int STATUS_CLIENT_ON_LINE = 1;
	private final int STATUS_CLIENT_INITIALISING = 2;
	private final int STATUS_CLIENT_INITIALISING_COMPLETE = 3;
	private final int STATUS_CLIENT_INITIALISING_FAILED = 4;
	private final int STATUS_CLIENT_SENDING = 5;
	private final int STATUS_CLIENT_SENDING_COMPLETE = 6;
	private final int STATUS_CLIENT_SENDING_FAILED = 7;
	
	private final int STATUS_SERVER_READY = 11;
	private final int STATUS_SERVER_ON_LINE = 12;
	private final int STATUS_SERVER_INITIALISING = 13;
	private final int STATUS_SERVER_INITIALISING_COMPLETE = 14;
	private final int STATUS_SERVER_INITIALISING_FAILED = 15;
	static final int STATUS_SERVER_RECEIVING_COMPLETE = 18;
	private final int STATUS_SERVER_RECEIVING_FAILED = 19;
	private final int STATUS_SERVER_CLOSE_CONNECTION = 20;
	
	//strings for the client and server used in output
	private final String STRING_CLIENT_READY = "<HTML>[<FONT COLOR=GREEN>READY</FONT>]</HTML>";
	private final String STRING_CLIENT_ON_LINE = "<HTML>[ON LINE]</HTML>";
	private final String STRING_CLIENT_INITIALISING = "<HTML>[REGISTERING CONNECTION..]</HTML>";
	private final String STRING_CLIENT_INITIALISING_COMPLETE = "<HTML>[<FONT COLOR=GREEN>CONNECTION REGISTERED</FONT>]</HTML>";
	private final String STRING_CLIENT_INITIALISING_FAILED = "<HTML>[<FONT COLOR=RED>REGISTRATION FAILED</FONT>]</HTML>";
	private final String STRING_CLIENT_SENDING = "<HTML>[SENDING MESSAGE..]</HTML>";
	private final String STRING_CLIENT_SENDING_COMPLETE = "<HTML>[<FONT COLOR=GREEN>SEND COMPLETE</FONT>]</HTML>";
	private final String STRING_CLIENT_SENDING_FAILED = "<HTML>[<FONT COLOR=RED>SEND FAILED</FONT>]</HTML>";
	private final String STRING_SERVER_READY = "<HTML>[<FONT COLOR=GREEN>READY</FONT>]</HTML>";
	private final String STRING_SERVER_ON_LINE = "<HTML>[ON LINE]</HTML>";
	private final String STRING_SERVER_INITIALISING = "<HTML>[REGISTERING CONNECTION..]</HTML>";
	private final String STRING_SERVER_INITIALISING_COMPLETE = "<HTML>[<FONT COLOR=GREEN>LISTENING</FONT>]</HTML>";
	private final String STRING_SERVER_INITIALISING_FAILED = "<HTML>[<FONT COLOR=RED>REGISTRATION FAILED</FONT>]</HTML>";
	private final String STRING_SERVER_RECEIVING_COMPLETE = "<HTML>[<FONT COLOR=GREEN>RECEIVE COMPLETE</FONT>]</HTML>";
	private final String STRING_SERVER_RECEIVING_FAILED = "<HTML>[<FONT COLOR=RED>RECEIVE FAILED</FONT>]</HTML>";
	private final String STRING_SERVER_CLOSE_CONNECTION = "<HTML>[<FONT RED=GREEN>CLOSE SOCKET</FONT>]</HTML>";
	
	//state stuff, one is an int thats mapped to one of the above 'finite states' and the other is the string description
	private int state;
	private String stringState;
	
	//a couple pdus to keep track of whats coming and whats going to be sent down / up
	private pduSoftwareLayer pduSoftwareToProcess;
	private pduSoftwareLayer pduSoftwareToSend;
	private boolean pduSoftwareWaiting;

	//constants for the different PDU "functions" of this layer down/up link
	private final int PDU_CREATE_SOCKET = 1;
	private final int PDU_CREATE_SOCKET_RESPONSE = 2;
	private final int PDU_SOCKET_SEND = 3;
	private final int PDU_SOCKET_SEND_RESPONSE = 4;
	private final int PDU_CREATE_LISTEN_SOCKET = 5;
	private final int PDU_CREATE_LISTEN_SOCKET_RESPONSE = 6;
	private final int PDU_LISTEN_INCOMING_DATA = 7;
	private final int PDU_LISTEN_INCOMING_DATA_RESPONSE = 8;
	private final int PDU_LISTEN_CLOSE_SOCKET = 9;



	
	public modelSoftwareLayer(modelDataBus suppliedSoftwareToApplicationBus, boolean passedIsServer)
	{
		softwareToApplicationBus = suppliedSoftwareToApplicationBus;
		isServer = passedIsServer;
		pduSoftwareWaiting = false;
		toolTipText = "";
		messageToSend = "";
		if(isServer == false)
		{
			setState(STATUS_CLIENT_READY);
		}
		else
		{
			setState(STATUS_SERVER_READY);

		}
		
		
	}
	
	
	public void readTick()
	{
		// -1 matches no PDU constant, so states that wait for a response stay where they are on a
		// tick with nothing on the up bus.
		int pduType = -1;
		
		//if theres something on the up bus then store it and grab its type
		if(softwareToApplicationBus.getUpBusHasData() == true)
		{
			// Anything on the up bus must be a pduSoftwareLayer or this cast throws. The PDU is
			// read in every state, but only states that test pduType act on it.
			pduSoftwareToProcess = (pduSoftwareLayer) softwareToApplicationBus.getUpBusPdu();
			pduType = pduSoftwareToProcess.getType();
		}
		
		// READY, server INITIALISING_FAILED and CLOSE_CONNECTION have no case here. The layer
		// stays in them until setSoftware or resetLayer is called.
		switch(state)
		{
			//the first active state for the client 
			case STATUS_CLIENT_ON_LINE:

				//send down the PDU to open the socket
				pduSoftwareToSend = new pduSoftwareLayer(PDU_CREATE_SOCKET,true,serverIpAddress,serverPortNumber,"NoData");
				pduSoftwareWaiting = true;
				setState(STATUS_CLIENT_INITIALISING);
				break;

			//waiting for CREATE SOCKET RESPONSE
			case STATUS_CLIENT_INITIALISING:
				
				//if the response has come back
				if(pduType == PDU_CREATE_SOCKET_RESPONSE)
				{
					//check if it was a success
					if(pduSoftwareToProcess.getSuccess() == true)
					{
						// The socket name is kept because the SOCKET_SEND PDU built on the next
						// tick addresses the socket by this name.
						socketName = pduSoftwareToProcess.getSocketName();
						setState(STATUS_CLIENT_INITIALISING_COMPLETE);
					}
					//if it wasnt 
					else
					{
						setState(STATUS_CLIENT_INITIALISING_FAILED);
					}
				}
				break;

			case STATUS_CLIENT_INITIALISING_COMPLETE:

				//now that the socket has been created, send the data down link and request output
				pduSoftwareToSend = new  pduSoftwareLayer(PDU_SOCKET_SEND,true,socketName, messageToSend);
				pduSoftwareWaiting = true;
				setState(STATUS_CLIENT_SENDING);
				break;

			//registration failed, back to ready
			case STATUS_CLIENT_INITIALISING_FAILED:
				setState(STATUS_CLIENT_READY);
				break;

			//a state for receiving a PDU SOCKET SEND RESPONSE
			case STATUS_CLIENT_SENDING:

				//if you get send response
				if(pduType == PDU_SOCKET_SEND_RESPONSE)
				{
					//if success
					if(pduSoftwareToProcess.getSuccess() == true)
					{
						setState(STATUS_CLIENT_SENDING_COMPLETE);
					}
					//otherwise send failed
					else
					{
						setState(STATUS_CLIENT_SENDING_FAILED);
					}
				}
				break;

			//complete state, back to ready so reset can happen to the go ahead
			case STATUS_CLIENT_SENDING_COMPLETE:
				setState(STATUS_CLIENT_READY);
				break;
				
			case STATUS_CLIENT_SENDING_FAILED:
				setState(STATUS_CLIENT_READY);
				break;

			//when the software layer is go'd it changes to a 'ON LINE' state
			case STATUS_SERVER_ON_LINE:
				
				//send down PDU to listen for connections on that Socket, with no IP address
				pduSoftwareToSend = new pduSoftwareLayer(PDU_CREATE_LISTEN_SOCKET,true,null,serverPortNumber,"Listen");
				pduSoftwareWaiting = true;
				setState(STATUS_SERVER_INITIALISING);
				break;

			case STATUS_SERVER_INITIALISING:
				//if response to PDU_CREATE_LISTEN is received
				if(pduType == PDU_CREATE_LISTEN_SOCKET_RESPONSE)
				{
					//if success, change state to complete
					if(pduSoftwareToProcess.getSuccess() == true)
					{
						setState(STATUS_SERVER_INITIALISING_COMPLETE);
					}
					//otherwise change state to failed
					else
					{
						setState(STATUS_SERVER_INITIALISING_FAILED);
					}
				}
				break;

			// The server stays in this state between messages. Any tick without an incoming-data
			// response resets the tool tip.
			case STATUS_SERVER_INITIALISING_COMPLETE:
				
				//if a PDU was received from the listen port
				if(pduType == PDU_LISTEN_INCOMING_DATA_RESPONSE)
				{
					//if success, record the message and set state to RECIVE COMPLETE
					if(pduSoftwareToProcess.getSuccess() == true)
					{
						//get the message string
						messageToSend = pduSoftwareToProcess.getData();
						
						// The response must carry a non-null IP address and port number, or
						// building this text throws.
						toolTipText = "<HTML><b>Listen Session Message Received:</b><br>"
						+ "<b>Message: </b>"
						+ messageToSend
						+ "<br>"
						+ "<b>Client IP: </b>"
						+ pduSoftwareToProcess.getIpAddress().toString()
						+ "<br>"
						+ "<b>Client Port: </b>"
						+ pduSoftwareToProcess.getPortNumber().getPortNumber()
						+"</HTML>";
						
						setState(STATUS_SERVER_RECEIVING_COMPLETE);
					}
					//otherwise receive failed
					else
					{
						setState(STATUS_SERVER_RECEIVING_FAILED);
					}
				} //end if successful receive
				
				//if there isnt a message that was received
				else
				{
					toolTipText = "No Message";
				}
				
				break; 
				
			//when receive is complete
			case STATUS_SERVER_RECEIVING_COMPLETE:
				
				// After one tick the server goes back to listening, so the received text shows for
				// one tick only.
				toolTipText = "No Message";
				setState(STATUS_SERVER_INITIALISING_COMPLETE);
				break;
			
			//when receive has failed
			case STATUS_SERVER_RECEIVING_FAILED:
				toolTipText = "No Message";
				setState(STATUS_SERVER_INITIALISING_COMPLETE);
				break;
		}
	}
	
	public void writeTick()
	{
		// At most one PDU goes down per tick. The flag is cleared so the same PDU is not added
		// again on the next tick.
		if(pduSoftwareWaiting == true)
		{
			softwareToApplicationBus.addDataDownBus(pduSoftwareToSend);
			pduSoftwareWaiting = false;
			setChanged();
			notifyObservers();
		}
	}
	
	/**
	 * setState. Sets state and stringState
	 * @param passedState
	 */
	private void setState(int passedState)
	{
		state = passedState;
		switch(state)
		{
			case STATUS_CLIENT_READY:
				stringState = STRING_CLIENT_READY;
				break;
			case STATUS_CLIENT_ON_LINE:
				stringState = STRING_CLIENT_ON_LINE;
				break;
			case STATUS_CLIENT_INITIALISING:
				stringState = STRING_CLIENT_INITIALISING;
				break;
			case STATUS_CLIENT_INITIALISING_COMPLETE:
				stringState = STRING_CLIENT_INITIALISING_COMPLETE;
				break;
			case STATUS_CLIENT_INITIALISING_FAILED:
				stringState = STRING_CLIENT_INITIALISING_FAILED;
				break;
			case STATUS_CLIENT_SENDING:
				stringState = STRING_CLIENT_SENDING;
				break;
			case STATUS_CLIENT_SENDING_COMPLETE:
				stringState = STRING_CLIENT_SENDING_COMPLETE;
				break;
			case STATUS_CLIENT_SENDING_FAILED:
				stringState = STRING_CLIENT_SENDING_FAILED;
				break;
				
			case STATUS_SERVER_READY:
				stringState = STRING_SERVER_READY;
				break;
			case STATUS_SERVER_ON_LINE:
				stringState = STRING_SERVER_ON_LINE;
				break;
			case STATUS_SERVER_INITIALISING:
				stringState = STRING_SERVER_INITIALISING;
				break;
			case STATUS_SERVER_INITIALISING_COMPLETE:
				stringState = STRING_SERVER_INITIALISING_COMPLETE;
				break;
			case STATUS_SERVER_INITIALISING_FAILED:
				stringState = STRING_SERVER_INITIALISING_FAILED;
				break;
			case STATUS_SERVER_RECEIVING_COMPLETE:
				stringState = STRING_SERVER_RECEIVING_COMPLETE;
				break;
			case STATUS_SERVER_RECEIVING_FAILED:
				stringState = STRING_SERVER_RECEIVING_FAILED;
				break;
			case STATUS_SERVER_CLOSE_CONNECTION:
				stringState = STRING_SERVER_CLOSE_CONNECTION;
				break;
				
			default:
				stringState = "ERROR from Software Layer, set status = "+state;
				break;
		}

		// Observers are notified on every call, even when the state is unchanged.
		setChanged();
		notifyObservers();
	}

	/**
	 * getSocketName, returns with "Socket: " prefix
	 */
	public String getSocketName()
	{
		if(socketName != null)
		{
			return "Socket: "+socketName;
		}
		else
		{
			return "";
		}
	}
	
	/**
	 * getState
	 */
	public int getState()
	{
		return state;
	}
	
	/**
	 * getStringState, retrns right state based on client/server
	 */
	public String getStringState()
	{
		return stringState;
	}
	
	/**
	 * resetLayer. Returns client/server back to original, clears
	 * address values and message string variables
	 */
	public void resetLayer()
	{
		// setState notifies observers before the fields below are cleared, so observers are
		// notified twice. On the first notification the old socket, addresses and message are
		// still set.
		if(isServer == false)
		{
			setState(STATUS_CLIENT_READY);
		}
		else
		{
			setState(STATUS_SERVER_READY);
		}

		pduSoftwareToProcess = null;
		pduSoftwareToSend = null;
		pduSoftwareWaiting = false;
		messageToSend = "";
		socketName = null;
		serverIpAddress = null;
		serverPortNumber = null;
		toolTipText = "";
		
		setChanged();
		notifyObservers();
	}
	
	/**
	 * setSoftware, sets up the client 
	 */
	public void setSoftware(ipAddress passedServerIpAddress, portAddress passedServerPortNumber, String passedMessageToSend)
	{
		// This does not check isServer. Calling it on a server layer moves that layer into the
		// client states. On the next readTick a CREATE_SOCKET PDU is built for this address and
		// port.
		messageToSend = passedMessageToSend;
		serverIpAddress = passedServerIpAddress;
		serverPortNumber = passedServerPortNumber;
		setState(STATUS_CLIENT_ON_LINE);
	}
	
	/**
	 * setSoftware, sets up the server
	 */
	public void setSoftware(portAddress passedServerPortNumber)
	{
		// messageToSend is left as it is. On a server it is replaced when the next message is
		// received.
		serverPortNumber = passedServerPortNumber;
		setState(STATUS_SERVER_ON_LINE);
	}
	
	/**
	 * getMessage, returns messageToSend, which for client is just whats typed to the software layer to be sent
	 * for server is what was last received and processed
	 */
	public String getMessage()
	{
		return messageToSend;
	}
	
	/**
	 * getMessageToolTipText, server only. Shows whats been received. Set back to
	 * "No Message" on the following tick
	 */
	public String getMessageToolTipText()
	{
		return toolTipText;
	}
}
