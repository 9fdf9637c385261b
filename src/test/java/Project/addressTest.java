/*
 * Checks the address value classes against fixed literal cases: an IP address's class letter, type
 * text and validity, a MAC address's validity and broadcast flag, and a port's range.
 */
package Project;

import static org.junit.Assert.*;

import org.junit.Test;

/*The address rules the Configure window and the software layer rest on.*/
public class addressTest {

	/**
	 * Each assertion uses the IP text as its message, so a failure names the address that broke.
	 */
	private static void assertIp(String ip, char ipClass, String type, boolean valid) {
		ipAddress theAddress = new ipAddress(ip);
		assertEquals(ip, ipClass, theAddress.getIpClass());
		assertEquals(ip, type, theAddress.getAddressType());
		assertEquals(ip, valid, theAddress.getValidIp());
	}

	@Test
	public void ipAddressClassTypeAndValidity() {
		// In these cases a last octet of 1 is expected to be a Router and 0 a Network, and only
		// Host and Router come out valid.
		assertIp("10.1.2.3", 'A', "Host", true);
		assertIp("10.0.0.1", 'A', "Router", true);
		assertIp("10.0.0.0", 'A', "Network", false);
		assertIp("127.0.0.1", 'X', "Loopback", false);
		assertIp("172.16.255.255", 'B', "Broadcast", false);
		assertIp("192.168.1.1", 'C', "Router", true);
		assertIp("224.0.0.5", 'D', "Un-Supported", false);
		assertIp("255.255.255.255", 'X', "Local Broadcast", false);
		assertIp("10.0.0.256", 'X', "Invalid IP", false);
	}

	@Test
	public void macAddressValidity() {
		assertTrue(new macAddress("00-1a-2B:3c-4D:5e").isValid());
		assertTrue(new macAddress("FF-FF-FF-FF-FF-FF").isBroadcast());
		assertFalse(new macAddress("00:11:22:33:44").isValid());
		assertFalse(new macAddress("00:11:22:33:44:GG").isValid());
		assertFalse(new macAddress("00|11|22|33|44|55").isValid());
	}

	@Test
	public void portAddressRange() {
		// Pins the valid range to 1024 through 65535 inclusive, by testing each edge next to its
		// neighbour outside.
		assertFalse(new portAddress(1023).getValidPort());
		assertTrue(new portAddress(1024).getValidPort());
		assertTrue(new portAddress(65535).getValidPort());
		assertFalse(new portAddress(65536).getValidPort());
	}
}
