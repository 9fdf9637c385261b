package Project;

import java.util.StringTokenizer;

/**
 * This <i>class</i> represents <b>IP Address</b> value. 
 * Invalid IP address syntax is marked as an "Invalid IP" of class X.
 * Class also contains IP Address <b>Class</b> details.
 */
public class ipAddress
{
  private String ipAddress;
  private String addressType;
  /**
   * One of A, B, C, D, E or X. X marks bad syntax as well as the This Host, Loopback and Local
   * Broadcast addresses.
   */
  private char addressClass;
  private boolean isValidIp;
  private int[] decimalIpValues = new int[4];
  private String[] binaryIpValues = new String[4];
  private String hexidecimalIpValues;

  /**
   * Constructor that validates the IP address String with a <b>RegEx</b> pattern
   * and classifies it.
   * @param suppliedIpAddressIn IP Address in Formatted String.
   */
  public ipAddress(String suppliedIpAddressIn) {

    ipAddress = suppliedIpAddressIn;
    boolean isValidIpSyntax = isIpSyntax(ipAddress);
    if (isValidIpSyntax) {
      decimalIpValues = decimalizeIp(ipAddress);
      binaryIpValues = binaryizeIp(decimalIpValues);
      hexidecimalIpValues = hexitizeIp(decimalIpValues);
      networkClass(binaryIpValues);
    }
    else { //If IP is not syntactically correct...
      // On this path hexidecimalIpValues stays null. Decimal and binary forms are still built so
      // getToolTipText can show them. Octets outside 0 to 255 do not come out as 8 binary digits.
      addressClass = 'X';
      addressType = "Invalid IP";
      decimalIpValues = decimalizeIp(ipAddress);
      binaryIpValues = binaryizeIp(decimalIpValues);
      isValidIp = false;
    }
  }


  private boolean isIpSyntax(String ipAddressIn) {
       boolean ipMatch = ipAddressIn.matches("(0){0,}([1-9]|[1-9][0-9]|1[0-9][0-9]|2[0-4][0-9]|25[0-5])([.](0){0,}([0-9]|[1-9][0-9]|1[0-9][0-9]|2[0-4][0-9]|25[0-5])){3}")
               || ipAddressIn.matches("(0)+([.](0)+){3}"); //or the This Host address 0.0.0.0
       return ipMatch;
    }

   private int[] decimalizeIp(String stringIp) {
      int[] intIp = new int[4];
      try {
          // StringTokenizer skips empty tokens, so "1..2.3" gives only three. The fourth nextToken
          // then throws, octets parsed before the failure keep their values and the rest stay 0.
          // Tokens past the fourth are ignored.
          StringTokenizer theTokenizer = new StringTokenizer(stringIp, ".");

          intIp[0] = Integer.parseInt(theTokenizer.nextToken());
          intIp[1] = Integer.parseInt(theTokenizer.nextToken());
          intIp[2] = Integer.parseInt(theTokenizer.nextToken());
          intIp[3] = Integer.parseInt(theTokenizer.nextToken());
      }
      catch (Exception exceptionIn) {
          //Unparsable octets are left as 0
      }

      return intIp;
   }


   private String[] binaryizeIp(int[] decimalIp) {
      String[] binaryIpValues = new String[4];
   
      for(int i=0; i<4; i++) {
         int decimalOctet = decimalIp[i]; 
         // toBinaryString drops leading zeros, so the octet is padded to 8 digits: 5 -> "101" ->
         // "00000101". When there are already 8 or more digits, appendAmount is zero or negative
         // and nothing is added.
         String binaryOctet = Integer.toBinaryString(decimalOctet);
         int binaryLength = binaryOctet.length();
         int appendAmount = 8 - binaryLength;
         String binaryWithZeros = new String(binaryOctet);
         for(int j=0; j<appendAmount; j++) {
            binaryWithZeros = "0" + binaryWithZeros;
         }

         binaryIpValues[i] = binaryWithZeros;
      }

      return binaryIpValues;
   }

