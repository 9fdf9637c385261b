/*
 * Keeps the sender's side of a sliding window: segments handed in are held as sendWindowEntry
 * records until acknowledged, and at most one segment per tick reaches the transport layer.
 * sendSegment only queues an entry and uses up space. tick picks a timed-out unacknowledged entry
 * to resend, or else the first entry never sent, then ages the sent entries and hands the chosen
 * segment to transportLayer.sessionSendSegment. ackSegment marks entries cumulatively and
 * tickRemove later removes them, freeing space. Once an entry hits the resend limit, timeoutError
 * halts tickRemove and the window passes in tick.
 */
package Project;

import java.util.ArrayList;

public class modelSendingSlidingWindow{
    
    /**
     * windowSpace falls by one per queued segment and rises by one per removed acknowledged entry;
     * it can drop below zero after the window is shrunk.
     */
    private int windowSize;
    private int windowSpace;
    /**
     * An unacknowledged entry whose age reaches segmentTimeoutAge is due for resend; once its send
     * count has reached segmentResendMax it raises timeoutError instead.
     */
    private int segmentTimeoutAge;
    private int segmentResendMax;
    
    // The Window of Segments is Stored As An ArrayList Contrived of Element of Type sendWindowEntry...
    private ArrayList theWindow;
    
    // Reference To The Transport Layer...
    private modelTransportLayer transportLayer;
    
    //A Flag to Indicate That This Session Has Suffered a Timeout...
    private boolean timeoutError;
    
    /**
     * Hold the single segment chosen this tick; the flag stops a later candidate from replacing
     * it, and both are cleared after the hand-off at the end of tick.
     */
    private pduSegment segmentToSendNext;
    private boolean segmentToSendAssigned;
    
    /**
     * transportLayer must be non-null because setWindowSize calls updateCall on it; since
     * windowSpace already equals the size, that call leaves the space unchanged and only creates
     * the list.
     */
    public modelSendingSlidingWindow( int suppliedWindowSize, int suppliedTimeoutAge, int suppliedResendCount,
                                      modelTransportLayer suppliedTransportLayer ){
        
        windowSize = suppliedWindowSize;
        transportLayer = suppliedTransportLayer;
        segmentTimeoutAge = suppliedTimeoutAge;
        segmentResendMax = suppliedResendCount;
        windowSpace = windowSize;
        timeoutError = false;
        segmentToSendNext = null;
        segmentToSendAssigned = false;
        
        setWindowSize( windowSize );
        
    }
    
    /**
     * Example: size 4 with 3 entries held leaves space 1; resizing to 2 gives 1 + 2 - 4 = -1, so
     * windowHasSpace stays false until two acknowledged entries are removed. The list is created
     * only on the first call, and its constructor argument is just an initial capacity, not a
     * limit.
     */
    public void setWindowSize( int suppliedWindowSize ){
        
        // The segments already sent stay in the window, which gains or loses the change in space...
        windowSpace = windowSpace + suppliedWindowSize - windowSize;
        windowSize = suppliedWindowSize;
        if( theWindow == null ){
            
            theWindow = new ArrayList( windowSize );
            
        }
        transportLayer.updateCall();
        
    }
    
    public boolean windowHasSpace(){
        
        if( windowSpace > 0 ){
            
            return true;
            
        }else{
           
            return false;
            
        }
        
    }
    
    /**
     * Queues without transmitting, since tick does the sending. With no space left the segment is
     * dropped silently, so a caller that needs it kept must check windowHasSpace first.
     */
    public void sendSegment( pduSegment segmentToSend ){
        
        sendWindowEntry newEntry = new sendWindowEntry( segmentToSend );
        
        if( windowHasSpace() == true ){
            
            theWindow.add( newEntry );  
            transportLayer.getSession().setSessionComment( "Sent Segment: " + segmentToSend.getSegmentNumber() );
            windowSpace --;
            
        }
        
    }
    
    /**
     * Cumulative: every entry numbered at or below the given number is marked, including ones
     * already marked, and each triggers its own comment and updateCall. Marked entries stay in the
     * list until tickRemove.
     */
    public void ackSegment( int segmentNumberToAck ){
        
        for( int i = 0; i < theWindow.size(); i++ ){
            
            if( theWindow.get( i ) != null ){
                
                sendWindowEntry tempWindowEntry = (sendWindowEntry)theWindow.get( i );
                if( tempWindowEntry.getSegment().getSegmentNumber() <= segmentNumberToAck ){
                    
                    tempWindowEntry.setAckd();
                    transportLayer.getSession().setSessionComment( "Acknowledged Segment: " + segmentNumberToAck );
                    transportLayer.updateCall();
                    
                }
                
            }
            
        }
        
    }    
    
    /**
     * Does nothing once timeoutError is set, so after a timeout no space is freed again.
     */
    public void tickRemove(){
        
        if( timeoutError == false ){
            
            for( int i = 0; i < theWindow.size(); i++ ){
                
                if( theWindow.get( i ) != null ){
                
                    sendWindowEntry tempWindowEntry = (sendWindowEntry)theWindow.get( i );
                    if( tempWindowEntry.getAckd() == true ){
                       
                        try{
                            
                            theWindow.remove( i );
                            windowSpace ++;
                            // The Next Entry Has Shifted Into This Position...
                            i--;
                            
                        }catch( Exception e ){
                            
                        }
                        
                    }
                    
                }
                
            }    
            
        }     
        
    }
    
