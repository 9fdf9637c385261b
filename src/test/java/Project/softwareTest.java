package Project;

import static org.junit.Assert.*;

import javax.swing.JLabel;
import org.junit.After;
import org.junit.Test;

/*The software layer: the server's Listen and the client's Send, with their error texts.*/
public class softwareTest {

	@After
	public void closeWindows() {
		simulationDriver.closeWindows();
	}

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
		assertEquals(0, theDriver.host(false).getSoftwareLayer().getState());
		theClient.sendMessage("10.0.0.9", "8080", "hello");
		assertEquals(1, theDriver.host(false).getSoftwareLayer().getState());
	}
}
