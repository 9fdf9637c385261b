package Project;

import java.util.Observable;

/** This class encapsulates the functions required to serve as a network cable between to machines
 * in the simulator.
 */
public class modelCable extends Observable {
    
    /**
     * Each direction holds at most one pdu at a time, tracked by a buffer, a has-data flag and an
     * age.
     */
    private pdu rightToLeftBusPdu = null; // The right to left buffer
    private pdu leftToRightBusPdu = null; // The left to right buffer
    private boolean rightToLeftBusHasData = false; // True if the right to left buffer has data
    private boolean leftToRightBusHasData = false; // True if the left to right buffer has data
    private int signalAgeLeftToRight; // The age of the current pdu in the state machine
    private int signalAgeRightToLeft; // The age of the current pdu in the state machine
    
    // Constructout for the cable, starts with both signal ages cleared
    public modelCable() {
        signalAgeLeftToRight = 0;
        signalAgeRightToLeft = 0;
    }
    
    // Ages the pdu's on the cable and drops any that have not been read in time
    public void tick() {
        // Age advances only while the bus holds a pdu, so an idle bus stays at zero.
        if (leftToRightBusHasData == true) {
            signalAgeLeftToRight++;
        }
        if (rightToLeftBusHasData == true) {
            signalAgeRightToLeft++;
        }
        // Clean up the old pdu's
        if (signalAgeLeftToRight > 1) {
            leftToRightBusPdu = null;
            leftToRightBusHasData = false;
            signalAgeLeftToRight = 0;
            setChanged();
            notifyObservers();
        }
        if (signalAgeRightToLeft > 1) {
            rightToLeftBusPdu = null;
            rightToLeftBusHasData = false;
            signalAgeRightToLeft = 0;
            setChanged();
            notifyObservers();
        }
    }
    
    // Adds a PDU to the right to left buffer, flagging it as ready to read
    public void addDataRightToLeftBus(pdu suppliedPdu) {
        // A write onto a bus that is still occupied is ignored. The earlier pdu is kept and the
        // caller gets no signal.
        if (rightToLeftBusHasData == false) {
            rightToLeftBusPdu = suppliedPdu;
            rightToLeftBusHasData = true;
            // Restarting the age gives the new pdu its full lifetime.
            signalAgeRightToLeft = 0;
            setChanged();
            notifyObservers();
        }
    }
    
    // Adds a PDU to the left to right buffer, flagging it as ready to read
    public void addDataLeftToRightBus(pdu suppliedPdu) {
        if (leftToRightBusHasData == false) {
            leftToRightBusPdu = suppliedPdu;
            leftToRightBusHasData = true;
            signalAgeLeftToRight = 0;
            setChanged();
            notifyObservers();
        }
    }
    
    // Return the data from the right to left bus if it has some.
    // If the bus is empty, return null.
    public pdu getRightToLeftBusPdu() {
        if (rightToLeftBusHasData == true) {
            // Reading removes the pdu, so a second read before a new write returns null.
            pdu returnPdu = rightToLeftBusPdu;
            rightToLeftBusPdu = null;
            rightToLeftBusHasData = false;
            setChanged();
            notifyObservers();
            return returnPdu;
        }
        else
            return null;
    }
    
    // Return the data from the left to right bus if it has some.
    // If the bus is empty, return null.
    public pdu getLeftToRightBusPdu() {
        if (leftToRightBusHasData == true) {
            pdu returnPdu = leftToRightBusPdu;
            leftToRightBusPdu = null;
            leftToRightBusHasData = false;
            setChanged();
            notifyObservers();
            return returnPdu;
        }
        else
            return null;
    }
    
    // Return the data from the left to right bus if it is present,
    // but don't destory it
    public pdu viewLeftToRightBusPdu() {
        // Peeking leaves the pdu and its age untouched, so it still expires on schedule.
        if (leftToRightBusHasData == true) {
            return leftToRightBusPdu;
        }
        else
            return null;
    }    
    
    // Return the data from the right to left bus if it is present, 
    // but don't destory it
    public pdu viewRightToLeftBusPdu() {
        if (rightToLeftBusHasData == true) {
            return rightToLeftBusPdu;
        }
        else
            return null;
    }
    
    // Return the status of the right to left bus value
    public boolean getRightToLeftBusHasData() {
        return rightToLeftBusHasData;
    }
    
    // Return the status of the left to right bus value
    public boolean getLeftToRightBusHasData() {
        return leftToRightBusHasData;
    }

    /**
     * This clears the bus unconditionally and notifies observers even when the bus was already
     * empty.
     */
    public void destroyLeftToRightPdu() {
        leftToRightBusPdu = null;
        leftToRightBusHasData = false;
        setChanged();
        notifyObservers();
    }

    public void destroyRightToLeftPdu() {
        rightToLeftBusPdu = null;
        rightToLeftBusHasData = false;
        setChanged();
        notifyObservers();
    }
    
    // Marks the pdu on the left to right bus as errored
    public void errorLeftToRightPdu() {
        // Only a pdu already on the bus is marked. On an empty bus nothing changes and observers
        // are not notified.
        if (leftToRightBusHasData == true) {
            leftToRightBusPdu.setError();
            setChanged();
            notifyObservers();
        }
    }

    // Marks the pdu on the right to left bus as errored
    public void errorRightToLeftPdu() {
        if (rightToLeftBusHasData == true) {
            rightToLeftBusPdu.setError();
            setChanged();
            notifyObservers();
        }
    }    

    // Reset this cable model 
    public void resetCable() {
        rightToLeftBusPdu = null;
        leftToRightBusPdu = null;
        rightToLeftBusHasData = false;
        leftToRightBusHasData = false;
        setChanged();
        notifyObservers();
    }
}
