package Project;

import java.util.Observable;

/**
 * The modelHub class implements the behaviour of a multi-port repeater (HUB)
 * used in local area networks. It has two ports, one on the left side that it 
 * repeats data from and receives data to from the left cable in the ethernetModel
 * and the right side that it repeats data from and receives data to from the right
 * cable in the ethernetModel. It is an Observable Class and calls setChanged() and
 * notifyObservers() itself whenever its state changes.
 */

public class modelHub extends Observable  {
	
        private modelCable leftCable; //Reference to the left cable that this Hub is connected to
        private modelCable rightCable; //Reference to the right cable that this Hub is connected to 
        private pdu leftToRightPdu; //Reference to the Protocol Data Unit (pdu) that needs to be repeated to the right
        private boolean leftToRightPduWaiting; //Flag used to indicate if a pdu has been received from the left waiting to be repeated on the right
        private pdu rightToLeftPdu; //Reference to the pdu that needs to be repeated to the left
        private boolean rightToLeftPduWaiting; //Flag used to indicate if a pdu has been received from the right waiting to be repeated on the left
        
        private String leftToRightString; //String used to display what is repeated currently from left side to a Viewer
        private String rightToLeftString; //String used to display what is repeated currently from the right side to a Viewer
        private final String REPEAT_DATA = "REPEAT SIGNAL";
        private final String NO_DATA = "NO SIGNAL";

	/**
	 * The constructor method for the repeater classes that takes a the left and
	 * right cabling objects as its parameters. It then initalises the other class attributes
	 * @param passedLeftCable The modelCable that has the same Hub object on both ends- is the
	 * models left cable in the ethernetModel Object
	 * @param passedRightCable The modelCable that has the same Hub object on both ends - is the
	 * models right cable in the ethernetModel Object
	 */
	public modelHub(modelCable passedLeftCable, modelCable passedRightCable)
	{
		//Assignment Operations
		leftCable = passedLeftCable;
		rightCable = passedRightCable;
		
		//Set Null References
		leftToRightPdu = null;
		rightToLeftPdu = null;
		
		//Set False Flags 
		leftToRightPduWaiting = false;
		rightToLeftPduWaiting = false;
		
		//Initialise display Strings
		leftToRightString = NO_DATA;
		rightToLeftString = NO_DATA;
	}
	
	/**
	 * Method called during the read-phase of the system to read any pdu from the models cables
	 */
	public void readTick()
	{
		boolean hasChanged = false; //Variable to indicate a state-change in the model
		if (leftCable.getLeftToRightBusHasData() == true)  //Is there data from the left cable?
		{
			leftToRightPdu = leftCable.getLeftToRightBusPdu(); //Get a Reference to the pdu on the left side
			leftToRightString = REPEAT_DATA; //Set the display String
			leftToRightPduWaiting = true; // indicates the pdu is waiting to be repeated on the right side
			hasChanged = true; //change has occured in theh state
		}
			
		if (rightCable.getRightToLeftBusHasData() == true) //Is there data from the right cable?
		{
			rightToLeftPdu = rightCable.getRightToLeftBusPdu(); //Get a reference to the pdu on the right side
			rightToLeftString = REPEAT_DATA; //Set the display String to indicate repeating
			rightToLeftPduWaiting = true; //Indicate the pdu is waiting to be sent to left cable
			hasChanged = true;
		}
		
		if (hasChanged == true)
		{
			setChanged();
			notifyObservers();
		}
	}
    /**
     * Method called in th write phase of the system to write any pdu that is waiting to be 
     * sent to the other cable
     */
   public void writeTick()
    {
       boolean hasChanged = false; //Used to signal to the observers if the model state has changed
        if (leftToRightPduWaiting == true) //Is there data from the left waiting to be sent the right?
        {
          rightCable.addDataLeftToRightBus(leftToRightPdu);//Send the pdu from the left to the right cable
          leftToRightString = NO_DATA; //Update the display String
          leftToRightPduWaiting = false;//Flag indicated that pdu is no longer being sent to the right
          hasChanged = true;//Signals that the state has changed
        }
        
        if (rightToLeftPduWaiting == true)//Is there data from the right waiting to be sent the left?
        {
          leftCable.addDataRightToLeftBus(rightToLeftPdu);//Send the pdu from the right to the left cable
          rightToLeftString = NO_DATA; //Update the display String
          rightToLeftPduWaiting = false; //Flag indicated that pdu is no longer being sent to the left
          hasChanged = true; //Signals that the state has changed
        }
        
        if (hasChanged == true)//Has the state changed state
        {
        	setChanged();
        	notifyObservers();
        }
    }
    
    /**
     * Method used to get the boolean flag indicating whether a pdu is currently being repeated
     * on the left side of the hub to the right
     * @return The boolean flag leftToRightPduWaiting indicating if a pdu is being repeted to the right 
     */
   public boolean getLeftToRightHasData()
    {		return leftToRightPduWaiting;	}
   
    /**
     * Method used to get the boolean flag indicating whether a pdu is currently being repeated
     * on the right side of the hub to the left
     * @return The boolean flag rightToLeftPduWaiting indicating if a pdu is being repeated to the left
     */ 
   public boolean getRightToLeftHasData()
    { return rightToLeftPduWaiting; }	
 
   /**
    * Method used to get access to the pdu currently being repeated on the left to right side
    * @return pdu reference to the pdu being repeaated on the left side
    */
   public pdu getLeftToRightPdu()
	{
		if(leftToRightPdu != null)
			return leftToRightPdu;
		else 
			return null;
	}
    
    /**
     * Method used to get a reference to the pdu currently being repeated on the right to left side
     * @return pdu reference to the pdu being repeaated on the right side
     */
   public pdu getRightToLeftPdu()
	{
		if(rightToLeftPdu != null)
			return rightToLeftPdu;
		else
			return null;
	}
    
    /**
     * Method used to get the String describing what is currently being repeated on the left to right side
     * by the hub
     * @return String describing what is happening on left of view
     */
   public String getLeftToRightState()
	{ return leftToRightString;}
    
    /**
     * Method used to get the String describing what is currently being repeated on the right to left side 
     * by the hub
     * @return String describing what is happening on right of view
     */
    public String getRightToLeftState()
	{ return rightToLeftString;}
    
}
