/*
 * Buffers the segments a transport session receives so they can be taken out in sequence-number
 * order. Slot i of the list holds the segment numbered segmentNumberExpected + i, or null if that
 * segment has not arrived. Segments outside the range from segmentNumberExpected to
 * segmentNumberExpected + windowSize - 1 are discarded, and a session comment is set for each
 * outcome. The owning layer polls nextSegmentAvailable and then removeSegment to take the head;
 * every receive or removal calls back its updateCall.
 */
package Project;

import java.util.ArrayList;

public class modelReceivingSlidingWindow {

	/**
	 * Number of slots; it fixes how far ahead of the expected number a segment may be and still be
	 * buffered.
	 */
	private int windowSize;
   /**Reference to the transport layer that owns this window*/
    private modelTransportLayer parentTransportLayer;
    
    /**
     * Sequence number that slot 0 stands for; only removeSegment advances it.
     */
    private int segmentNumberExpected;
    
    /**
     * May hold fewer than windowSize elements after removals, so reads must check its size.
     */
    private ArrayList theWindow;
    
    public modelReceivingSlidingWindow(int suppliedWindowSize, int suppliedNextSegmentExpected, modelTransportLayer suppliedParentModelTransportLayer)
    {
    	windowSize = suppliedWindowSize;
    	parentTransportLayer = suppliedParentModelTransportLayer;
        segmentNumberExpected = suppliedNextSegmentExpected;
        theWindow = new ArrayList(windowSize);
        // Replaces the list built just above with one holding windowSize null slots.
        setWindowSize(windowSize);
    }
    
    /**
     * Drops every buffered segment; segmentNumberExpected is left unchanged.
     */
    public void setWindowSize(int suppliedWindowSize)
    {
   
    	windowSize = suppliedWindowSize;
    	theWindow = new ArrayList(windowSize);
    	
    	theWindow.ensureCapacity(windowSize);
    	for(int i = 0; i < windowSize; i++)
    	{
    		theWindow.add(i,null);
    	}
    }
    
    public void recieveSegment(pduSegment segmentToRecieve)
    {
            // Example: with expected 5 and window size 4, only 5 to 8 are accepted; 4 is too old
            // and 9 too new.
            if (segmentToRecieve.getSegmentNumber() < segmentNumberExpected)  //Segment is older
            {
                parentTransportLayer.getSession().setSessionComment("Segment: " + segmentToRecieve.getSegmentNumber() +  " Too Old- Discarded");
            }
            else if (segmentToRecieve.getSegmentNumber() >= segmentNumberExpected + windowSize)
            {
            	parentTransportLayer.getSession().setSessionComment("Segment: " + segmentToRecieve.getSegmentNumber() +  " Too New- Discarded");
            	//do nothing- discard segment
            }
            else if (segmentToRecieve.getSegmentNumber() == segmentNumberExpected)
            {
            	
                parentTransportLayer.getSession().setSessionComment("Segment: " + segmentToRecieve.getSegmentNumber() +  " Expected");
            	// The list can be empty after removals, so add puts the segment at the head.
            	if (theWindow.size() == 0)
            		theWindow.add(segmentToRecieve);
            	else
            	{
            		theWindow.remove(0);
                	theWindow.add(0, segmentToRecieve);
            	}
            }
            else
            {
            	
            	parentTransportLayer.getSession().setSessionComment("Segment: " + segmentToRecieve.getSegmentNumber() +  " Buffered");
                // Offset from the head, e.g. expected 5 and segment 7 give slot 2.
                int indexPosition = segmentToRecieve.getSegmentNumber() - segmentNumberExpected;
                System.out.println("Window Size: " + theWindow.size() + " Segment:" + segmentToRecieve.getPshData() + "(" + segmentToRecieve.getSegmentNumber() + ")" + " Due To Add Pos:" + indexPosition);
               if(theWindow.size() > indexPosition) //there are segments already so just add it to the new index
                {
                	theWindow.remove(indexPosition);
                	theWindow.add(indexPosition, segmentToRecieve);
                }
               	else
                {
                    //pad out theWindow with empty null elements
               		if (theWindow.size() < windowSize)
               		{
               			System.out.println("Window Size is:" + theWindow.size() + " Index to add is:" + indexPosition);
               			// Padding brings the list back to windowSize; since the range check keeps
               			// indexPosition below windowSize, that slot then exists for the remove and
               			// add.
               			for (int i = theWindow.size(); i < windowSize; i++)
               			{
               				theWindow.add(i,null);
               			}
               			System.out.println("added null elements, window size now:" + theWindow.size());
               		}
               		theWindow.remove(indexPosition);
                	theWindow.add(indexPosition, segmentToRecieve);
                
                }
                
            }
            // Runs for discarded segments too.
            parentTransportLayer.updateCall();
        
    }
    
    public boolean nextSegmentAvailable()
    {
    	// The head must be filled and carry the expected number, not just be present.
    	if ((theWindow.size() > 0) && (theWindow.get(0) != null) )
    	{
    		pduSegment segmentToTest = (pduSegment)theWindow.get(0);
    		if (segmentToTest.getSegmentNumber() == segmentNumberExpected)
    			return true;
    	}
    	
    	return false;
    }
    
    public pduSegment removeSegment()
    {
    	if(nextSegmentAvailable())
    	{
    		pduSegment segmentToRemove = (pduSegment)theWindow.remove(0);
    		// Removing the head shifts every buffered segment down one slot, and the increment
    		// keeps slot i matched to expected + i; for a pure acknowledgement the number stays,
    		// so a null is put back to keep the offsets.
    		if (segmentToRemove.isSyn() || (segmentToRemove.isAck() == false) )
    			segmentNumberExpected++;
    		else //a pure acknowledgement takes no number, so its place waits for the segment that carries it
    			theWindow.add(0, null);
    		parentTransportLayer.updateCall();
    		return segmentToRemove;
    	}
    	else
    		return null;
    }
    
    public pduSegment getSegment(int position)
    {
    	pduSegment segmentToReturn;
    	
    	//the window shrinks after a segment is removed, so positions past its end hold nothing
    	if(position >= 0 && position < windowSize && position < theWindow.size())
    	{
    		if (theWindow.get(position) != null)
    			segmentToReturn = (pduSegment)theWindow.get(position);
    		else
    			segmentToReturn = null;
    	
    	}
    	else 
    		segmentToReturn = null;
    	
    	return segmentToReturn;
    	
    	
    }
    
    public int getNextSegmentExpected()
    {
    	return segmentNumberExpected;
    }
    
    /**
     * Returns the live list, so changes made through it alter the window.
     */
    public ArrayList getTheWindow()
    {
    	return theWindow;
    }
    
}