   private String hexitizeIp(int[] decimalIp) {
   		String octet1Hex = new String(Integer.toHexString(0x100 | decimalIp[0]).substring(1).toUpperCase());
 		String octet2Hex = new String(Integer.toHexString(0x100 | decimalIp[1]).substring(1).toUpperCase());
   		String octet3Hex = new String(Integer.toHexString(0x100 | decimalIp[2]).substring(1).toUpperCase());
   		String octet4Hex = new String(Integer.toHexString(0x100 | decimalIp[3]).substring(1).toUpperCase());

   		return octet1Hex + octet2Hex + octet3Hex + octet4Hex;
   }
 
    private void networkClass(String[] binaryIp) {
      //Get the network class
      if(binaryIp[0].charAt(0)=='0') {
         /*IP Address Class A*/
         //Test for "This Host" 00000000.00000000.00000000.00000000
         if(binaryIp[0].equals("00000000") && binaryIp[1].equals("00000000") && binaryIp[2].equals("00000000") && binaryIp[3].equals("00000000")) {
            addressClass='X';
            addressType="This Host IP";
            isValidIp = false;
         }
         //Test for "Loopback" 01111111.xxxxxxxx.xxxxxxxx.xxxxxxxx
         else if(binaryIp[0].equals("01111111")) {
            addressClass='X';
            addressType="Loopback";
            isValidIp = false;
         }
         //Test for Network 
         else if(binaryIp[1].equals("00000000") && binaryIp[2].equals("00000000") && binaryIp[3].equals("00000000")) {
            addressClass='A';
            addressType="Network";
            isValidIp = false;
         }
         //Test for Broadcast [0xxxxxxx.11111111.11111111.11111111]
         else if(binaryIp[1].equals("11111111") && binaryIp[2].equals("11111111") && binaryIp[3].equals("11111111")) {
            addressClass='A';
            addressType="Broadcast";
            isValidIp = false;
         }
         //Test for Router 
         else if(binaryIp[1].equals("00000000") && binaryIp[2].equals("00000000") && binaryIp[3].equals("00000001")) {
            addressClass='A';
            addressType="Router";
            isValidIp = true;
         }
         //Must be a simple Host 
         else {
            addressClass='A';
            addressType="Host";
            isValidIp = true;
         }
      }
      else if(binaryIp[0].charAt(1)=='0') {
         /*IP Address Class B*/
         //Test for "Network" 10xxxxxx.xxxxxxxx.00000000.00000000
         if(binaryIp[2].equals("00000000") && binaryIp[3].equals("00000000")) {
            addressClass='B';
            addressType="Network";
            isValidIp = false;
         }
         //Test for Broadcast [10xxxxxx.xxxxxxxx.11111111.11111111]
         else if(binaryIp[2].equals("11111111") && binaryIp[3].equals("11111111")) {
            addressClass='B';
            addressType="Broadcast";
            isValidIp = false;
         }
         //Test for Router 
         else if(binaryIp[2].equals("00000000") && binaryIp[3].equals("00000001")) {
            addressClass='B';
            addressType="Router";
            isValidIp = true;
         }
         //Must be a simple Host 
         else {
            addressClass='B';
            addressType="Host";
            isValidIp = true;
         }        
      }
      else if(binaryIp[0].charAt(2)=='0') {
         /*IP Address Class C*/
         //Test for "Network" 110xxxxx.xxxxxxxx.xxxxxxxx.00000000
         if(binaryIp[3].equals("00000000")) {
            addressClass='C';
            addressType="Network";
            isValidIp = false;
         }
         //Test for Broadcast [110xxxxx.xxxxxxxx.xxxxxxxx.11111111]
         else if(binaryIp[3].equals("11111111")) {
            addressClass='C';
            addressType="Broadcast";
            isValidIp = false;
         }
         //Test for Router 
         else if(binaryIp[3].equals("00000001")) {
            addressClass='C';
            addressType="Router";
            isValidIp = true;
         }
         //Must be a simple Host 
         else {
            addressClass='C';
            addressType="Host";
            isValidIp = true;
         }   
      }
      else if(binaryIp[0].charAt(3)=='0') { //Class D (Multicast)
         addressClass = 'D';
         addressType = "Un-Supported";
         isValidIp = false;
      }
      else if(binaryIp[0].equals("11111111") && binaryIp[1].equals("11111111") && binaryIp[2].equals("11111111") && binaryIp[3].equals("11111111")) {
         //Local Broadcast 255.255.255.255
         addressClass = 'X';
         // An octet of 255 begins with 1111, so this all-ones address gets past the D test and is
         // caught here rather than falling to class E.
         addressType = "Local Broadcast";
         isValidIp = false;
      }
      else {
         addressType = "Un-Supported";
         addressClass = 'E';
         isValidIp = false;
      }
   }
   //GETTER METHODS...
   /*********************************************************************/

