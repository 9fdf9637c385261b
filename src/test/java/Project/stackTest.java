package Project;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;

/*The rules of the network and data link layers that a delivery rests on.*/
public class stackTest {

	@After
	public void closeWindows() {
		simulationDriver.closeWindows();
	}

	@Test
	public void eachPacketOfASessionTakesTheNextNumber() {
		simulationDriver theDriver = new simulationDriver().part(1).hostsListening(4);
		List<Integer> packetNumbers = new ArrayList<Integer>();
		theDriver.host(false).getNetworkLayer().addObserver((theModel, arg) -> {
			pduPacket thePacket = ((modelNetworkLayer) theModel).getPacketToSend();
			if (thePacket != null && !thePacket.getDestinationIpAddress().getIpAddress().equals("255.255.255.255")
					&& (packetNumbers.isEmpty() || packetNumbers.get(packetNumbers.size() - 1) != thePacket.getPacketNumber())) {
				packetNumbers.add(thePacket.getPacketNumber());
			}
		});
		theDriver.send("hello");
		assertTrue(theDriver.arrives("hello", 400));
		assertTrue(packetNumbers.size() > 2);
		for (int i = 0; i < packetNumbers.size(); i++) {
			assertEquals((Integer) (i + 1), packetNumbers.get(i));
		}
	}

	@Test
	public void theArpRequestStopsWaitingWhenItsResponseComes() {
		simulationDriver theDriver = new simulationDriver().part(1).hostsListening(4);
		final List<String> timeouts = new ArrayList<String>();
		for (boolean isServer : new boolean[] {false, true}) {
			theDriver.host(isServer).getDataLinkLayer().addObserver((theModel, arg) -> {
				if ("[REQUEST TIMEOUT]".equals(((modelDataLinkLayer) theModel).getDownCommentLabel())) {
					timeouts.add(isServer ? "server" : "client");
				}
			});
		}
		theDriver.send("hello");
		assertTrue(theDriver.arrives("hello", 400));
		assertEquals(new ArrayList<String>(), timeouts);
	}
}
