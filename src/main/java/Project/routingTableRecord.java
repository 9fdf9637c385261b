package Project;

class routingTableRecord
{
	private ipAddress recordIpAddress;
	private macAddress recordMacAddress;
	private int recordPortAssociation;

	routingTableRecord(ipAddress passedIpAddress, macAddress passedMacAddress, int pasedPortNumber)
	{
		recordIpAddress = passedIpAddress;
		recordMacAddress = passedMacAddress;
		recordPortAssociation = pasedPortNumber;
	}

	public ipAddress getRecordIp()
		/// Returns the ip address associated with this record
	{
		return recordIpAddress;
	}

	public macAddress getRecordMcAddress()
		/// Returns the mac address associated with this record
	{
		return recordMacAddress;
	}

	public int getRecordPort()
		/// Returns the port number associated with this record
	{
		return recordPortAssociation;
	}
}
