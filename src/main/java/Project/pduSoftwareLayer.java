package Project;

public class pduSoftwareLayer extends pdu
// Represents the data packets created and used by the software
{
	// !!VARIABLES!!
	// Internal Variables:
	private int pduType;// The type of message this pdu represents
	private final int PDU_CREATE_SOCKET = 1;// Request from the software to create a socket connection with a server
	private final int PDU_CREATE_SOCKET_RESPONSE = 2;// Represents the response to a Software request to build a 
													// socket connection
	private final int PDU_SOCKET_SEND = 3;// Request from the software to send data across an established socket
	private final int PDU_SOCKET_SEND_RESPONSE = 4;// Represents the response to a Software request to send data across
													// an established socket
	private final int PDU_CREATE_LISTEN_SOCKET = 5;// Request from the software to create a listen socket
	private final int PDU_CREATE_LISTEN_SOCKET_RESPONSE = 6;// Represents the response to a Software request to create 
															// a listen socket
	private final int PDU_LISTEN_INCOMING_DATA = 7;// Represents an established connection to a client on a listen 
													// socket, as well as sending data from a client
	private final int PDU_LISTEN_INCOMING_DATA_RESPONSE = 8;// Represents the response to the establishment of a 
															// connection to a client on a listen socket, as well 
															// as being sent data from a client
	private final int PDU_LISTEN_CLOSE_SOCKET = 9;// Represents an automated response from the Listen Socket to close 
													// itself
	private boolean success;
	private String socketName;// Not relevant for create socket connections (PDU_Create_Socket.Success = false)
	private ipAddress theIpAddress;
	private portAddress thePortNumber;
	private String data;
	private String viewRepresentation;
	private String viewToolTipText;

	// PDU Creation Methods:
	public pduSoftwareLayer(int passedPduType, boolean passedSuccess, ipAddress passedIpAddress, 
							portAddress passedPortNumber, String passedData)
	/// A message to create a socket creation request, or an error response message
	{
		// Set attributes:
		pduType = passedPduType;
		success = passedSuccess;
		theIpAddress = passedIpAddress;
		thePortNumber = passedPortNumber;
		data = passedData;
		// Generate the information that will represent the pdu in the PDU view:
		generateInfo();
	}

	public pduSoftwareLayer(int passedPduType, boolean passedSuccess, String passedSocketName, String passedData)
	/// A message to send data across a socket, or a response to that message, or a response of an error when creating request
	{
		// Set attributes:
		pduType = passedPduType;
		success = passedSuccess;
		socketName = passedSocketName;
		data = passedData;
		// Generate the information that will represent the pdu in the PDU view:
		generateInfo();
	}

	public pduSoftwareLayer(int passedPduType, boolean passedSuccess, String passedSocketName, ipAddress passedIpAddress, 
							portAddress passedPortNumber, String passedData)
	/// A message to send data from a listen point, or a response when creating a listen socket, 
	/// or a message to establish a connection to a client, or the closing of a listen socket
	{
		// Set attributes:
		pduType = passedPduType;
		success = passedSuccess;
		socketName = passedSocketName;
		data = passedData;
		theIpAddress = passedIpAddress;
		thePortNumber = passedPortNumber;
		// Generate the information that will represent the pdu in the PDU view:
		generateInfo();
	}

	private void generateInfo()
	{
		final String newline = "<br>";
		String info = "<html>"+"<big><u><b>Software Layer PDU</b></u></big>"+newline;// Stores the information to be displayed when the PDU is viewed

		switch (pduType)
		{
			case PDU_CREATE_SOCKET:
			{
				/** START: Create Socket Connection */
				info = info
					/*Title*/+"<b>Create Socket Connection</b>"+newline
					/*IP Address*/+"<b>Server IP: </b>"+theIpAddress.toString()+newline
					/*Port Number*/+"<b>Server Port: </b>"+thePortNumber.getPortNumber();

				// Set the view representation:
				viewRepresentation = "S(CreateActive)";
				break;
				/** END: Create Socket Connection */
			}

			case PDU_CREATE_SOCKET_RESPONSE:
			{
				if (success == true)
				{
					/** START: Socket Connection Created*/
					info = info
						/*Title*/+"<b>Socket Connection: <FONT COLOR=GREEN>CREATED</FONT></b>"+newline
						/*Socket Name*/+"<b>Socket: </b>"+socketName
					+"</HTML>";

					// Set the view representation:
					viewRepresentation = "S(Created)";
					break;
					/** END: Socket Connection Created*/
				}
				else
				{
					/** START: Create Socket Failed*/
					info = info
						/*Title*/+"<b>Socket Connection: <FONT COLOR=RED>FAILED</FONT></b>"+newline
						/*Reason for failure*/+"<b>Reason: </b>" +data + newline 
						/*Server Ip Address*/+"<b>Server IP: </b>"+theIpAddress.toString()+newline
						/*Server Port Number*/+"<b>Server Port: </b>"+thePortNumber.getPortNumber();

					// Set the view representation:
					viewRepresentation = "S(CreateFailed)";
					break;
					/** END: Create Socket Failed*/
				}
			}

			case PDU_SOCKET_SEND:
			{
				/** START: Send Request*/
				info = info
					/*Title*/+"<b>Socket Send Data:</b>"+data+newline
					/*Socket Name*/+"<b>Socket: </b>"+socketName
				+"</HTML>";

				// Set the view representation:
				viewRepresentation = "S(SendData)";
				break;
				/** END: Send Request*/
			}

			case PDU_SOCKET_SEND_RESPONSE:
			{
				if (success == true)
				{
					/** START: Send Successful*/
					info = info
						/*Title*/+"<b>Socket Send Data: <FONT COLOR=GREEN>SUCCESS</FONT></b>"+newline
						/*Data*/+"<b>Data: </b>" + data +newline 
						/*Socket Name*/+"<b>Socket: </b>"+socketName
					+"</HTML>";

					// Set the view representation:
					viewRepresentation = "S(SendSuccess)";
					break;
					/** END: Send Successful*/
				}
				else
				{
					/** START: Send Failed*/
					info = info
						/*Title*/+"<b>Socket Send Data: <FONT COLOR=RED>FAILED</FONT></b>"+newline
						/*Reason for failure*/+"<b>Reason: </b>" +data + newline 
						/*Socket Name*/+"<b>Socket: </b>"+socketName
					+"</HTML>";

					// Set the view representation:
					viewRepresentation = "S(SendFail)";
					break;
					/** END: Send Failed*/
				}
			}

			case PDU_CREATE_LISTEN_SOCKET:
			{
				/** START: Create Listen Socket*/
				info = info
					/*Title*/+"<b>Create: Listen Socket</b>"+newline
					/*Port Number to Listen*/+"<b>Listen Port Number: </b>"+thePortNumber.getPortNumber()
				+"</HTML>";

				// Set the view representation:
				viewRepresentation = "S(CreateListen)";
				break;
				/** END: Create Listen Socket*/
			}

			case PDU_CREATE_LISTEN_SOCKET_RESPONSE:
			{
				if (success == true)
				{
					/** START: Listen Socket Ready*/
					info = info
						/*Title*/+"<b>Listen Socket: <FONT COLOR=GREEN>READY</FONT></b>"+newline
						/*Socket Name*/+"<b>Socket: </b>"+socketName
					+"</HTML>";

					// Set the view representation:
					viewRepresentation = "S(Created)";
					break;
					/** END: Listen Socket Ready*/
				}
				else
				{
					/** START: Create Listen Socket Failed*/
					info = info
						/*Title*/+"<b>Listen Socket: <FONT COLOR=RED>FAILED</FONT></b>"+newline
						/*Reason for failure*/+"<b>Reason: </b>" +data + newline 
						/*Port Number to Listen*/+"<b>Listen Port Number: </b>"+thePortNumber.getPortNumber()
					+"</HTML>";

					// Set the view representation:
					viewRepresentation = "S(CreateFailed)";
					break;
					/** END: Create Listen Socket Failed*/
				}
			}

			case PDU_LISTEN_INCOMING_DATA:
			{
				/** START: Connected to Client*/
				info = info
					/*Title*/+"<b>Listen Socket: <FONT COLOR=GREEN>CONNECTED TO CLIENT</FONT></b>"+newline
					/*Socket Name*/+"<b>Socket: </b>"+socketName+newline
					/*Client IP Address*/+"<b>Client IP: </b>"+theIpAddress.toString()+newline
					/*Client Port Number*/+"<b>Client Port: </b>"+thePortNumber.getPortNumber()
				+"</HTML>";

				// Set the view representation:
				viewRepresentation = "S(Connected)";
				break;
				/** END: Connected to Client*/
			}

			case PDU_LISTEN_INCOMING_DATA_RESPONSE:
			{
				if (success == true)
				{
					/** START: Listen Socket Received Data*/
					info = info
						/*Title*/+"<b>Listen Socket: <FONT COLOR=GREEN>RECEIVED DATA</FONT></b>"+newline 
						/*Data*/+"<b>Data: </b>" + data +newline
						/*Socket Name*/+"<b>Socket: </b>"+socketName+newline
						/*Client IP Address*/+"<b>Client IP: </b>"+theIpAddress.toString()+newline
						/*Client Port Number*/+"<b>Client Port: </b>"+thePortNumber.getPortNumber()
					+"</HTML>";

					// Set the view representation:
					viewRepresentation = "S(Received)";
					break;
					/** END: Listen Socket Received Data*/
				}
				else
				{
					/** START: Listen Socket Receive Failed*/
					info = info
						/*Title*/+"<b>Listen Socket: <FONT COLOR=RED>RECEIVE FAILED</FONT></b>"+newline
						/*Reason for failure*/+"<b>Reason: </b>" +data + newline 
						/*Socket Name*/+"<b>Socket: </b>"+socketName+newline
						/*Client IP Address*/+"<b>Client IP: </b>"+theIpAddress.toString()+newline
						/*Client Port Number*/+"<b>Client Port: </b>"+thePortNumber.getPortNumber()
					+"</HTML>";

					// Set the view representation:
					viewRepresentation = "S(ReceiveFail)";
					break;
					/** END: Listen Socket Receive Failed*/
				}
			}

			case PDU_LISTEN_CLOSE_SOCKET:
			{
				/** START: Close Listen Socket*/
				info = info
					/*Title*/+"<b>Close: Listen Socket</FONT></b>"+newline
					/*Port Number to Listen*/+"<b>Listen Port: </b>"+thePortNumber.getPortNumber()+newline
					/*Socket Name*/+"<b>Socket: </b>"+socketName
				+"</HTML>";

				// Set the view representation:
				viewRepresentation = "S(CloseSocket)";
				break;
				/** END: Close Listen Socket*/
			}
		}
		// Assign the passed info to the class variable to be used by the view:
		viewToolTipText = info;
	}

	// Public access methods:
	public int getType(){return pduType;};
	public String getSocketName(){return socketName;};
	public boolean getSuccess(){return success;};
	public String getData(){return data;};
	public ipAddress getIpAddress(){return theIpAddress;};
	public portAddress getPortNumber(){return thePortNumber;};
	// Methods to implement PDU interface:
	public void setError(){};
	/**
	 * Returns the type of this pdu
	 * @return the software layer pdu type
	 */
	public int getPduType(){return 5;};
	/**
	 * Returns the short representation of this PDU when viewed in the route diagram
	 * @return the short view representation of this PDU
	 */
	public String toString()
	{
		return viewRepresentation;

	}
	/**
	 * Returns the <html> tagged version of this pdu
	 * @return a tooltip text containing the full PDU information
	 */
	public String getToolTipText()
	{
		return viewToolTipText;

	}
}
