/*
 * Checks TCP sessions end to end in Part 1: several messages in a row, one incoming connection
 * shown per message, and sessions that still close when the server's half-close acknowledgement or
 * full close is lost or damaged. deliverPressingOn peeks at the right-to-left cable each tick and
 * presses a destroy or error button on segments a predicate picks. A late FIN from an earlier
 * session is replayed to check that it does not disturb the next one. The last test works on the
 * sliding windows directly, without any window or controller.
 */
package Project;

import static org.junit.Assert.*;

import java.util.function.Predicate;
import javax.swing.AbstractButton;
import org.junit.After;
import org.junit.Test;

/*The TCP session and transport layer across successive messages and lost close segments.*/
public class sessionTest {

	@After
	public void closeWindows() {
		simulationDriver.closeWindows();
	}

	@Test
	public void eightMessagesInARowArrive() {
		simulationDriver theDriver = new simulationDriver().part(1).hostsListening(4);
		for (int message = 1; message <= 8; message++) {
			theDriver.send("m" + message);
			// Each message starts only after the last one arrived, since arrives waits for the
			// client to be back in state 0.
			assertTrue("message " + message, theDriver.arrives("m" + message, 400));
		}
	}

	@Test
	public void theServerSocketShowsEveryIncomingConnection() {
		simulationDriver theDriver = new simulationDriver().part(1).hostsListening(4);
		modelApplicationLayer theApplication = theDriver.host(true).getApplicationLayer();
		final int[] incoming = {0};
		final boolean[] shown = {false};
		// Counts rising edges: a connection is counted once when the socket text starts showing
		// it, not on every notification while it shows.
		theApplication.addObserver((theModel, arg) -> {
			String theSocketState = ((modelSocket) simulationDriver.field(theApplication, "theSocket")).getStringState();
			boolean showing = theSocketState != null && theSocketState.contains("[INCOMING CONNECTION]");
			incoming[0] += showing && !shown[0] ? 1 : 0;
			shown[0] = showing;
		});
		for (String message : new String[] {"first", "second"}) {
			theDriver.send(message);
			assertTrue(theDriver.arrives(message, 400));
		}
		// Two messages must give two incoming connections, so each message opens its own session.
		assertEquals(2, incoming[0]);
	}

	/*Presses the Part 1 cable's right-to-left button whenever the server puts a segment that the test picks on it, until the
	 * message arrives; returns how often it pressed, or -1 if the message did not arrive.*/
	private static int deliverPressingOn(simulationDriver theDriver, String message, String button, Predicate<pduSegment> thePick) {
		modelCable theCable = (modelCable) simulationDriver.field(theDriver.control, "theCable");
		AbstractButton theButton = (AbstractButton) simulationDriver.field(theDriver.window().getTheCable(), button);
		theDriver.send(message);
		int pressed = 0;
		for (int tick = 0; tick < 1500; tick++) {
			theDriver.control.tick();
			// Only peeks, so the frame keeps travelling unless the button acts on it.
			pdu onCable = theCable.getRightToLeftBusHasData() ? theCable.viewRightToLeftBusPdu() : null;
			// Frames already marked as errors are skipped, so a frame this helper has damaged is
			// not pressed again on later ticks.
			if (onCable instanceof pduFrame && !((pduFrame) onCable).getError() && thePick.test(((pduFrame) onCable).getPacket().getSegment())) {
				theButton.doClick();
				pressed++;
			}
			if (theDriver.host(false).getSoftwareLayer().getState() == 0 && theDriver.host(true).getSoftwareLayer().getMessage().trim().equals(message)) {
				return pressed;
			}
		}
		return -1;
	}

	@Test
	public void aLostHalfCloseAckWithWindowTwoStillEndsTheSession() {
		simulationDriver theDriver = new simulationDriver().part(1).hostsListening(2);
		// Exactly one press must be needed; the next message then checks that the session really
		// ended.
		assertEquals(1, deliverPressingOn(theDriver, "abcdefgh", "theRightDestroyButton",
				theSegment -> "HalfCloseACK".equals(theSegment.getPshData())));
		theDriver.send("next");
		assertTrue(theDriver.arrives("next", 400));
	}

