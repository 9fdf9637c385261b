package Project;

import java.util.ArrayList;
import java.util.Observable;

/**
 * Two-port learning switch. It records the port each source MAC address was first seen on. It
 * forwards a PDU to the recorded port of its destination MAC, or to the opposite port when the
 * destination is unknown.
 */
public class modelSwitch extends Observable
{
	
	//switch has two 'ports', left and right
	private modelCable leftCable;
	private modelCable rightCable;

	private pdu leftToRightPduIn;
	/**
	 * Named by direction of travel, not by arrival port. This queue holds every PDU leaving
	 * through the right cable (Port 1), and rightToLeftPduOutQueue holds every PDU leaving through
	 * the left cable (Port 0).
	 */
	private ArrayList leftToRightPduOutQueue;
	
	private pdu rightToLeftPduIn;
	private ArrayList rightToLeftPduOutQueue;
	
	private boolean leftToRightPduInWaiting;
	private boolean rightToLeftPduInWaiting;

	//stores the strings naming the port the last PDU from each side was forwarded to
	private String leftToRightString;
	private String rightToLeftString;

	//stores port mac address records
	private ArrayList portAddressRecords;
	
	//constants to help with terminal strings
	private final String LEFT_PORT_STRING = "Port 0";
	private final String RIGHT_PORT_STRING = "Port 1";
	private final String NO_PORT = " ";

	//constant values to represent the left and right ports
	private final int UNKNOWN_PORT = -1;
	private final  int LEFT_PORT = 0;
	private final int RIGHT_PORT = 1;
	
	public modelSwitch(modelCable passedLeftCable, modelCable passedRightCable)
	{
		//set passed cables to private local cable instances in the class
		leftCable = passedLeftCable;
		rightCable = passedRightCable;
		
		//create the array of port address records
		portAddressRecords = new ArrayList();
		
		//set the PDU's to null initially
		leftToRightPduIn = null;
		leftToRightPduOutQueue = new ArrayList();
		rightToLeftPduIn = null;
		rightToLeftPduOutQueue = new ArrayList();
		
		//set the bolean flags to false initially, PDU's haven't yet arrived
		leftToRightPduInWaiting = false;
		rightToLeftPduInWaiting = false;
		
		//no PDU has been forwarded yet
		leftToRightString = NO_PORT;
		rightToLeftString = NO_PORT;
	}
	
	/**
	 * readTick. Reads incoming PDUs from both cables and queues them
	 */
	public void readTick()
	{
		boolean hasChanged = false;
		
		//get data from the left to right bus
		if(leftCable.getLeftToRightBusHasData() == true)
		{
			leftToRightPduIn = leftCable.getLeftToRightBusPdu();
			leftToRightPduInWaiting = true;
			
			/*
			 * get the destination port, either known to the switch
			 * or the other port if unknown
			 */
			int pduDestination = getDestinationPort(leftToRightPduIn,true);
			
			if(pduDestination == LEFT_PORT)
			{
				// The destination is recorded on the left, so this PDU goes back out the cable it
				// came in on.
				rightToLeftPduOutQueue.add(leftToRightPduIn);
				leftToRightString = LEFT_PORT_STRING;
			}
			else
			{
				leftToRightPduOutQueue.add(leftToRightPduIn);
				leftToRightString = RIGHT_PORT_STRING;
			}

			//call method to add the source MAC address and port to the records
			logAddress(leftToRightPduIn,LEFT_PORT);
			
			hasChanged = true;
		}
		
		//get data from the right to left bus
		if(rightCable.getRightToLeftBusHasData() == true)
		{
			rightToLeftPduIn = rightCable.getRightToLeftBusPdu();
			rightToLeftPduInWaiting = true;
			
			int pduDestination = getDestinationPort(rightToLeftPduIn,false);
			
			if(pduDestination == LEFT_PORT)
			{
				rightToLeftPduOutQueue.add(rightToLeftPduIn);
				rightToLeftString = LEFT_PORT_STRING;
			}
			else
			{
				leftToRightPduOutQueue.add(rightToLeftPduIn);
				rightToLeftString = RIGHT_PORT_STRING;
			}

			//call method to add the source MAC address and port to the records
			logAddress(rightToLeftPduIn,RIGHT_PORT);
			
			hasChanged = true;
		}
		
		//if anything has changed then notify the listeners
		if(hasChanged == true)
		{
			setChanged();
			notifyObservers();
		}
	}
	
