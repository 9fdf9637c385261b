package Project;

import java.awt.Frame;
import java.lang.reflect.Field;

/*Test helper: starts the program as Main does (a controlDataHandler opening its viewMainWindow) and drives it the way the views do.*/
class simulationDriver {
	/*The controller, as Main creates it.*/
	final controlDataHandler control = new controlDataHandler();

	/*Reads a private field of the program's own classes (the views keep their components private).*/
	static Object field(Object owner, String name) {
		// getDeclaredField sees only fields declared on that exact class, so the lookup walks up
		// the superclasses.
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field theField = type.getDeclaredField(name);
				// Needed to read private fields.
				theField.setAccessible(true);
				return theField.get(owner);
			}
			catch (NoSuchFieldException e) {
				/*Look in the super class.*/
			}
			catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		// The name is in no class of the chain.
		throw new IllegalArgumentException(name);
	}

	/*Closes every window the test opened.*/
	static void closeWindows() {
		// Frame.getFrames also returns frames that are already hidden; disposing all of them
		// leaves none showing for the next lookup.
		for (Frame theFrame : Frame.getFrames()) {
			theFrame.dispose();
		}
	}

	viewMainWindow window() {
		return (viewMainWindow) field(control, "theMainWindow");
	}

	modelHostComputer host(boolean isServer) {
		return (modelHostComputer) field(control, isServer ? "theServer" : "theClient");
	}

	/*Picks a simulation part, as the New Simulation window's Select button does.*/
	simulationDriver part(int simulationType) {
		// The first choice sets the type; a later one resets the application, as choosing a
		// simulation again does.
		if (!control.getIsSimulationTypeSelected()) {
			control.setSimulationType(simulationType);
		}
		else {
			control.resetApplication(simulationType);
		}
		return this;
	}

	/*Configures a host, as the Configure window's Apply button does, with the default Advanced settings.*/
	String configure(boolean isServer, String ip, String mac, int windowSize) {
		// The Advanced values other than the window size stay at 4, 50 and 3 for every host.
		return control.createHost(isServer, new ipAddress(ip), new macAddress(mac), new modelSessionConfiguration(windowSize, 4, 50, 3));
	}

	/*Configures both hosts (on two networks in Part 4), switches them on and has the server listen on 8080.*/
	simulationDriver hostsListening(int windowSize) {
		configure(false, "10.0.0.5", "00:11:22:33:44:55", windowSize);
		// Part 4 puts the server on another network, so the router joins the two.
		configure(true, control.getSimulationType() == 4 ? "172.16.0.9" : "10.0.0.9", "00:11:22:33:44:66", windowSize);
		control.setHostOn(false, true);
		control.setHostOn(true, true);
		// Listens through the server's view, as its Listen button does, leaving the server in
		// state 12.
		window().getServerPanel().getSoftwareLayer().listenToPort("8080");
		return this;
	}

	/*Types the server's IP, port 8080 and the message into the client software and presses Send.*/
	void send(String message) {
		window().getClientPanel().getSoftwareLayer().sendMessage(host(true).getHostIpAddress().getIpAddress(), "8080", message);
	}

	/*Steps until a frame (not an ARP) is on the cable from left to right.*/
	void stepUntilFrameOn(modelCable theCable) {
		// viewLeftToRightBusPdu is called only when the bus has data, so it is never read on an
		// empty cable.
		while (!theCable.getLeftToRightBusHasData() || theCable.viewLeftToRightBusPdu().getPduType() != 1) {
			control.tick();
		}
	}

	/*Steps until the client is READY again (its state 0) with the message at the server, or the ticks run out. Returns whether it arrived.*/
	boolean arrives(String message, int maximumTicks) {
		// Needs both the client back at state 0 and the trimmed server message equal to the one
		// sent.
		for (int tick = 0; tick < maximumTicks; tick++) {
			control.tick();
			if (host(false).getSoftwareLayer().getState() == 0 && host(true).getSoftwareLayer().getMessage().trim().equals(message)) {
				return true;
			}
		}
		return false;
	}
}
