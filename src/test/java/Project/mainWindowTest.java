/*
 * Checks the main window opened by Main.main, the New Simulation dialog for each of the four
 * parts, and the Instructions window opened from the menu and from a menu bar button. The dialog
 * test reuses one driver for all parts. Each pass therefore also shows that choosing again clears
 * the last part's host and device views while keeping the same main window.
 */
package Project;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Frame;
import javax.swing.JButton;
import javax.swing.JMenuBar;
import javax.swing.JRadioButton;
import org.junit.After;
import org.junit.Test;

/*The main window: start, Menu > New Simulation, and the instructions.*/
public class mainWindowTest {

	@After
	public void closeWindows() {
		simulationDriver.closeWindows();
	}

	/*Returns the showing frame with the given title, or null.*/
	private static Frame showingFrame(String title) {
		for (Frame theFrame : Frame.getFrames()) {
			// Matches by title alone; if several showing frames share it, the first in
			// Frame.getFrames order wins.
			if (theFrame.isShowing() && title.equals(theFrame.getTitle())) {
				return theFrame;
			}
		}
		return null;
	}

	@Test
	public void startOpensTheMainWindowWithTheHostMenusDisabled() {
		// main returns nothing, so the window is looked up by its title.
		Main.main(new String[0]);
		viewMainWindow theWindow = (viewMainWindow) showingFrame("TCP/IP Simulation");
		assertNotNull(theWindow);
		assertFalse(((Component) simulationDriver.field(theWindow, "clientMenu")).isEnabled());
		assertFalse(((Component) simulationDriver.field(theWindow, "serverMenu")).isEnabled());
	}

	@Test
	public void newSimulationBuildsThePartsWindowAndChoosingAgainResets() {
		simulationDriver theDriver = new simulationDriver();
		String[] radioButtons = {"clientDirectServer", "clientHubServer", "clientSwitchServer", "clientRouterServer"};
		for (int part = 1; part <= 4; part++) {
			// The dialog is found by its title, then driven with the part's radio button and
			// Select.
			theDriver.window().newSimulationDialog();
			Frame theDialog = showingFrame("Simulation Type Selection");
			((JRadioButton) simulationDriver.field(theDialog, radioButtons[part - 1])).doClick();
			((JButton) simulationDriver.field(theDialog, "selectButton")).doClick();
			assertFalse(theDialog.isVisible());

			viewMainWindow theWindow = theDriver.window();
			assertEquals(part, theDriver.control.getSimulationType());
			assertTrue(((Component) simulationDriver.field(theWindow, "clientMenu")).isEnabled());
			// Exactly one device view exists per part: a hub in Part 2, a switch in Part 3, a
			// router in Part 4 and none in Part 1.
			assertEquals(part == 2, theWindow.getTheHub() != null);
			assertEquals(part == 3, theWindow.getTheSwitchDataLinkLayer() != null);
			assertEquals(part == 4, theWindow.getTheRouterLayer12() != null);
			assertSame(theWindow, showingFrame("TCP/IP Simulation"));
			/*The host configured in the last part is gone.*/
			assertNull(theDriver.host(false));
			// The client is configured at the end of each pass so that the next pass can check
			// that choosing a part removes it.
			assertEquals("SUCCESS", theDriver.configure(false, "10.0.0.5", "00:11:22:33:44:55", 4));
		}
	}

	@Test
	public void helpAndInstructionsOpenTheInstructionsWindow() {
		viewMainWindow theWindow = new simulationDriver().window();
		JMenuBar theMenuBar = theWindow.getJMenuBar();
		// Clicks the first menu's second item, which must show the Instructions frame.
		theMenuBar.getMenu(0).getItem(1).doClick();
		Frame theInstructions = showingFrame("Instructions");
		assertNotNull(theInstructions);
		// Hides the frame first, so the final check proves the menu bar button showed it again.
		theInstructions.setVisible(false);
		for (Component theComponent : theMenuBar.getComponents()) {
			if (theComponent instanceof JButton && "Instructions".equals(((JButton) theComponent).getText())) {
				((JButton) theComponent).doClick();
			}
		}
		assertNotNull(showingFrame("Instructions"));
	}
}