	/**
	 * writeTick. Sends the first queued PDU in each direction
	 */
	public void writeTick()
	{
		boolean hasChanged = false;
		
		//check if there is data to write left to right
		if(leftToRightPduOutQueue.size() > 0)
		{
			//get the first PDU to send from the pdu queue
			pdu pduToSend = (pdu) leftToRightPduOutQueue.remove(0);
			rightCable.addDataLeftToRightBus(pduToSend);
			//the PDU is no longer waiting at the port it came in on
			leftToRightPduInWaiting = leftToRightPduInWaiting && pduToSend != leftToRightPduIn;
			rightToLeftPduInWaiting = rightToLeftPduInWaiting && pduToSend != rightToLeftPduIn;
			hasChanged = true;
		}
		
		//check if there is data to write right to left
		if(rightToLeftPduOutQueue.size() > 0)
		{
			//get the first PDU to send from the pdu queue
			pdu pduToSend = (pdu) rightToLeftPduOutQueue.remove(0);
			leftCable.addDataRightToLeftBus(pduToSend);
			//the PDU is no longer waiting at the port it came in on
			leftToRightPduInWaiting = leftToRightPduInWaiting && pduToSend != leftToRightPduIn;
			rightToLeftPduInWaiting = rightToLeftPduInWaiting && pduToSend != rightToLeftPduIn;
			hasChanged = true;
		}
		
		//if anything changed notify listeners
		if(hasChanged == true)
		{
			setChanged();
			notifyObservers();
		}
	}
	
	/**
	 * logAddress. Logs a match between the source MAC address of the PDU and 
	 * the source port sent into the method, if that MAC address is not yet
	 * on record
	 */
	private void logAddress(pdu thePduToProcess, int sourcePort)
	{
		macAddress sourceMac;
		
		//get the source MAC address, type 0 is an ARP PDU
		if(thePduToProcess.getPduType() == 0)
		{
			pduArp arpToProcess = (pduArp) thePduToProcess;
			sourceMac = arpToProcess.getSenderMacAddress();
		}
		else
		{
			pduFrame frameToProcess = (pduFrame) thePduToProcess;
			sourceMac  = frameToProcess.getSourceMacAddress();
		}
		
		//check if the mac address passed in is in the address table
		int result = checkPortRecords(sourceMac);
		
		//if its not in the table then make a record
		if(result == UNKNOWN_PORT)
		{
			makeRecord(sourceMac,sourcePort);
		}

	}
	
	/**
	 * makeRecord. Creates a switch port address record and adds
	 * a new entry it to the array
	 */
	private void makeRecord(macAddress theMacAddress, int thePortNumber)
	{
		switchPortRecord newRecord = new switchPortRecord(theMacAddress, thePortNumber);
		portAddressRecords.add(newRecord);
	}
	
	/**
	 * getDestinationPort. Given a PDU and a boolean representing which 'port' the data came from,
	 * checks port mac address records, and returns the port the PDU should be sent to or... if the
	 * MAC in PDU is unknown, then last fall back is the port opposite to the one the data came from,
	 * this is checked via a boolean (wasFromLeft) and the returned int is based on this check
	 */
	private int getDestinationPort(pdu thePduToProcess, boolean wasFromLeft)
	{		//if pdu type is arp
		int pduDestinationPort;
		if(thePduToProcess.getPduType() == 0)
		{
			pduArp arpToProcess = (pduArp) thePduToProcess;
			macAddress pduDestinationMac = arpToProcess.getDestinationMacAddress();
			pduDestinationPort = checkPortRecords(pduDestinationMac);
		}
		else
		{
			pduFrame frameToProcess = (pduFrame) thePduToProcess;
			macAddress pduDestinationMac = frameToProcess.getDestinationMacAddress();
			pduDestinationPort = checkPortRecords(pduDestinationMac);
		}
		
		//if unknown mac, send it out of the other port
		if(pduDestinationPort == UNKNOWN_PORT)
		{
			if(wasFromLeft == true)
			{
				pduDestinationPort = RIGHT_PORT;
			}
			else
			{
				pduDestinationPort = LEFT_PORT;
			}
		}
	
		return pduDestinationPort;
	}
	
	/**
	 * checkPortRecords. Returns the port recorded for the passed MAC address,
	 * or UNKNOWN_PORT if there is no record of it
	 */
	private int checkPortRecords(macAddress theAddressMacToSearchFor)
	{

		int portNumberToReturn = UNKNOWN_PORT;
		
		//loop through
		for(int i = 0;i<portAddressRecords.size();i++)
		{
			switchPortRecord tempRecord = (switchPortRecord) portAddressRecords.get(i);
			// The first record whose getMacAddress value compares equal wins. The search MAC must
			// not be null.
			if(tempRecord.getRecordMac().getMacAddress().compareTo(theAddressMacToSearchFor.getMacAddress()) == 0)
			{
				portNumberToReturn = tempRecord.getRecordPort();
				break;
			}
		}
		return portNumberToReturn;
	}
	
