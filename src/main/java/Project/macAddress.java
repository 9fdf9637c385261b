package Project;

import java.util.StringTokenizer;

/**
 * This <i>class</i> represents <b>MAC</b> (<b>Media Access</b> Control) value. 
 * Invalid MAC address syntax is marked as not valid.
 */
public class macAddress
{
  private String macAddress;
  private String macAddressDecimal;
  private boolean isValidMac;
  private boolean isBroadcast;
  private int[] decimalMacValues;

  /**
   * Constructor that validates the MAC Address and, when valid,
   * parses its Hexadecimal octets into decimal values.
   */
  public macAddress(String macAddressIn) {
     macAddress = macAddressIn;
     //Initialize mac array...
     decimalMacValues = new int[6];
     isBroadcast = false;

     isValidMac = isMac(macAddress);
     if(isValidMac) {
        decimalMacValues = decimalizeMac(macAddress);
     }
  }

    private boolean isMac(String macAddress1) {
      boolean macMatch;
      if(macAddress1.matches("[fF][fF]([-:][fF][fF]){5}")) {
         //If Broadcast address
         macMatch = true;
         isBroadcast = true;
      }
      else if(macAddress1.matches("[00][00]([-:][00][00]){5}")) {
         //If Null's
         macMatch = true;
         isBroadcast = true;
      }
      else if(macAddress1.matches("[0-9a-fA-F][0-9a-fA-F]([-:][0-9a-fA-F][0-9a-fA-F]){5}")) {
         //If standard MAC
         macMatch = true;
      }
      else {
         //If anything else!
         macMatch = false;
      }
      
      return macMatch;
   }


   private int[] decimalizeMac(String macAddress1) {
      String[] stringMac = new String[6];
      StringTokenizer theTokenizer = new StringTokenizer(macAddress1, "-:");
      stringMac[0] = theTokenizer.nextToken();
      stringMac[1] = theTokenizer.nextToken();
      stringMac[2] = theTokenizer.nextToken();
      stringMac[3] = theTokenizer.nextToken();
      stringMac[4] = theTokenizer.nextToken();
      stringMac[5] = theTokenizer.nextToken();

      int[] intMac = new int[6];
      intMac[0] = Integer.valueOf(stringMac[0], 16);
      intMac[1] = Integer.valueOf(stringMac[1], 16);
      intMac[2] = Integer.valueOf(stringMac[2], 16);
      intMac[3] = Integer.valueOf(stringMac[3], 16);
      intMac[4] = Integer.valueOf(stringMac[4], 16);
      intMac[5] = Integer.valueOf(stringMac[5], 16);


      return intMac;
   }

   /**
    * Simple boolean (<b>true</b> or <b>false</b>) that tests this <i>Class</i> 
    * instance for a <i>valid</i> Media Access Control address.
    * @return boolean <b>true</b> if <i>MAC Address</i> is valid.
    */
   public boolean isValid() {
      return isValidMac;
   }

   /**
    * Tests if this MAC is a Brodcast Address.
    * @return boolean <b>true</b> if Broadcast Address.
    */
   public boolean isBroadcast() {
      return isBroadcast;
   }

   /**
    * Getter that returns this MAC Address instance.
    * @return <i>Hexadecimal</i> value of the MAC Address.
    */
   public String getMacAddress() {
      return macAddress;
   }

   /**
    * An integer array containing 6 octets (bytes) from each section of the MAC Address.
    * <blockquote>
    * <code>
    * <pre>
    * For example:
    *    getDecimalArrayValues()[1]; //Result (2^8, base-10) form octet 1.
    *    getDecimalArrayValues()[3]; //Result (2^8, base-10) form octet 3.
    * </pre>
    * </code>
    * </blockquote>
    * @return returns an integer based octet values of this MAC Address.
    */  
   public int[] getDecimalArrayValues() {
      return decimalMacValues;
   }

   /**
    * Characterizes MAC Address into a Descriptive <i>tool tip</i> form.
    * @return HTML fomatted text with colored text for numerous convenience items.
    */
   public String getToolTipText() {
      String toolTipText =
      "<html><big><u><b>MAC Address</b></u></big><br><b>Hexadecimal Value:</b> "+macAddress+"<br>"+
      "<b>Is Broadcast Address:</b> "+isBroadcast+"<br>";
      if(isValidMac) {
         toolTipText = toolTipText+"<b>Is Valid Address:</b><FONT COLOR=GREEN>YES</FONT></HTML>";
      }
      else {
         toolTipText = toolTipText+"<b>Is Valid Address:</b><FONT COLOR=RED>NO</FONT></HTML>";     
      }

      return toolTipText;
   }

   /**
    * String representation of this <i>Class</i>.
    * Simple returns the instance MAC Address as you supplied.
    * @return Nicely formatted MAC Address Instance
    */
   @Override
   public String toString() {
      return(this.macAddress);
   }

}
