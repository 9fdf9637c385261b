package Project;

class switchPortRecord
{
	private macAddress recordMacAddress;
	private int recordPortAssociation;

	switchPortRecord(macAddress passedMacAddress, int pasedPortNumber)
	{
		recordMacAddress = passedMacAddress;
		recordPortAssociation = pasedPortNumber;
	}

	public macAddress getRecordMac()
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