	/**
	 * getLeftToRightInHasData. Returns true if a PDU has arrived
	 * from the Left port and not yet been sent on
	 */
	public boolean getLeftToRightInHasData()
	{
		return leftToRightPduInWaiting;
	}
	
	/**
	 * getLeftToRightOutHasData. Return true if there is a PDU waiting to be
	 * sent from the left to right port
	 */
	public boolean getLeftToRightOutHasData()
	{
		if(leftToRightPduOutQueue.size() > 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * getRightToLeftInHasData. Returns true if a PDU has arrived
	 * from the Right port
	 */
	public boolean getRightToLeftInHasData()
	{
		return rightToLeftPduInWaiting;
	}
	
	/**
	 * getRightToLeftOutHasData. Returns true id there is a PDU in the 
	 * queue thats waiting to be sent right to left
	 */
	public boolean getRightToLeftOutHasData()
	{
		if(rightToLeftPduOutQueue.size() > 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * getLeftToRightPduIn. Returns null if no PDU has been received,
	 * otherwise a reference to the last PDU that was received
	 */
	public pdu getLeftToRightPduIn()
	{
		if(leftToRightPduIn != null)
		{
			return leftToRightPduIn;
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * getLeftToRightPduOut. Returns null if no PDU's waiting in
	 * outgoing queue
	 */
	public pdu getLeftToRightPduOut()
	{
		if(leftToRightPduOutQueue.size() > 0)
		{
			return (pdu)leftToRightPduOutQueue.get(0);
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * getRightToLeftPduIn. Returns null or reference to PDU
	 * 
	 */
	public pdu getRightToLeftPduIn()
	{
		if(rightToLeftPduIn != null)
		{
			return rightToLeftPduIn;
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * getRightToLeftPduOut. Returns null is outgoing queue is empty
	 */
	public pdu getRightToLeftPduOut()
	{
		if(rightToLeftPduOutQueue.size() > 0)
		{
			return (pdu)rightToLeftPduOutQueue.get(0);
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * getLeftToRightPort
	 */
	public String getLeftToRightPort()
	{
		return leftToRightString ;
	}
	
	/**
	 * getRightToLeftPort
	 */
	public String getRightToLeftPort()
	{
		return rightToLeftString;
	}
	
	/**
	 * getPortRecordToolTipText. Returns tool tip text
	 * that lists all the switch port records in a big string
	 */
	public String getPortRecordToolTipText()
	{
		String toolTipText  = "<HTML><big><u><b>Switch Address Table</b></u></big><br>"+
				"<b>Function: </b>Used for deciding which phyical port on the Switch to forward<BR>"+
				"receieved frames to, in order for them to reach their intended destination.";
				
		for(int i=0;i<portAddressRecords.size();i++)
		{
			switchPortRecord tempRecord = (switchPortRecord) portAddressRecords.get(i);
			toolTipText = toolTipText+
			"<BR>"+			
			"<B>Record "+i+": </b>"+tempRecord.getRecordMac().getMacAddress()+
			"<BR>"+
			"<B>Source Port: </B>"+tempRecord.getRecordPort()+
			"<BR>";
		}
		
		toolTipText = toolTipText+"</HTML>";
		
		return toolTipText;
	}
	
    /**
     * Method that returns a string summary of the record's in the port address records array
     */
    public String getPortRecordString()
    {
    	int port0Records = 0;
    	int port1Records = 0;
    	String stringToReturn;
    	
    	if(portAddressRecords.size() == 0)
    	{
    		stringToReturn = "NO RECORDS";
    	}
    	else
    	{
    		//get details from the list and count the port stuff
    		for(int i=0;i<portAddressRecords.size();i++)
    		{
    			switchPortRecord tempRecord = (switchPortRecord) portAddressRecords.get(i);
    			// Only LEFT_PORT and RIGHT_PORT are ever recorded, so anything other than
    			// LEFT_PORT counts as Port 1.
    			if(tempRecord.getRecordPort() == LEFT_PORT)
    			{
    				port0Records++;
    			}
    			else
    			{
    				port1Records++;
    			}
    		}
    		
    		//if there is only one record in the list
    		if(portAddressRecords.size() == 1)
    		{
    			if(port0Records == 1)
    			{
    				stringToReturn = "1 RECORD: Port 0[1]";
    			}
    			else
    			{
    				stringToReturn = "1 RECORD: Port 1[1]";
    			}
    		}
    		else
    		{
    			stringToReturn = ""+portAddressRecords.size()+" RECORDS: Port 0["+port0Records+"] Port 1["+port1Records+"]";
    		}
    	}
    	    	
    	return stringToReturn;
    }
	
}
