package Project;

/**
 * Pairs an ipAddress with a portAddress and counts the packets recorded against that pairing.
 */
class modelAddressTableEntry {
	private ipAddress ipAddress;
	private int packetNumber;
	private portAddress sourcePortAddresss;

    public modelAddressTableEntry(portAddress suppliedSourcePortAddress, ipAddress suppliedIpAddress) {

    	sourcePortAddresss = suppliedSourcePortAddress;
    	ipAddress = suppliedIpAddress;
    	// The count includes the packet that created the entry, so a new entry reports 1 before
    	// any appendPacketNumber call.
    	packetNumber = 1;
    }

    public ipAddress getDestinationIpAddress() {
    	return ipAddress;
    }
    
    public int getPacketNumber() {
    	return packetNumber;
    }

    public portAddress getSourcePortAddresss() {
    	return sourcePortAddresss;
    }

    /**
     * Replaces only the port and keeps the IP and packet count.
     */
    public void updateSourcePortNumber(portAddress newPortNumber) {
    	sourcePortAddresss = newPortNumber;
    }

    /**
     * Has no upper bound, so the int wraps negative after Integer.MAX_VALUE.
     */
    public void appendPacketNumber() {
    	packetNumber++;
    }


}
