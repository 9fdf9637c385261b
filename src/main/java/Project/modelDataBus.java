package Project;

import java.util.ArrayList;
import java.util.Observable;

/** This class models the ingress and egress pdu paths that facilitates
 * communications between adjacent layers.
 * 
 * pdu's entering the up bus are deemed to be destined for higher layers.
 * pdu's entering the down bus are deemed to be destined for lower layers.
 */
public class modelDataBus extends Observable {
    
    /**
     * These raw lists hold pdus and are cast on read. They behave as FIFO queues: add appends and
     * reads take index 0.
     */
    private ArrayList upBus = new ArrayList(); // Used to store pdus in a collection which is entering this
                             // layer on its way UP the network stack (to higher layers).
    private ArrayList downBus = new ArrayList(); // Used to store pdus in a collection which is entering this
                             // layer on its way DOWN the network stack (to lower layers)
    private boolean upBusHasData = false; // True if the up bus has data ready to read.
    private boolean downBusHasData = false; // True if the down bus has data ready to read.
    
    // Constructout of the class
    public modelDataBus() {
        
    }
    
    // Adds a pdu to the up bus.
    public void addDataUpBus(pdu suppliedPdu){
        // Every add is kept, so the queue grows with each pdu not yet read.
        upBus.add(suppliedPdu); // Add the data to the end of the collection...
        upBusHasData = true; // Flag the bus as current...
        setChanged(); // Flag a data change in the collection
        notifyObservers(); // Notify our observers that new data has been recieved.
    }
    
    // Adds a PDU to the down bus
    public void addDataDownBus(pdu suppliedPdu) {
        downBus.add(suppliedPdu); // Add the data to the end of the collection...
        downBusHasData = true; // Flag the bus as current...
        setChanged(); // Flag a data change in the collection
        notifyObservers(); // Notify our observers that new data has been recieved.
    }
    
    // This function returns the data from the UP bus IF its current, before flushing the bus - EFFECTIVELY A READ.
    // If the bus is empty (ie not current) nothing is returned.
    // ONLY TO BE CALLED BY A SOFTWARE LAYER INTERROGATING THE BUS FOR NEW INFORMATION....
    public pdu getUpBusPdu(){
        if (upBusHasData == true) {
            pdu dataToReturn = (pdu) upBus.remove(0);
            // The flag stays true exactly as long as the queue is non-empty.
            upBusHasData = !upBus.isEmpty(); // Still current while a pdu is queued
            setChanged();
            notifyObservers();
            return dataToReturn;
        }
        return null;
    }

    // This function returns the data from the DOWN bus, before flushing the bus - EFFECTIVELY A READ.
    // The caller must check that the bus has data first.
    // ONLY TO BE CALLED BY A SOFTWARE LAYER INTERROGATING THE BUS FOR NEW INFORMATION....
    public pdu getDownBusPdu(){
        downBusHasData = true;
        if (downBusHasData == true) {
            // On an empty queue, remove(0) throws IndexOutOfBoundsException, so callers check
            // getdownBusHasData first.
            pdu dataToReturn = (pdu) downBus.remove(0);
            downBusHasData = !downBus.isEmpty(); // Still current while a pdu is queued
            setChanged();
            notifyObservers();
            return dataToReturn;
        }
        return null;
    }
    
    // Return the UP bus' current availability
    public boolean getUpBusHasData() {
        return upBusHasData;
    }
    
    // Return the Down bus' current availability
    public boolean getdownBusHasData() {
        return downBusHasData;
    }
    
    // Returns a view of the up bus data, but does NOT destroy it - APPEARS LIKE A READ 
    // to the user. 
    public pdu viewUpBusData() {
        if (getUpBusHasData() == true) {
            // This returns the oldest pdu, the one the next get would remove, without removing it.
            pdu pduToReturn = (pdu) upBus.get(0);
            return pduToReturn;
        }
        else
            return null;
    }
    
    public pdu viewDownBusData() {
        if (getdownBusHasData() == true) {
            pdu pduToReturn = (pdu) downBus.get(0);
            return pduToReturn;
        }
        else
            return null;
    }
    
    // Resets the layer to ready
    public void resetLayer(){
        // New lists replace the old ones, so anything still queued is dropped.
        upBus = new ArrayList();
        downBus = new ArrayList();
        upBusHasData = false;
        downBusHasData = false;
        setChanged();
        notifyObservers();
    }
}
