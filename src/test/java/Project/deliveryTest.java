/*
 * Runs whole simulations through simulationDriver and checks three things. A message typed at the
 * client reaches the server's software in all four parts. The Automatic button and the Interval
 * slider control the controller's Swing timer. A frame damaged or destroyed on the Part 1 cable is
 * still delivered. Each test builds its own driver and windows, and the @After method disposes
 * every frame so windows do not pile up between tests.
 */
package Project;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.Timer;
import org.junit.After;
import org.junit.Test;

/*Step, Automatic and the Interval slider carry the client's message to the server, and TCP recovers a spoiled or dropped frame.*/
public class deliveryTest {

	@After
	public void closeWindows() {
		simulationDriver.closeWindows();
	}

	/*Returns the first component below the container of the given type (and text, for a button).*/
	private static <T extends Component> T find(Container theContainer, Class<T> type, String text) {
		for (Component theComponent : theContainer.getComponents()) {
			// The cast to AbstractButton happens only when text is given, so a text search must
			// ask for a button type; a null text matches by type alone. The search is depth-first,
			// so a match inside an earlier child wins over a later sibling.
			if (type.isInstance(theComponent) && (text == null || text.equals(((AbstractButton) theComponent).getText()))) {
				return type.cast(theComponent);
			}
			if (theComponent instanceof Container) {
				T found = find((Container) theComponent, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void stepDeliversTheMessageInEveryPart() {
		// Windows are closed at the end of each pass so the next part starts with a fresh driver
		// and main window.
		for (int part = 1; part <= 4; part++) {
			simulationDriver theDriver = new simulationDriver().part(part).hostsListening(4);
			theDriver.send("hello");
			assertTrue("Part " + part, theDriver.arrives("hello", 400));
			simulationDriver.closeWindows();
		}
	}

	@Test
	public void automaticAndTheIntervalSliderDriveTheTimer() throws Exception {
		simulationDriver theDriver = new simulationDriver().part(1).hostsListening(4);
		Timer theTimer = (Timer) simulationDriver.field(theDriver.control, "theTimer");
		// Moving the slider is expected to set the timer's delay directly, here to 250.
		find(theDriver.window().getContentPane(), JSlider.class, null).setValue(250);
		assertEquals(250, theTimer.getDelay());

		AbstractButton theAutomaticButton = find(theDriver.window().getContentPane(), AbstractButton.class, "Automatic");
		theAutomaticButton.doClick();
		assertTrue(theTimer.isRunning());
		// At a 250 millisecond delay, 1.5 seconds of real time lets about six timer ticks run.
		Thread.sleep(1500);
		/*The server's software has ticked on from ON LINE.*/
		assertNotEquals(12, theDriver.host(true).getSoftwareLayer().getState());
		theAutomaticButton.doClick();
		assertFalse(theTimer.isRunning());
	}

	/*Sends a message in Part 1, presses the cable's button while the first frame is on it, and returns whether the message arrived.*/
	private boolean deliverWithFirstFrame(simulationDriver theDriver, String button) {
		theDriver.send("hello");
		modelCable theCable = (modelCable) simulationDriver.field(theDriver.control, "theCable");
		theDriver.stepUntilFrameOn(theCable);
		((AbstractButton) simulationDriver.field(theDriver.window().getTheCable(), button)).doClick();
		// 600 ticks, not the usual 400, leaves room for the resend after the spoiled or lost
		// frame.
		return theDriver.arrives("hello", 600);
	}

	@Test
	public void aDamagedFrameIsDiscardedAndResent() {
		simulationDriver theDriver = new simulationDriver().part(1).hostsListening(4);
		// A one-element array lets the lambda set a flag; |= keeps it true once any notification
		// has shown the frame error comment.
		final boolean[] frameError = {false};
		theDriver.host(true).getDataLinkLayer().addObserver((theModel, arg) ->
				frameError[0] |= "[FRAME ERROR]".equals(((modelDataLinkLayer) theModel).getUpCommentLabel()));
		assertTrue(deliverWithFirstFrame(theDriver, "theLeftErrorButton"));
		assertTrue(frameError[0]);
	}

	@Test
	public void aDestroyedFrameIsResent() {
		simulationDriver theDriver = new simulationDriver().part(1).hostsListening(4);
		assertTrue(deliverWithFirstFrame(theDriver, "theLeftDestroyButton"));
	}

	@Test
	public void viewingOrReadingAnEmptyCableLeavesItEmpty() {
		// A bare cable with no simulation around it: viewing or taking from an empty bus must
		// return null and notify no observer.
		modelCable theCable = new modelCable();
		final int[] changes = {0};
		theCable.addObserver((theModel, arg) -> changes[0]++);
		assertNull(theCable.viewLeftToRightBusPdu());
		assertNull(theCable.viewRightToLeftBusPdu());
		assertFalse(theCable.getLeftToRightBusHasData() || theCable.getRightToLeftBusHasData());
		assertNull(theCable.getLeftToRightBusPdu());
		assertNull(theCable.getRightToLeftBusPdu());
		assertEquals(0, changes[0]);
	}
}