   /**
    * Method that will return true IF the Instance is a Valid Host IP [Address] 
    * @return boolean <b>true</b> if IP is Valid Host.
    */
   public boolean getValidIp() {
      return isValidIp;
   }

   /**
    * Getter that returns this IP Address instance.
    * @return <i>decimal</i> value of the IP Address.
    */
   public String getIpAddress() {
   	  return ipAddress;
   }

   /**
    * The <i>Class</i> of this IP Address.
    * @return One of the following <i>Network Classes</i>: A, B, C, D, E, X.
    */
   public char getIpClass() {
   	  return addressClass;
   }

   /**
    * A textual description of the supplied IP Address.
    * @return the <i>Type</i> of IP this is, for example; <i>Host</i> or <i>Broadcast</i>.
    */
   public String getAddressType() {
   	  return addressType;
   }

   /**
    * A string version of the entire (4 Octetes) binary value of this IP Address.
    * @return <i>Binary value</i> of this IP Address.
    */
   public String getBinaryAddressValue() {
   		String returnString = binaryIpValues[0]+"."+binaryIpValues[1]+"."+binaryIpValues[2]+"."+binaryIpValues[3];
   		return returnString;
   }


   /**
    * An interger array containing 4 octets (bytes) from each section of the IP Address.
    * <blockquote>
    * <code>
    * <pre>
    * For example:
    *    getDecimalIpValues()[1]; //Result (2^8, base-10) form octet 1.
    *    getDecimalIpValues()[3]; //Result (2^8, base-10) form octet 3.
    * </pre>
    * </code>
    * </blockquote>
    * @return returns an integer based octet values of this IP Address.
    */   
   public int[] getDecimalIpValues() {
   	  // Returns the field itself, so changes made through the array alter this instance.
   	  return decimalIpValues;
   }

   /**
    * A string array containing 4 octets (bytes) from each section of the IP Address.
    * <blockquote>
    * <code>
    * <pre>
    * For example:
    *    getBinaryIpValues()[0]; //Result (0|1x8, base-2) form octet 0.
    *    getBinaryIpValues()[2]; //Result (0|1x8, base-2) form octet 2.
    * </pre>
    * </code>
    * </blockquote>
    * @return returns an String based octet values of this IP Address.
    */
   public String[] getBinaryIpValues() {
   	  // Returns the field itself, so changes made through the array alter this instance.
   	  return binaryIpValues;
   }

   /**
    * Tests to see if this IP Address represents a Broadcast Address.
    * @return <b>true</b> if <i>Broadcast IP</i>; Otherwise <b>false</b>.
    */
   public boolean getIsBroadcast() {
   	  // This is an exact match, so a "Local Broadcast" address returns false here.
   	  if(addressType.compareTo("Broadcast")==0) {
         return true;
      }
      else {
   	     return false;
      }
   }

   /**
    * Tests to see if this IP Address represents a Loopback Address.
    * @return <b>true</b> if <i>Loopback IP</i>; Otherwise <b>false</b>.
    */
   public boolean getIsLoopback() {
   	  if(addressType.compareTo("Loopback")==0) {
         return true;
      }
      else {
   	     return false;
      }
   }

   /**
    * Tests to see if this IP Address represents a This Host [0]'s Address.
    * @return <b>true</b> if <i>Host 0 IP</i>; Otherwise <b>false</b>.
    */
   public boolean getIsHost0() {
   	  if(addressType.compareTo("This Host IP")==0) {
		return true;
	  }
	  else {
   	    return false;
	  }	
   }


   /**
    * String representation of this <i>Class</i>.
    * Simple returns the instance IP Address as you supplied.
    * @return Nicely formatted IP Address Instance
    */
   @Override
   public String toString() {
   		return(ipAddress);
   }

