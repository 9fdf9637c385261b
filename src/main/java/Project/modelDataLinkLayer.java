package Project;

import java.util.ArrayList;
import java.util.Observable;

/**
 * Simulates the Data Link Layer.
 */
public class modelDataLinkLayer extends Observable {
    /**
     * Read each tick as a string: outgoing frames carry this as their source, and incoming frames
     * are kept only if they match it or are broadcast.
     */
    private macAddress hostMacAddress;
    private ipAddress hostIpAddress;
    private modelDataBus networkToDataLinkBus;
    private modelDataBus dataLinkToPhysicalBus;
    /**
     * Raw list of modelArpTableEntry. Index 0 is always this host's own entry, which the ARP
     * request check in readTick reads by position.
     */
    private ArrayList arpTable;
    /**
     * Entries are aged once per writeTick by tickArpTable and dropped once their age exceeds this,
     * so 50 counts writeTick calls.
     */
    private int arpTableTimeoutAge;
    private String upCommentLabel;
    private String upCommentField;
    private String downCommentLabel;
    private String downCommentField;
    private final String DEFAULT_COMMENT = "[WAITING]";
    private pduPacket pduPacketToProcess;
    private pduFrame pduFrameToProcess;
    private pduPacket pduPacketToSend;
    private pduFrame pduFrameToSend;
    private pduArp arpToSend;
    private pduArp arpToProcess;
    /**
     * Each waiting flag marks a one-slot buffer filled by readTick and drained by writeTick. A
     * second PDU cannot queue behind the first.
     */
    private boolean pduPacketWaiting;
    private boolean pduFrameWaiting;
    private boolean arpWaiting;
    /**
     * While true, pduPacketToProcess holds a packet waiting for ARP resolution. writeTick keeps
     * it, and readTick reads no new packets from the network layer.
     */
    private boolean cachedPacket;
    private boolean arpRequestSent;
    /**
     * Counts writeTicks after an ARP request is sent. It starts at 10 and is reset to 10 when a
     * response arrives, on timeout and on reset.
     */
    private int arpRequestTimeout;

