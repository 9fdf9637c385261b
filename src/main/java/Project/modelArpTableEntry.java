package Project;

/** Models an Address REsolution Protocol table entry in the ARP agent
 *
 */
class modelArpTableEntry {
    
    private ipAddress theIpAddress; // The IP address of the table entry
    private macAddress theMacAddress; // The MAC address assigned to the IP address (if any)
    private boolean macAssigned; // True if the MAC address has been assigned to the IP address
    private int age; // Current age of the table entry
    private boolean isLocal; // Is part of the same logical network as the machine, as defined by the subnet mask
    
    // Constructout of the class
    public modelArpTableEntry(ipAddress suppliedIpAddress, macAddress suppliedMacAddress, boolean suppliedIsLocal) {
        theIpAddress = suppliedIpAddress;
        theMacAddress = suppliedMacAddress;
        macAssigned = false;
        age = 0;
        isLocal = suppliedIsLocal;
    }
    
    // Returns the IP address expression for this table entry
    public ipAddress getIpAddres(){
        return theIpAddress;
    }
    
    //  Returns the mac address expression assigned to this IP address
    public macAddress getMacAddress(){
        return theMacAddress;
    }
    
    // Return true if the Mac Address has been assigned
    public boolean getMacAssigned(){
        return macAssigned;
    }
    
    //  Set the mac address to this value
    public void setMacAddress(macAddress suppliedMacAddress) {
        theMacAddress = suppliedMacAddress;
        macAssigned = true;
    }
    
    // Returns the ARP table entry's age
    public int getAge() {
        return age;
    }

    // Adds one to the aging value of the table entry
    public void appendAge() {
        if (isLocal == false) {
            age++;
        }
    }

    // Set the current record to a value of alive
    public void setAlive() {
        age = 0;
    }    
    
    // Returns true is this entry is part of the local network
    public boolean getIsLocal() {
        return isLocal;
    }
}
