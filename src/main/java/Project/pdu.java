package Project;

/**
 * This abstract class provides a structure for protocol implementation pdu's
 *
 */
public abstract class pdu {
    
    /**
     * Override this method for the PDU to return the string representation
     * @return 
     */
    @Override
    public abstract String toString();
    
    /**
     * Return the text to be used as a tool tip for this PDU.
     * @return 
     */
    public abstract String getToolTipText();
    
    /**
     * Used mainly in error checking simulations.
     * This will fill the payload of the packet, or the fields
     * used for error checking to generate an error for this packet.
     */
    public abstract void setError();
    
    /**
     * All pdu's can be queried to determine what they are,
     * this one returns the pdu type as an int
     * @return 
     */
    public abstract int getPduType();
    
}
