package Project;

class sendWindowEntry
/*
 * No error checking is made in this class
 */
{
	// Internal Variables:
	private pduSegment theSegment;// The segment whose data currently occupies this entry
	private int age;// The number of ticks since this segment was last sent
	private int sendCount;// The number of times this segment has been sent
	private boolean isAckd;// Marks whether this segment has been acknowledged

	// Constructor:
	public sendWindowEntry(pduSegment passedSegment)
	// Creates a new window entry, sets age, sendCount, and isAckd to initial values
	{
		theSegment = passedSegment;
		age = 0;
		sendCount = 0;
		isAckd = false;
	}

	// Public access methods:
	public void ageSegment(){age++;};// Updates the age of this segment.
	public void sendSegment(){sendCount++; age = 0;};// Increments the send count and resets the age of this segment.
	public void setAckd(){isAckd = true;};// Marks this segment as acknowledged
	public pduSegment getSegment(){return theSegment;};// Returns the segment
	public int getAge(){return age;};// Returns the age of this segment
	public int getSendcount(){return sendCount;};// Returns the number of times this segment has been sent
	public boolean getAckd(){return isAckd;};// Returns the status of this segment
}
