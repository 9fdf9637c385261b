package Project;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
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
			// Skips broadcast packets and repeats, since the observer fires several times for one
			// packet.
			if (thePacket != null && !thePacket.getDestinationIpAddress().getIpAddress().equals("255.255.255.255")
					&& (packetNumbers.isEmpty() || packetNumbers.get(packetNumbers.size() - 1) != thePacket.getPacketNumber())) {
				packetNumbers.add(thePacket.getPacketNumber());
			}
		});
		theDriver.send("hello");
		assertTrue(theDriver.arrives("hello", 400));
		// The session takes more than two packets, and their numbers must run 1, 2, 3 with no gap
		// or repeat.
		assertTrue(packetNumbers.size() > 2);
		for (int i = 0; i < packetNumbers.size(); i++) {
			// Boxed so assertEquals compares two Integers.
			assertEquals((Integer) (i + 1), packetNumbers.get(i));
		}
	}

	@Test
	public void theArpRequestStopsWaitingWhenItsResponseComes() {
		simulationDriver theDriver = new simulationDriver().part(1).hostsListening(4);
		final List<String> timeouts = new ArrayList<String>();
		for (boolean isServer : new boolean[] {false, true}) {
			theDriver.host(isServer).getDataLinkLayer().addObserver((theModel, arg) -> {
				// Any "[REQUEST TIMEOUT]" means a request kept waiting after its response; the
				// entry names which host.
				if ("[REQUEST TIMEOUT]".equals(((modelDataLinkLayer) theModel).getDownCommentLabel())) {
					timeouts.add(isServer ? "server" : "client");
				}
			});
		}
		theDriver.send("hello");
		assertTrue(theDriver.arrives("hello", 400));
		// Compared with an empty list, so a failure shows which hosts timed out.
		assertEquals(new ArrayList<String>(), timeouts);
	}

	/*A packet from the source's port 1024 to the destination's port, numbered as given.*/
	private static pduPacket packet(String source, String destination, int destinationPort, int number) {
		// The segment and the packet take the same number.
		return new pduPacket(new ipAddress(source), new ipAddress(destination), new pduSegment(0, number, "test", new portAddress(1024), new portAddress(destinationPort)), number, 20);
	}

	@Test
	public void aBusKeepsItsDataWhileAPduIsStillQueued() {
		modelDataBus theBus = new modelDataBus();
		pduPacket first = packet("10.0.0.5", "10.0.0.9", 8080, 1), second = packet("10.0.0.5", "10.0.0.9", 8080, 2);
		// Each direction is its own queue in arrival order; the same PDUs in both show they do not
		// share one.
		theBus.addDataUpBus(first);
		theBus.addDataUpBus(second);
		theBus.addDataDownBus(first);
		theBus.addDataDownBus(second);
		assertSame(first, theBus.getUpBusPdu());
		assertSame(first, theBus.getDownBusPdu());
		// With the first PDU taken from each queue, the queued second keeps both flags true.
		assertTrue(theBus.getUpBusHasData() && theBus.getdownBusHasData());
		assertSame(second, theBus.getUpBusPdu());
	}

	/*Ticks the data link layer of 10.0.0.5 once for each entry, with the PDU that the cable and the network layer hand it in that
	 * tick, and returns what it hands to the physical layer.*/
	private static List<String> dataLinkSends(pdu[] fromCable, pdu[] fromNetwork) {
		modelDataBus networkBus = new modelDataBus(), physicalBus = new modelDataBus();
		modelDataLinkLayer theDataLink = new modelDataLinkLayer(networkBus, physicalBus, new macAddress("00:11:22:33:44:55"), new ipAddress("10.0.0.5"));
		List<String> sent = new ArrayList<String>();
		for (int tick = 0; tick < fromCable.length; tick++) {
			// A null entry means that side hands nothing over in that tick.
			if (fromCable[tick] != null) {
				physicalBus.addDataUpBus(fromCable[tick]);
			}
			if (fromNetwork[tick] != null) {
				networkBus.addDataDownBus(fromNetwork[tick]);
			}
			// Read runs before write in every tick, as in the program's tick.
			theDataLink.readTick();
			theDataLink.writeTick();
			// Drains everything sent in the tick, so two sends in one tick are both recorded in
			// order.
			while (physicalBus.getdownBusHasData()) {
				pdu theSent = physicalBus.getDownBusPdu();
				sent.add(theSent instanceof pduFrame ? "frame " + ((pduFrame) theSent).getPacket().getPacketNumber()
						: (((pduArp) theSent).isArpRequest() ? "request " : "response ") + ((pduArp) theSent).getDestinationIpAddress().getIpAddress());
			}
		}
		return sent;
	}

	@Test
	public void theDataLinkSendsEachArpAndFrameItIsHanded() {
		pduArp requestFromServer = new pduArp(new macAddress("00:11:22:33:44:66"), new ipAddress("10.0.0.9"), new ipAddress("10.0.0.5"));
		/*A packet for an unknown MAC in the tick that an ARP request for this host arrives.*/
		assertEquals(Arrays.asList("response 10.0.0.9", "request 10.0.0.7"),
				dataLinkSends(new pdu[] {requestFromServer, null}, new pdu[] {packet("10.0.0.5", "10.0.0.7", 8080, 1), null}));
		/*The next packet, for a known or an unknown MAC, while the frame of the first still waits behind the ARP response.*/
		assertEquals(Arrays.asList("response 10.0.0.9", "frame 1", "frame 2"), dataLinkSends(new pdu[] {requestFromServer, null, null},
				new pdu[] {packet("10.0.0.5", "10.0.0.9", 8080, 1), packet("10.0.0.5", "10.0.0.9", 8080, 2), null}));
		// A known destination gives "frame 1" and an unknown one a "request", each in the order
		// handed over.
		assertEquals(Arrays.asList("response 10.0.0.9", "frame 1", "request 10.0.0.7"), dataLinkSends(new pdu[] {requestFromServer, null, null},
				new pdu[] {packet("10.0.0.5", "10.0.0.9", 8080, 1), packet("10.0.0.5", "10.0.0.7", 8080, 2), null}));
	}

	@Test
	public void theNetworkLayerPassesUpEachSegmentItIsHanded() {
		modelDataBus transportBus = new modelDataBus(), dataLinkBus = new modelDataBus();
		modelNetworkLayer theNetwork = new modelNetworkLayer(transportBus, dataLinkBus, new ipAddress("10.0.0.5"));
		/*A session on port 1024 registers this host's own IP, so its segment stays local; in the same tick a packet for this host
		 * and a broadcast arrive.*/
		transportBus.addDataDownBus(new pduSegment(new portAddress(1024), new ipAddress("10.0.0.5")));
		// This tick registers port 1024's session before the packets come.
		theNetwork.readTick();
		theNetwork.writeTick();
		pduPacket local = packet("10.0.0.5", "10.0.0.5", 8080, 1), forThisHost = packet("10.0.0.9", "10.0.0.5", 8080, 2),
				broadcast = packet("10.0.0.7", "10.255.255.255", 8081, 3);
		transportBus.addDataDownBus(local.getSegment());
		dataLinkBus.addDataUpBus(forThisHost);
		dataLinkBus.addDataUpBus(broadcast);
		List<pdu> passedUp = new ArrayList<pdu>();
		// Within three ticks all three segments pass up in the order they came, the local one
		// first.
		for (int tick = 0; tick < 3; tick++) {
			theNetwork.readTick();
			theNetwork.writeTick();
			while (transportBus.getUpBusHasData()) {
				passedUp.add(transportBus.getUpBusPdu());
			}
		}
		assertEquals(Arrays.asList(local.getSegment(), forThisHost.getSegment(), broadcast.getSegment()), passedUp);
		/*The broadcast taught the layer where its sender is.*/
		transportBus.addDataDownBus(new pduSegment(0, 4, "test", new portAddress(8081), new portAddress(1024)));
		theNetwork.readTick();
		theNetwork.writeTick();
		assertEquals("10.0.0.7", ((pduPacket) dataLinkBus.getDownBusPdu()).getDestinationIpAddress().getIpAddress());
	}
}
