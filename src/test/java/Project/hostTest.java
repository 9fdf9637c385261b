/*
 * Drives the host menus and the Configure window by clicking their private buttons, found by
 * reflection, as a user would. The tests check that Apply creates a host with the typed IP, MAC
 * and window size. Apply must refuse an address the other host already holds and, in Part 4, a
 * router address. Host On must start the host and Host Off must reset it. JUnit makes a new
 * instance, and so a new driver, for each test.
 */
package Project;

import static org.junit.Assert.*;

import java.awt.Frame;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import org.junit.After;
import org.junit.Test;

/*The Client and Server menus: Configure (IP, MAC, Advanced) and Host On / Host Off.*/
public class hostTest {
	private final simulationDriver theDriver = new simulationDriver();

	@After
	public void closeWindows() {
		simulationDriver.closeWindows();
	}

	/**
	 * Looks the button up by field name, so renaming a view's field makes field throw
	 * IllegalArgumentException.
	 */
	private void click(Object owner, String button) {
		((AbstractButton) simulationDriver.field(owner, button)).doClick();
	}

	/*Opens the host's Configure window from its menu, as a user does.*/
	private viewConfigureHostWindow openConfigure(boolean isServer) {
		click(theDriver.window(), isServer ? "serverConfiguration" : "clientConfiguration");
		// The menu creates the window without returning it, so it is found among all frames;
		// windows disposed by earlier tests are not showing and are skipped.
		for (Frame theFrame : Frame.getFrames()) {
			if (theFrame instanceof viewConfigureHostWindow && theFrame.isShowing()) {
				return (viewConfigureHostWindow) theFrame;
			}
		}
		throw new AssertionError("no Configure window");
	}

	/*Types and sets the IP and MAC, then presses Apply; returns the window's title text.*/
	private String apply(viewConfigureHostWindow theWindow, String ip, String mac) {
		((JTextField) simulationDriver.field(theWindow, "theIpAddressInputField")).setText(ip);
		click(theWindow, "setIpButton");
		((JTextField) simulationDriver.field(theWindow, "theMacAddressInputField")).setText(mac);
		click(theWindow, "setMacButton");
		click(theWindow, "applyButton");
		// The title label is returned because refusals are reported there, as the in-use checks
		// below show.
		return ((JLabel) simulationDriver.field(theWindow, "theTitleLabel")).getText();
	}

	@Test
	public void configureCreatesTheHostAndRefusesTheOtherHostsAddresses() {
		theDriver.part(1);
		viewConfigureHostWindow theWindow = openConfigure(false);
		// Opens the Advanced settings; the window size set to 2 there must reach the client's
		// session configuration.
		click(theWindow, "advancedButton");
		((JSlider) simulationDriver.field(theWindow, "windowSizeSlider")).setValue(2);
		apply(theWindow, "10.0.0.5", "00:11:22:33:44:55");
		// A successful Apply hides the window.
		assertFalse(theWindow.isVisible());
		assertEquals("10.0.0.5", theDriver.host(false).getHostIpAddress().getIpAddress());
		assertEquals(2, ((modelSessionConfiguration) simulationDriver.field(theDriver.host(false), "hostConfiguration")).getWindowSize());

		theWindow = openConfigure(true);
		// Neither refusal creates the server, so host(true) is still null, and the same window is
		// reused for the third, valid try.
		assertTrue(apply(theWindow, "10.0.0.5", "00:11:22:33:44:66").contains("IP address in use by Client"));
		assertTrue(apply(theWindow, "10.0.0.9", "00:11:22:33:44:55").contains("MAC address in use by the Client"));
		assertNull(theDriver.host(true));
		apply(theWindow, "10.0.0.9", "00:11:22:33:44:66");
		assertEquals("10.0.0.9", theDriver.host(true).getHostIpAddress().getIpAddress());
	}

	@Test
	public void partFourRefusesARouterAddress() {
		theDriver.part(4);
		viewConfigureHostWindow theWindow = openConfigure(false);
		apply(theWindow, "10.0.0.1", "00:11:22:33:44:55");
		// This refusal shows NO on allowedIpField, and no client host is made.
		assertTrue(((JLabel) simulationDriver.field(theWindow, "allowedIpField")).getText().contains("NO"));
		assertNull(theDriver.host(false));
	}

	@Test
	public void hostOnStartsTheHostAndHostOffResetsIt() {
		theDriver.part(1);
		apply(openConfigure(false), "10.0.0.5", "00:11:22:33:44:55");
		click(theDriver.window(), "clientOn");
		assertTrue(theDriver.host(false).getHostIsOn());
		viewSoftwareLayer theSoftware = theDriver.window().getClientPanel().getSoftwareLayer();
		assertTrue(((JTextField) simulationDriver.field(theSoftware, "messageField")).isVisible());
		// One tick after a send is expected to move the client's software out of state 0.
		theSoftware.sendMessage("10.0.0.9", "8080", "hello");
		theDriver.control.tick();
		assertNotEquals(0, theDriver.host(false).getSoftwareLayer().getState());

		click(theDriver.window(), "clientOff");
		assertFalse(theDriver.host(false).getHostIsOn());
		// Host Off is expected to put the software back to state 0, hide the message field and
		// enable Configure again.
		assertEquals(0, theDriver.host(false).getSoftwareLayer().getState());
		assertFalse(((JTextField) simulationDriver.field(theSoftware, "messageField")).isVisible());
		assertTrue(((AbstractButton) simulationDriver.field(theDriver.window(), "clientConfiguration")).isEnabled());
	}
}
