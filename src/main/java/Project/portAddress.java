package Project;

public class portAddress
{
	// !!VARIABLES!!
	// Internal Variables:
	private int portNumber;// Stores the client port number
	private boolean isValid;// Stores if this port address represents a valid address
	private String portType;// Stores a string of the 
	// IANA allocated type of this port number ie. "IANA Privileged", "IANA Registered" 
	// or "Un-Registered", or "Out Of Range"

	// Constructor:
	public portAddress(int passedPortNumber)
	{
		portNumber = passedPortNumber;

		// Set the type of this port number:
		if (portNumber >= 1 && portNumber <= 1023)// Privileged ports
		{
			portType = "IANA Privileged";
			// Privileged ports are not valid for use:
			isValid = false;
		}
		else if (portNumber >= 1024 && portNumber <= 49151)
		{
			portType = "IANA Registered";
			// This is a valid port:
			isValid = true;
		}
		else if (portNumber >= 49152 && portNumber <= 65535)// Highest valid port
		{
			portType = "Un-Registered";
			// This is a valid port:
			isValid = true;
		}
		else
		{
			portType = "Out Of Range";
			// This is an invalid port:
			isValid = false;
		}
	}

	// Public access methods:
	/**
	 * Returns the port number of this port address
	 * @return an int representing the port number
	 */
	public int getPortNumber(){return portNumber;};
	/**
	 * Returns the validity of this port address
	 * @return a boolean representing the port number validity
	 */
	public boolean getValidPort(){return isValid;};
	/**
	 * Returns a string showing details about this port address whenever it is viewed
	 * @return a tooltip text containing the port information
	 */
	public String getToolTipText()
	{
		String isValidString = null;// Stores a string representing the validity of this address 

		if (isValid)
		{
			isValidString = "<FONT COLOR= GREEN>Yes</FONT>";
		}
		else
		{
			isValidString = "<FONT COLOR= RED>No</FONT>";
		}

		// Return the string:
		final String newLine = "<BR>";
		String info = "<html>"// Stores the information to be returned
			+"<big><u><b>Port</b></u></big>"+newLine
			+"<B>Port Number:</B> "+portNumber+newLine// The port number
			+"<B>Port Type:</B> "+portType+newLine// The allocated type of the port number
			+"<B>Port Valid:</B> "+isValidString// Details weather this port number is valid
		+"</HTML>";

		return info;
	};
};