    /**
     * Window passes run in order: timed-out entries first, so a resend takes the tick's single
     * send slot ahead of a new segment, then the first never-sent entry, then every entry sent at
     * least once ages, including one sent this tick. The hand-off and updateCall run every tick,
     * even after a timeout error.
     */
    public void tick(){
        
        if( timeoutError == false ){
            
            for( int i = 0; i < theWindow.size(); i++ ){
                
                if( theWindow.get( i ) != null ){
                
                    sendWindowEntry tempWindowEntry = (sendWindowEntry)theWindow.get( i );
                    if( ( tempWindowEntry.getAckd() == false ) && ( tempWindowEntry.getAge() >= segmentTimeoutAge ) ){
                       
                        // Segments Timeout Behaviour Logic Is Encoded Here:
                        
                        if( tempWindowEntry.getSendcount() >= segmentResendMax ){
                            
                            // If The Segment Has Exceeded A Maximum Amount of Times It Has Been Sent 
                            // The Session Will Goto Error State And No Further Data Can Travel Through It...
                            
                            timeoutError = true;
                            // Later entries are still checked, and the second and third passes
                            // still run this tick, because timeoutError is tested only on entry.
                            transportLayer.getSession().setSessionComment( "Segment: " + tempWindowEntry.getSegment().getSegmentNumber() + " ACK Timeout (After " + segmentResendMax + " Re-Transmissions)" );
                            
                        }else{
                            
                            // Only one resend per tick and only when the transport layer allows
                            // it; a due entry passed over stays due and is checked again next
                            // tick.
                            if( ( segmentToSendAssigned == false ) && transportLayerCanSendSegment() ){
                    
                                segmentToSendNext = tempWindowEntry.getSegment();
                                segmentToSendAssigned = true;
                                tempWindowEntry.sendSegment();
                                transportLayer.getSession().setSessionComment( "Segment: " + tempWindowEntry.getSegment().getSegmentNumber() + " Reached Timeout, Re-Transmitted)" );
                                
                            }
                            
                        }             
                       
                         
                    }
                       
                }
                
            }
            
            for( int i = 0; i < theWindow.size(); i++){
                
                if( theWindow.get( i ) != null ){
                    
                    sendWindowEntry tempWindowEntry = (sendWindowEntry)theWindow.get( i );                    
                    
                    // Entries are scanned in list order, so new segments go out in the order they
                    // were queued, at most one per tick.
                    if( ( tempWindowEntry.getSendcount() == 0 ) && ( segmentToSendAssigned == false ) && transportLayerCanSendSegment() ){
                    
                        segmentToSendNext = tempWindowEntry.getSegment();
                        segmentToSendAssigned = true;
                        tempWindowEntry.sendSegment();                        
                        
                    }
                    
                }
                
            }
            
            for( int i = 0; i < theWindow.size(); i++){
                
                if( theWindow.get( i ) != null ){
                    
                    sendWindowEntry tempWindowEntry = (sendWindowEntry)theWindow.get( i );                                        
                    
                    // Unsent entries do not age, so an entry's timeout only starts counting after
                    // its first transmission.
                    if( tempWindowEntry.getSendcount() > 0 ){
                            
                        tempWindowEntry.ageSegment();

                    }
                    
                    
                }
                
            }  
            
        }
        
        // Runs even when the passes were skipped; the flag is false then because it is cleared
        // after every hand-off.
        if( segmentToSendAssigned == true ){
                                    
            transportLayer.sessionSendSegment( segmentToSendNext );  
            segmentToSendNext = null;          
            segmentToSendAssigned = false;
            
        }        
        
        transportLayer.updateCall();  
        
    }    
    
    private boolean transportLayerCanSendSegment(){
       
        if( transportLayer.canSendSegment() == true ){
            
            return true;
            
        }else{
            
            return false;
            
        }
        
    }
    
    /**
     * Returns null for negative positions, positions at or past windowSize even when the list is
     * longer after a shrink, positions past the list's end, and null elements.
     */
    public sendWindowEntry getSegmentEntry( int position ){
                
        sendWindowEntry entryToReturn;
        
        if( ( ( position >= 0 ) && ( position < windowSize ) && ( position < theWindow.size() ) ) ){
            
            if( theWindow.get( position ) != null ){
                
                entryToReturn = (sendWindowEntry)theWindow.get( position );
                
            }else{
                
                entryToReturn = null;
                
            }
            
            
        }else{
            
            entryToReturn = null;
            
        }
        
        return entryToReturn;
        
    }
    
    public boolean getTimeoutError(){
        
        return timeoutError;
        
    }
    
    public int getWindowSpace(){
        
        return windowSpace;
        
    }
    
    /**
     * Returns the window's own list, so changes made by a caller alter the window itself.
     */
    public ArrayList getTheWindow(){
        
        return theWindow;
        
    }
    
}
