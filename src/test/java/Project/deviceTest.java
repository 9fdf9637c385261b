/*
 * Checks the device between the hosts in Parts 2 to 4. The hub's view shows the ARP it repeats,
 * the switch floods a broadcast, and the router answers a proxy ARP with its outgoing port's MAC.
 * The router also discards a damaged frame and keeps delivering after a host's MAC changes. Some
 * tests put a PDU straight onto a cable and tick twice; others run a full delivery through
 * simulationDriver.
 */
package Project;

import static org.junit.Assert.*;

import javax.swing.JTextField;
import org.junit.After;
import org.junit.Test;

/*The hub, switch and router between the two hosts.*/
public class deviceTest {

	@After
	public void closeWindows() {
		simulationDriver.closeWindows();
	}

	/*A part whose hosts are configured but off, so that a tick moves only the cables and the device between them.*/
	private static simulationDriver devicePart(int part) {
		simulationDriver theDriver = new simulationDriver().part(part);
		theDriver.configure(false, "10.0.0.5", "00:11:22:33:44:55", 4);
		theDriver.configure(true, part == 4 ? "172.16.0.9" : "10.0.0.9", "00:11:22:33:44:66", 4);
		return theDriver;
	}

	private static modelCable cable(simulationDriver theDriver, boolean isRight) {
		// field throws IllegalArgumentException if the part's controller has no cable field of
		// that name.
		return (modelCable) simulationDriver.field(theDriver.control, isRight ? "theCableRight" : "theCableLeft");
	}

	@Test
	public void theHubShowsThePduItRepeatsFromTheRight() {
		simulationDriver theDriver = new simulationDriver().part(2).hostsListening(4);
		theDriver.send("hello");
		modelHub theHub = (modelHub) simulationDriver.field(theDriver.control, "theHub");
		JTextField rightToLeftField = (JTextField) simulationDriver.field(theDriver.window().getTheHub(), "rightToLeftField");
		int checked = 0;
		// Checks all 100 ticks rather than stopping at the first match; checked must end above
		// zero, so the test fails if no ARP ever passed right to left.
		for (int tick = 0; tick < 100; tick++) {
			theDriver.control.tick();
			if (theHub.getRightToLeftHasData() && theHub.getRightToLeftPdu() instanceof pduArp) {
				assertEquals(((pduArp) theHub.getRightToLeftPdu()).getBinaryValue(), rightToLeftField.getText());
				checked++;
			}
		}
		assertTrue(checked > 0);
	}

	@Test
	public void theSwitchFloodsABroadcastFromTheRightOutOfTheLeft() {
		simulationDriver theDriver = devicePart(3);
		cable(theDriver, true).addDataRightToLeftBus(new pduArp(new macAddress("00:11:22:33:44:66"), new ipAddress("10.0.0.9"), new ipAddress("10.0.0.5")));
		// Two ticks carry the broadcast from the right cable through the switch; it must come out
		// onto the left cable and not back onto the right one.
		theDriver.control.tick();
		theDriver.control.tick();
		assertTrue(cable(theDriver, false).getRightToLeftBusHasData());
		assertFalse(cable(theDriver, true).getLeftToRightBusHasData());
	}

	@Test
	public void theRoutersProxyArpResponseCarriesTheMacOfThePortItLeavesBy() {
		simulationDriver theDriver = devicePart(4);
		modelRouter theRouter = (modelRouter) simulationDriver.field(theDriver.control, "theRouter");
		cable(theDriver, false).addDataLeftToRightBus(new pduArp(new macAddress("00:11:22:33:44:55"), theRouter.getPort0MacAddress(),
				new ipAddress("10.0.0.5"), new ipAddress("172.16.0.9")));
		theDriver.control.tick();
		theDriver.control.tick();
		pduArp theResponse = (pduArp) cable(theDriver, true).viewLeftToRightBusPdu();
		assertEquals(theRouter.getPort1MacAddress().getMacAddress(), theResponse.getSenderMacAddress().getMacAddress());
	}

	@Test
	public void theRouterDiscardsADamagedFrameAndTcpResendsIt() {
		simulationDriver theDriver = new simulationDriver().part(4).hostsListening(4);
		modelRouter theRouter = (modelRouter) simulationDriver.field(theDriver.control, "theRouter");
		final boolean[] discarded = {false};
		theRouter.addObserver((theModel, arg) -> discarded[0] |= "[FRAME ERROR, DISCARD]".equals(theRouter.getLeftToRightDataLinkAction()));
		theDriver.send("hello");
		modelCable theCable = cable(theDriver, false);
		theDriver.stepUntilFrameOn(theCable);
		// The frame is damaged on the left cable, so the router meets the error before the server
		// does; the observer records whether it discarded the frame.
		theCable.errorLeftToRightPdu();
		assertTrue(theDriver.arrives("hello", 600));
		assertTrue(discarded[0]);
	}

	@Test
	public void theRouterFollowsAHostReconfiguredWithANewMac() {
		simulationDriver theDriver = new simulationDriver().part(4).hostsListening(4);
		theDriver.send("hello");
		assertTrue(theDriver.arrives("hello", 400));
		// The client is switched off, given a new MAC and switched on again, and the second
		// message must still arrive.
		theDriver.control.setHostOn(false, false);
		theDriver.configure(false, "10.0.0.5", "00:11:22:33:44:77", 4);
		theDriver.control.setHostOn(false, true);
		theDriver.send("again");
		assertTrue(theDriver.arrives("again", 600));
	}
}