	@Test
	public void aFullCloseDamagedOnEverySendEndsTheSessionAfterTheResends() {
		simulationDriver theDriver = new simulationDriver().part(1).hostsListening(4);
		// The FIN is damaged three times, once on each send, and the session must still end so
		// that the next message gets through.
		assertEquals(3, deliverPressingOn(theDriver, "hello", "theRightErrorButton", theSegment -> theSegment.isFin()));
		theDriver.send("next");
		assertTrue(theDriver.arrives("next", 400));
	}

	@Test(timeout = 60000)
	public void aLateSegmentOfTheLastSessionIsDiscardedWhileTheNextIsNotConnected() {
		simulationDriver theDriver = new simulationDriver().part(1).hostsListening(4);
		modelCable theCable = (modelCable) simulationDriver.field(theDriver.control, "theCable");
		modelTransportLayer theTransport = theDriver.host(false).getTransportLayer();
		final pdu[] lastFullClose = {null};
		// Keeps the latest right-to-left frame whose segment is a FIN, so the first session's full
		// close can be replayed later.
		theCable.addObserver((theModel, arg) -> {
			pdu onCable = theCable.getRightToLeftBusHasData() ? theCable.viewRightToLeftBusPdu() : null;
			lastFullClose[0] = onCable instanceof pduFrame && ((pduFrame) onCable).getPacket().getSegment().isFin() ? onCable : lastFullClose[0];
		});
		theDriver.send("first");
		assertTrue(theDriver.arrives("first", 400));
		theDriver.send("second");
		/*Until the client's transport layer has created the new session (STATUS_CREATING_SESSION_COMPLETE).*/
		while ((Integer) simulationDriver.field(theTransport, "state") != 4) {
			theDriver.control.tick();
		}
		// Replays the old FIN onto the cable before the new session connects; the second message
		// must still arrive.
		theCable.addDataRightToLeftBus(lastFullClose[0]);
		assertTrue(theDriver.arrives("second", 400));
	}

	@Test
	public void theSlidingWindowsKeepTheirSegmentsInPlace() {
		// A transport layer on two unconnected buses, needed only by the windows' constructors.
		modelTransportLayer theTransport = new modelTransportLayer(new modelDataBus(), new modelDataBus(), new modelSessionConfiguration(4, 4, 50, 3));
		/*A pure acknowledgement takes no segment number, so the segment behind it keeps its place until the one carrying that number comes.*/
		modelReceivingSlidingWindow inWindow = new modelReceivingSlidingWindow(4, 1, theTransport);
		pduSegment ack = new pduSegment(0, 1, "test", new portAddress(8080), new portAddress(1024)), first = new pduSegment(0, 1, "test",
				new portAddress(8080), new portAddress(1024)), second = new pduSegment(0, 2, "test", new portAddress(8080), new portAddress(1024));
		ack.setAck(0);
		// The ack and first both carry number 1. Trace: the ack and second (number 2) go in, and
		// removal gives the ack; second then waits until first arrives, and the order comes out as
		// first, second.
		inWindow.recieveSegment(ack);
		inWindow.recieveSegment(second);
		assertSame(ack, inWindow.removeSegment());
		inWindow.recieveSegment(first);
		assertSame(first, inWindow.removeSegment());
		assertSame(second, inWindow.removeSegment());
		/*Resizing the sending window keeps the segment it holds and counts the new space.*/
		modelSendingSlidingWindow outWindow = new modelSendingSlidingWindow(2, 50, 3, theTransport);
		outWindow.sendSegment(first);
		outWindow.setWindowSize(4);
		assertEquals(3, outWindow.getWindowSpace());
		assertSame(first, outWindow.getSegmentEntry(0).getSegment());
	}
}