   /**
    * Characterizes IP Address into a Descriptive <i>tool tip</i> form.
    * @return HTML fomatted text with colored text for numerous convenience items.
    */
   public String getToolTipText() {
   	    
        // Classes D, E and X leave this layout empty and show every binary octet in red.
        String networkClassLayout = "";
        if(addressClass == 'A') {
         networkClassLayout = "[ <font COLOR=BLUE>N</font><b>.</b><font COLOR=PURPLE>H</font><b>.</b><font COLOR=PURPLE>H</font><b>.</b><font COLOR=PURPLE>H</font> ]";
        }
        else if(addressClass == 'B') {
         networkClassLayout = "[ <font COLOR=BLUE>N</font><b>.</b><font COLOR=BLUE>N</font><b>.</b><font COLOR=PURPLE>H</font><b>.</b><font COLOR=PURPLE>H</font> ]";
        }
        else if(addressClass == 'C') {
         networkClassLayout = "[ <font COLOR=BLUE>N</font><b>.</b><font COLOR=BLUE>N</font><b>.</b><font COLOR=BLUE>N</font><b>.</b><font COLOR=PURPLE>H</font> ]";
        }
        
        String binaryLayout = "";
        if(addressClass == 'A') {
         binaryLayout = "[ <font COLOR=BLUE>"+binaryIpValues[0]+"</font><b>.</b><font COLOR=PURPLE>"+binaryIpValues[1]+"</font><b>.</b><font COLOR=PURPLE>"+binaryIpValues[2]+"</font><b>.</b><font COLOR=PURPLE>"+binaryIpValues[3]+"</font> ]";
        }
        else if(addressClass == 'B') {
         binaryLayout = "[ <font COLOR=BLUE>"+binaryIpValues[0]+"</font><b>.</b><font COLOR=BLUE>"+binaryIpValues[1]+"</font><b>.</b><font COLOR=PURPLE>"+binaryIpValues[2]+"</font><b>.</b><font COLOR=PURPLE>"+binaryIpValues[3]+"</font> ]";
        }
        else if(addressClass == 'C') {
         binaryLayout = "[ <font COLOR=BLUE>"+binaryIpValues[0]+"</font><b>.</b><font COLOR=BLUE>"+binaryIpValues[1]+"</font><b>.</b><font COLOR=BLUE>"+binaryIpValues[2]+"</font><b>.</b><font COLOR=PURPLE>"+binaryIpValues[3]+"</font> ]";
        }
        else {
         binaryLayout = "[ <font COLOR=RED>"+binaryIpValues[0]+"</font><b>.</b><font COLOR=RED>"+binaryIpValues[1]+"</font><b>.</b><font COLOR=RED>"+binaryIpValues[2]+"</font><b>.</b><font COLOR=RED>"+binaryIpValues[3]+"</font> ]";
        }
  
   		
   		String toolTipText = 
   		"<html><big><u><b>IP Address</b></u></big><br><b>Decimal Value:</b> "+ipAddress+"<br>"+
   		"<b>Address Class:</b> "+addressClass+" "+networkClassLayout+"<br>"+
   		"<b>Binary Value:</b> "+binaryLayout+"<br>"+
   		"<b>Address Type:</b> "+addressType+"<br>";
   		if(isValidIp) {
   			toolTipText = toolTipText+"<b>Is Valid Address:</b><FONT COLOR=GREEN>YES</FONT></html>";
   		}
   		else {
   			toolTipText = toolTipText+"<b>Is Valid Address:</b><FONT COLOR=RED>NO</FONT></html>";   		
   		}
   		
   		return toolTipText;
   }

   /**
    * Builds the ".1" address on this IP's network.
    * @return the derived IP Address, or <b>null</b> if this IP is not valid.
    */
   public ipAddress getNetworkAddressOfThis() {
   		if(this.isValidIp) {
   			String theIpString = "";
   			int octet1=0, octet2=0, octet3=0;
   			octet1 = decimalIpValues[0];
   			octet2 = decimalIpValues[1];
   			octet3 = decimalIpValues[2];
 
   			//Class A
   			if(addressClass == 'A') {
   				theIpString = ""+octet1+".0.0.1";
   			}
   			//Class B
   			else if(addressClass == 'B') {
   				theIpString = ""+octet1+"."+octet2+".0.1";
   			}
   			//Class C
   			else if(addressClass == 'C') {
   				theIpString = ""+octet1+"."+octet2+"."+octet3+".1";
   			}

   			ipAddress networkAddress = new ipAddress(theIpString);
   			return networkAddress;
   		}
   		else {
   			return null;
   		}
   }


}