    /**
     * Constructor
     * @param suppliedNetworkToDataLinkBus Bus connecting the network layer to the
     * data link layer.
     * @param suppliedDataLinkToPhysicalBus Bus connecting the data link layer to
     * the physical layer.
     * @param suppliedHostMacAddress This hosts Mac address.
     * @param suppliedHostIpAddress This hosts Ip address.
     */
    public modelDataLinkLayer(modelDataBus suppliedNetworkToDataLinkBus, modelDataBus suppliedDataLinkToPhysicalBus, macAddress suppliedHostMacAddress, ipAddress suppliedHostIpAddress) {
        this.hostMacAddress = suppliedHostMacAddress;
        this.hostIpAddress = suppliedHostIpAddress;
        this.networkToDataLinkBus = suppliedNetworkToDataLinkBus;
        this.dataLinkToPhysicalBus = suppliedDataLinkToPhysicalBus;
        this.arpTable = new ArrayList();
        this.arpTableTimeoutAge = 50;
        this.upCommentLabel = "[NO FRAME]";
        this.upCommentField = DEFAULT_COMMENT;
        this.downCommentLabel = "[NO PACKET]";
        this.downCommentField = DEFAULT_COMMENT;
        this.pduPacketWaiting = false;
        this.pduFrameWaiting = false;
        this.arpWaiting = false;
        this.cachedPacket = false;
        // Add our own information to the ARP table.
        modelArpTableEntry localEntry = new modelArpTableEntry(hostIpAddress, hostMacAddress, true);
        // Must be added first because readTick reads index 0 as this host when answering ARP
        // requests; resetLayer keeps the same order.
        this.arpTable.add(localEntry);
        this.arpRequestTimeout = 10;
    }
    /**
     * Handles data link layer behaviour when a PDU (frame or ARP) is received
     * from the physical bus, and when a packet arrives from the network layer.
     */
    public void readTick() {
        // Read the cable for errors and check the frame checksum.
        // If no frame is present reset the comment fields.
        if (this.dataLinkToPhysicalBus.getUpBusHasData()) {
            // Type 1 is a frame. Any other type goes down the ARP branch and is cast to pduArp.
            pdu pduToInspect = this.dataLinkToPhysicalBus.getUpBusPdu();
            // Check if our PDU is a Frame.
            if (pduToInspect.getPduType() == 1) {
                // We have indeed a frame, check for errors.
                this.pduFrameToProcess = (pduFrame)pduToInspect;
                if (this.pduFrameToProcess.getError()) {
                    this.upCommentLabel = "[FRAME ERROR]";
                    this.upCommentField = "[DISCARD FRAME]";
                } else {
                    // There are no errors with the frame.
                    // Was this frame destined for this host?
                    // If it is a broadcast or it's destination matches this hosts mac address.
                    if (this.pduFrameToProcess.getDestinationMacAddress().isBroadcast()) {
                        // Handle the broadcast...
                        // Take note of the broadcast and forward to the network layer.
                        this.upCommentLabel = "[BROADCAST MAC]";
                        this.upCommentField = "[DEMULTIPLEXING]";
                        // Now copy the packet to the packet to send field.
                        this.pduPacketToSend = this.pduFrameToProcess.getPacket();
                        this.pduPacketWaiting = true;
                    } else if (this.pduFrameToProcess.getDestinationMacAddress().getMacAddress().compareTo(this.hostMacAddress.toString()) == 0) {
                        // We are reviecing a packet for our mac address.
                        // If the source mac address is already in our look up table, up date the record.
                        // Otherwise add it to the look up table.
                        boolean isAlreadyInArpTable = false;
                        // Matched on source MAC, not IP, so a known sender only has its entry
                        // refreshed.
                        for (int i = 0; i < this.arpTable.size(); i++) {
                            modelArpTableEntry entryToCheck = (modelArpTableEntry)this.arpTable.get(i);
                            if (entryToCheck.getMacAddress().getMacAddress().compareTo(this.pduFrameToProcess.getSourceMacAddress().getMacAddress()) == 0) {
                                entryToCheck.setAlive();
                                isAlreadyInArpTable = true;
                                break;
                            }
                        }
                        // If we don't have an entry for the sender it will be added to the arp table.
                        if (isAlreadyInArpTable == false) {
                            macAddress broadcastMac = new macAddress("FF-FF-FF-FF-FF-FF");
                            // The entry is keyed by the IP inside the carried packet. It starts
                            // with the broadcast placeholder, which the next line replaces with
                            // the frame's source MAC.
                            modelArpTableEntry newEntry = new modelArpTableEntry(this.pduFrameToProcess.getPacket().getSourceIpAddress(), broadcastMac, false);
                            newEntry.setMacAddress(this.pduFrameToProcess.getSourceMacAddress());
                            this.arpTable.add(newEntry);
                        }
                        this.upCommentLabel = "[THIS HOST MAC]";
                        this.upCommentField = "[DEMULTIPLEXING]";
                        // Now copy the packet to the packet to send field.
                        this.pduPacketToSend = this.pduFrameToProcess.getPacket();
                        this.pduPacketWaiting = true;
                    } else {
                        // The frame was not destined for this host.
                        this.upCommentLabel = "[NOT FOR HOST]";
                        this.upCommentField = "[DISCARD FRAME]";
                    }
                }
            } else {
                // We have received an ARP PDU.
                // From here we check if it is a Request or a Response.
                this.arpToProcess = (pduArp)pduToInspect;
                if (this.arpToProcess.getError()) {
                    // We have an error in the ARP CRC.
                    this.upCommentLabel = "[ARP ERROR]";
                    this.upCommentField = "[DISCARD ARP]";
                } else {
                    // Check if it is an ARP request or response.
                    if (this.arpToProcess.isArpRequest()) {
                        // We have received an ARP Request.
                        // We must update or check our ARP table with the new request.                            
                        // Find out if the sender ip address is in the arp table or not.
                        // If not, create an entry. If so, update the entry!
                        boolean entryAlreadyInTable = false;
                        for (int i = 0; i < this.arpTable.size(); i++) {
                            modelArpTableEntry entryToCheck = (modelArpTableEntry)this.arpTable.get(i);
                            // Requests are matched by sender IP, and a matching entry takes the
                            // sender's current MAC, so a host that changes MAC is relearned here.
                            if (entryToCheck.getIpAddres().getIpAddress().compareTo(this.arpToProcess.getSenderIpAddress().getIpAddress()) == 0) {
                                entryToCheck.setMacAddress(this.arpToProcess.getSenderMacAddress());
                                entryAlreadyInTable = true;
                                break;
                            }
                        }
                        if (entryAlreadyInTable == false) {
                            macAddress broadcastMac = new macAddress("FF-FF-FF-FF-FF-FF");
                            modelArpTableEntry newEntry = new modelArpTableEntry(this.arpToProcess.getSenderIpAddress(), broadcastMac, false);
                            newEntry.setMacAddress(this.arpToProcess.getSenderMacAddress());
                            this.arpTable.add(newEntry);
                        }
                        // Now check if the ARP request ip address is for this host.
                        // To do this check the first record in the arp table.
                        modelArpTableEntry localEntryToCheck = (modelArpTableEntry)this.arpTable.get(0);
                        // Compared against entry 0, which holds this host's IP.
                        if (localEntryToCheck.getIpAddres().getIpAddress().compareTo(this.arpToProcess.getDestinationIpAddress().getIpAddress()) == 0) {
                            this.upCommentLabel = "[ARP REQUEST]";
                            this.upCommentField = "[ARP RESPONSE]";
                            // This four-argument ARP is the reply, addressed back to the
                            // requester's MAC and IP. It sets arpWaiting, so no outgoing packet is
                            // read this tick.
                            this.arpToSend = new pduArp(this.hostMacAddress, this.arpToProcess.getSenderMacAddress(), this.hostIpAddress, this.arpToProcess.getSenderIpAddress());
                            this.arpWaiting = true;
                        } else {
                            // The ARP request was not intended for this host.
                            this.upCommentLabel = "[ARP REQUEST]";
                            this.upCommentField = "[NOT THIS HOST]";
                        }
                    } else {
                        // It is an ARP response....
                        // We only care about responses intended for us.
                        // But first we must update or check our ARP table with the new response.
                        if (this.arpToProcess.getDestinationMacAddress().getMacAddress().compareTo(this.hostMacAddress.getMacAddress()) == 0) {
                            // Check if the ARP table already holds the entry.
                            this.upCommentLabel = "[ARP RESPONSE]";
                            this.upCommentField = "[LOG ADDRESS]";
                            // The awaited response has come, so the request no longer waits.
                            this.arpRequestSent = false;
                            // Any response addressed to this host clears the pending request, and
                            // the cached packet is then retried in the block below during this
                            // same readTick.
                            this.arpRequestTimeout = 10;
                            // Find out if the sender ip address is in the arp table or not.
                            // If not, create an entry. If so, update the entry!
                            boolean responseIsAlreadyInTable = false;
                            for (int i = 0; i < this.arpTable.size(); i++) {
                                modelArpTableEntry entryToCheck = (modelArpTableEntry)this.arpTable.get(i);
                                if (entryToCheck.getIpAddres().getIpAddress().compareTo(this.arpToProcess.getSenderIpAddress().getIpAddress()) == 0) {
                                    entryToCheck.setMacAddress(this.arpToProcess.getSenderMacAddress());
                                    responseIsAlreadyInTable = true;
                                    break;
                                }
                            }
                            if (responseIsAlreadyInTable == false) {
                                macAddress broadcastMac = new macAddress("FF-FF-FF-FF-FF-FF");
                                modelArpTableEntry newEntry = new modelArpTableEntry(this.arpToProcess.getSenderIpAddress(), broadcastMac, false);
                                newEntry.setMacAddress(this.arpToProcess.getSenderMacAddress());
                                this.arpTable.add(newEntry);
                            }
                        } else {
                            // It was not a response to this host.
                            this.upCommentLabel = "[ARP RESPONSE]";
                            this.upCommentField = "[NOT THIS HOST]";
                        }
                    }
                }
            }
        } else {
            // No frame has been received, reset fields with comments.
            this.upCommentLabel = "[NO FRAME]";
            this.upCommentField = DEFAULT_COMMENT;
            // Without a frame there is nothing to show, so the view sees no stale frame.
            this.pduFrameToProcess = null;
        }
        // We have either checked the destination mac or discarded the frame completely.
        // Now we need to read the data down bus to forward on frames onto the cable.
        // Also we need to read from the bus and append the data to frames and update
        // the comments.
        if (cachedPacket) {
            // Here we checkout if the packet we cached is now able to be sent.
            for (int i = 0; i < this.arpTable.size(); i++) {
                modelArpTableEntry entryToCheck = (modelArpTableEntry)this.arpTable.get(i);
                // The unresolved placeholder entry for this IP is skipped. Only an entry with an
                // assigned MAC releases the cached packet.
                if (entryToCheck.getIpAddres().getIpAddress().compareTo(this.pduPacketToProcess.getDestinationIpAddress().getIpAddress()) == 0 && entryToCheck.getMacAssigned() == true) {
                    // We have found the record with the correct mac address.
                    macAddress targetMacAddress = entryToCheck.getMacAddress();
                    // Create a new frame.
                    this.pduFrameToSend = new pduFrame(this.hostMacAddress, targetMacAddress, this.pduPacketToProcess);
                    this.pduFrameWaiting = true;
                    cachedPacket = false;
                    break;
                }
            }   
        } else {
            // A packet stays on the bus while an ARP or a frame still waits to be sent.
            if (this.networkToDataLinkBus.getdownBusHasData() && !this.arpWaiting && !this.pduFrameWaiting) {
                // We should now process the packet.
                // Before we send anything we must look up the MAC address of the receiver.
                // The mac address must also be mapped somewhere so we can use to it to 
                // re-transmit data if needed without using ARP.
                this.pduPacketToProcess = (pduPacket)this.networkToDataLinkBus.getDownBusPdu();
                // Now we perform local mac address look-up based on the destination ip address of the packet.
                ipAddress targetIpAddress = this.pduPacketToProcess.getDestinationIpAddress();
                // If the local mac address table has an entry for the mac we can send the segment.
                // Otherwise we must send an ARP request.
                for (int i = 0; i < this.arpTable.size(); i++) {
                    modelArpTableEntry entryToCheck = (modelArpTableEntry)this.arpTable.get(i);
                    if (entryToCheck.getIpAddres().getIpAddress().compareTo(targetIpAddress.getIpAddress()) == 0) {
                        // Refreshed even when the MAC is still unresolved, so a pending entry is
                        // not aged out while packets keep targeting it.
                        entryToCheck.setAlive();
                        if (entryToCheck.getMacAssigned() == true) {
                            macAddress targetMacAddress = entryToCheck.getMacAddress();
                            // Here we send the frame since the host mac is found in the address table.
                            this.downCommentLabel = "[SEGMENT]";
                            this.downCommentField = "[ENCAPSULATING]";
                            this.pduFrameToSend = new pduFrame(this.hostMacAddress, targetMacAddress, this.pduPacketToProcess);
                            this.pduFrameWaiting = true;
                            break;
                        }
                    }
                }
                // Here is what happens when there is no entry in the look up table so we need to may an ARP request.
                if (this.pduFrameWaiting == false) {
                    this.downCommentLabel = "[UNKNOWN MAC]";
                    this.downCommentField = "[SENDING ARP]";
                    // The three-argument form builds a request. writeTick treats only requests as
                    // awaiting a response.
                    this.arpToSend = new pduArp(this.hostMacAddress, this.hostIpAddress, targetIpAddress);
                    this.arpWaiting = true;
                    // Keeps the packet in pduPacketToProcess. From now on readTick only retries
                    // it, until a resolved entry appears or writeTick times it out.
                    this.cachedPacket = true;
                    // We now must add to the arp table a new entry.
                    // For now let's map the target ip to a broadcast mac.
                    macAddress newBroadcastMac = new macAddress("FF-FF-FF-FF-FF-FF");
                    // Search to see if the ip address already exists. If not, then create a new address.
                    boolean entryAlreadyInTable = false;
                    for (int i = 0; i < this.arpTable.size(); i++) {
                        modelArpTableEntry entryToCheck = (modelArpTableEntry)this.arpTable.get(i);
                        if (entryToCheck.getIpAddres().getIpAddress().compareTo(targetIpAddress.getIpAddress()) == 0) {
                            entryAlreadyInTable = true;
                            break;
                        }
                    }
                    // An existing unresolved entry is reused, so repeated misses to one IP never
                    // add duplicate rows.
                    if (entryAlreadyInTable == false) {
                        modelArpTableEntry newEntry = new modelArpTableEntry(this.arpToSend.getDestinationIpAddress(), newBroadcastMac, false);
                        this.arpTable.add(newEntry);
                    }
                }
            } else {
                // No packet to process...
                this.downCommentLabel = "[NO PACKET]";
                this.downCommentField = DEFAULT_COMMENT;
            }
        }
        // We have now checked both buses to see if anything is there.
        // We have forwarded the packets to the correct locations.
        // We must notify the views to pull model details.
        setChanged();
        // Observers read the getters after each phase. Labels set here stay visible until
        // writeTick.
        notifyObservers();
    }
    /**
     * Writes data to the bus connecting the down layer.
     */
    public void writeTick() {
        // If an ARP request has been sent we note if it has timmed out.
        if (arpRequestSent) {
            // Counting starts the writeTick after the request goes out. The counter reaches 0 on
            // the 10th such tick, which only shows the timeout; the 11th goes to -1 and drops the
            // packet.
            arpRequestTimeout--;
            if (arpRequestTimeout == 0) {
                this.downCommentLabel = "[REQUEST TIMEOUT]";
                this.downCommentField = "[DISCARD]";
            } else if (arpRequestTimeout < 0) {
                // Since the arp request has timed out the whole packet must be discarded.
                this.arpRequestTimeout = 10;
                this.arpRequestSent = false;
                // Cancel this operation.
                cachedPacket = false;
            }
        } else {
            // There is no pending ARP request.
            this.downCommentLabel = "[NO PACKET]";
            this.downCommentField = DEFAULT_COMMENT;
        }
        // The comment fields have been updated for the up link.
        // On the down bus we must send one packet from the current up packet to send
        // field and add it to the bus to be transmitted to the host.
        this.upCommentLabel = "[NO FRAME]";
        this.upCommentField = DEFAULT_COMMENT;        
        if (this.pduPacketWaiting) {
            this.networkToDataLinkBus.addDataUpBus(this.pduPacketToSend);
            this.pduPacketWaiting = false;
            this.pduPacketToSend = null;
            // A frame handed upward is fully consumed, so the view stops showing it.
            this.pduFrameToProcess = null;
        }
        // We should now add the packet to send field.
        if (this.arpWaiting) {
            // Only a request waits for a response.
            if (this.arpToSend.isArpRequest()) {
                // Set after the timeout check above, so the tick that sends the request does not
                // count toward the timeout.
                this.arpRequestSent = true;
            }
            this.dataLinkToPhysicalBus.addDataDownBus(this.arpToSend);
            this.arpToSend = null;
            this.arpWaiting = false;
            // Send an arp packet.
        } else if (this.pduFrameWaiting) {
            this.dataLinkToPhysicalBus.addDataDownBus(this.pduFrameToSend);
            this.pduFrameWaiting = false;
            this.pduFrameToSend = null;
        }
        // Only reset pdu packet to process field if there is no cached packet.
        if (cachedPacket == false) {
            this.pduPacketToProcess = null;
        }
        // Always reset the arp.
        this.arpToProcess = null;
        // Updat the arp table entry age.
        tickArpTable();
        setChanged();
        notifyObservers();
    }
    /**
     * Performs a tick on the ARP table that will update the age
     * of each entry and remove entries that have timed out.
     */
    private void tickArpTable() {
        // Add to the age first all records in the arp table.
        for (int i = 0; i < this.arpTable.size(); i++) {
            modelArpTableEntry entryToCheck = (modelArpTableEntry)this.arpTable.get(i);
            entryToCheck.appendAge();
        }
        // Loop through all the arp table and remove any records
        // that have timed out.
        for (int i = 0; i < this.arpTable.size(); i++) {
            modelArpTableEntry entryToCheck = (modelArpTableEntry)this.arpTable.get(i);
            // Removing shifts later entries down, so the index steps back to avoid skipping the
            // next one. Ageing runs in a separate earlier pass, so every entry is aged exactly
            // once.
            if (entryToCheck.getAge() > arpTableTimeoutAge) {
                this.arpTable.remove(i);
                i--;
            }
        }
    }
    /**
     * Gets the ARP table timeout age.
     * @return Table timeout age.
     */
    public int getArpTableTimeoutAge() {
        return this.arpTableTimeoutAge;
    }
    /**
     * Gets the mac address of this link.
     * @return Mac address.
     */
    public macAddress getMacAddress() {
        return this.hostMacAddress;
    }
    /**
     * Gets the ip address of this host.
     * @return  Local ip address.
     */
    public ipAddress getIpAddress() {
        return this.hostIpAddress;
    }
    /**
     * Gets the current Up Comment Label.
     * @return Up Comment Label
     */
    public String getUpCommentLabel() {
        return this.upCommentLabel;
    }
    /**
     * Gets the current Up Comment Field.
     * @return Up Comment Field.
     */
    public String getUpCommentField() {
        return this.upCommentField;
    }
    /**
     * Gets the current Down Comment Label.
     * @return Down Comment Label.
     */
    public String getDownCommentLabel() {
        return this.downCommentLabel;
    }
    /**
     * Gets the current Down Comment Field.
     * @return Down Comment Field.
     */
    public String getDownCommentField() {
        return this.downCommentField;
    }   
    /**
     * Gets the packet currently being processed.
     * @return Packet being processed.
     */
    public pduPacket getPduPacketToProcess() {
        return this.pduPacketToProcess;
    }
    /**
     * Gets the frame currently being processed.
     * @return Frame being processed.
     */
    public pdu getPduFrameToProcess() {
        return this.pduFrameToProcess;
    }
    /**
     * Gets the packet waiting to be sent to the network layer.
     * @return Packet to be sent.
     */
    public pduPacket getPduPacketToSend() {
        return this.pduPacketToSend;
    }
    /**
     * Gets the frame waiting to be sent to the physical layer.
     * @return Frame to be sent.
     */
    public pdu getPduFrameToSend() {
        return this.pduFrameToSend;
    }
    /**
     * Gets the ARP waiting to be sent to the physical layer.
     * @return ARP to be sent.
     */
    public pduArp getArpToSend() {
        return this.arpToSend;
    }
    /**
     * Gets the ARP currently being processed.
     * @return ARP being processed.
     */
    public pduArp getArpToProcess() {
        return this.arpToProcess;
    }
    /**
     * Gets the size of the ARP table as a string to write to the layer.
     * @return ARP table size as a string.
     */
    public String getArpTableString() {
        String stringToReturn;
        // One entry gives "1 RECORD", any other count the plural, for example "3 RECORDS". Since
        // entry 0 is added on construction and reset, the count starts at 1.
        if (this.arpTable.size() == 1) {
            stringToReturn = "1 RECORD";
        } else {
            stringToReturn = ("" + this.arpTable.size()+" RECORDS");
        }
        return (stringToReturn);
    }
    /**
     * Gets the contents of the arp cache as a string to be used
     * as a tool tip.
     * @return ARP cache as a html string.
     */
    public String getArpTableToolTipText() {
        // Allocate the tooltip with datal ink layer hearder.
        String stringToReturn = "<html><big><u><b>ARP Table</b></u></big><br>";
        // Append more information to the tool tip.
        for (int i = 0; i < this.arpTable.size(); i++) {
            modelArpTableEntry tempEntry = (modelArpTableEntry)this.arpTable.get(i);
            // Write the ip and mac map to the tool tip.
            stringToReturn += "<B><U>Record "+i+":</B></U><BR>";
            if (tempEntry.getIsLocal()) {
                // Write out the local host details.
                stringToReturn += ("<B>Local Host Details:</B><br>");
                stringToReturn += ("<b>Local IP: </B>"+tempEntry.getIpAddres().getIpAddress()+"<BR>");
                stringToReturn += ("<B>Local MAC: </B>"+tempEntry.getMacAddress().toString()+"<BR>");
            } else {
                // Write the non local host details.
                if (tempEntry.getMacAssigned() == false) {
                    stringToReturn += ("<B>IP Address: </B>"+tempEntry.getIpAddres().getIpAddress()+"<BR>");
                    stringToReturn += ("<B>Mapped MAC: </B>"+"No MAC Address (Use Broadcast: "+tempEntry.getMacAddress().toString()+")<BR>");
                } else {
                    stringToReturn += ("<B>IP Address: </B>"+tempEntry.getIpAddres().getIpAddress()+"<BR>");
                    stringToReturn += ("<B>Mapped MAC: </B>"+tempEntry.getMacAddress().toString()+"<BR>");
                }
            }
        }
        // Append end of HTML tags.
        stringToReturn += "</HTML>";
        return (stringToReturn);
    }
    /**
     * Resets the layer.
     */
    public void resetLayer(){
        // A new list with only the local entry restores the index-0 rule. The cleared flags below
        // stop writeTick from sending anything still held in the PDU fields.
        this.arpTable = new ArrayList();
        // Add our own information to the ARP table.
        modelArpTableEntry localEntry = new modelArpTableEntry(hostIpAddress, hostMacAddress, true);
        this.arpTable.add(localEntry);
        this.arpRequestTimeout = 10;
        this.arpRequestSent = false;
        this.pduPacketWaiting = false;
        this.pduFrameWaiting = false;
        this.arpWaiting = false;
        this.cachedPacket = false;
        setChanged();
        notifyObservers();
    }
}
