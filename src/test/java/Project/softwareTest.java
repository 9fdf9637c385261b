/*
 * Checks the software layer view's input checks and state changes. Listen must refuse a low port
 * and accept 8080. Send must refuse a bad IP, port or empty message and start on good input. Enter
 * in the message field must not resend while a message is being sent. Error texts are read from
 * the view's private error label, and states from the host's software model.
 */
package Project;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import org.junit.After;
import org.junit.Test;

/*The software layer: the server's Listen and the client's Send, with their error texts.*/
public class softwareTest {

	@After
	public void closeWindows() {
		simulationDriver.closeWindows();
	}

	/**
	 * Callers check the text with contains, so extra wording around the error is allowed.
	 */
	private static String error(viewSoftwareLayer theSoftware) {
		return ((JLabel) simulationDriver.field(theSoftware, "errorLabel")).getText();
	}

	@Test
	public void listenAndSendRefuseInvalidInputAndStartOnValidInput() {
		simulationDriver theDriver = new simulationDriver().part(1);
		theDriver.configure(false, "10.0.0.5", "00:11:22:33:44:55", 4);
		theDriver.configure(true, "10.0.0.9", "00:11:22:33:44:66", 4);
		theDriver.control.setHostOn(false, true);
		theDriver.control.setHostOn(true, true);
		viewSoftwareLayer theServer = theDriver.window().getServerPanel().getSoftwareLayer();
		viewSoftwareLayer theClient = theDriver.window().getClientPanel().getSoftwareLayer();

		// Port 80 is below 1024, the lowest port that portAddress accepts in the address tests.
		theServer.listenToPort("80");
		assertTrue(error(theServer).contains("Port Invalid"));
		theServer.listenToPort("8080");
		assertEquals(12, theDriver.host(true).getSoftwareLayer().getState());

		theClient.sendMessage("10.0.0.256", "8080", "hello");
		assertTrue(error(theClient).contains("IP Address Invalid"));
		theClient.sendMessage("10.0.0.9", "port", "hello");
		assertTrue(error(theClient).contains("Port Invalid"));
		theClient.sendMessage("10.0.0.9", "8080", "");
		assertTrue(error(theClient).contains("Message Invalid"));
		// None of the three refused sends may start the client: it stays in state 0 until the
		// valid send moves it to 1.
		assertEquals(0, theDriver.host(false).getSoftwareLayer().getState());
		theClient.sendMessage("10.0.0.9", "8080", "hello");
		assertEquals(1, theDriver.host(false).getSoftwareLayer().getState());
	}

	@Test
	public void enterInTheMessageFieldDoesNotSendAgainWhileTheMessageIsSent() throws Exception {
		simulationDriver theDriver = new simulationDriver().part(1).hostsListening(4);
		viewSoftwareLayer theClient = theDriver.window().getClientPanel().getSoftwareLayer();
		JTextField messageField = (JTextField) simulationDriver.field(theClient, "messageField");
		/*The user types the server's IP, its port and the message, and presses Send.*/
		((JTextField) simulationDriver.field(theClient, "targetIpField")).setText("10.0.0.9");
		((JTextField) simulationDriver.field(theClient, "targetPortField")).setText("8080");
		messageField.setText("hello");
		((AbstractButton) simulationDriver.field(theClient, "applyButton")).doClick();
		// Ticks past state 1, so Enter is pressed while the message is being sent, not at its
		// start.
		while (theDriver.host(false).getSoftwareLayer().getState() == 1) {
			theDriver.control.tick();
		}
		int sendingState = theDriver.host(false).getSoftwareLayer().getState();
		theDriver.window().toFront();
		messageField.requestFocusInWindow();
		// Focus changes arrive asynchronously, so the test waits up to 50 × 100 ms, five seconds,
		// for the field to own focus.
		for (int wait = 0; wait < 50 && !messageField.isFocusOwner(); wait++) {
			Thread.sleep(100);
		}
		assertTrue(messageField.isFocusOwner());
		// Calls the field's key listeners directly with an Enter press instead of posting a real
		// key event.
		for (KeyListener theListener : messageField.getKeyListeners()) {
			theListener.keyPressed(new KeyEvent(messageField, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
		}
		// Enter must leave the sending state unchanged, and the first message must still arrive.
		assertEquals(sendingState, theDriver.host(false).getSoftwareLayer().getState());
		assertTrue(theDriver.arrives("hello", 400));
	}
}
