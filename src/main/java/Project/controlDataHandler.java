package Project;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/*The controlDataHandler class. Act as the controller of the MVC pattern, by being connected to both the view and model and facilitates access from the view to the model via
 * various state changing actions. For example, if a user clicks a button in the view to turn on the client host, the view action listener will activate the button press, and then
 * call a matching method in the controlDataHandler to change the state of the client in the model. The model then updates its observers, which are the view components, solidifying 
 * the connection between the 3 main components of the MVC architecture. Also contains the main timer for the simulation.*/
public class controlDataHandler {
	/*The main window that holds all the different panels, making up the simulation view (All panels that remain globally through the simulation). */
	private viewMainWindow theMainWindow;
	
	/*The client computer.*/
	private modelHostComputer theClient;
	/*The server computer.*/
	private modelHostComputer theServer;
	
	/*The cable (Used for Part 1 simulation).*/
	private modelCable theCable;
	
	/*The cable one (Used for Part 2,3 & 4 simulations).*/
	private modelCable theCableLeft;
	/*The cable two (Used for Part 2, 3 & 4 simulations).*/
	private modelCable theCableRight;
	/*The hub (Used for Part 2 simulation).*/
	private modelHub theHub;
	/*The switch (Used for Part 3 simulation).*/
	private modelSwitch theSwitch;
	/*The router (Used for Part 4 simulation).*/
	private modelRouter theRouter;
	
	/*Representation of the simulation type:
	 * Part1 = 1;
	 * Part2 = 2;
	 * Part3 = 3;
	 * Part4 = 4;
	 * */
	private int simulationType;
	/*Whether a simulation type has been selected yet. False when the application first opens and switches to true when a user select a simulation type.*/
	private boolean simulationTypeSelected;
	
	/*The main timer that during operation 'ticks' periodically performing the main operations of the application.*/
	private Timer theTimer;
	/*Time in milliseconds indicating the length between ticks. Set to 1 sec() by default, can be adjusted by the user.*/
	private int timerInterval = 1000;
	/*Represents the evenCount. This is used to determine what type of simulation action needs to take place. It allows control of various aspects of the simulation when ticks occur
	 * depending on the even or oddness of the tick count.*/
	private boolean oddEvenCount;
	
	/*Whether the cable has been configured.*/
	private boolean cableConfigured;
	/*Whether the client has been configured.*/
	private boolean clientConfigured;
	/*Whether the server has been configured.*/
	private boolean serverConfigured;
	
	/*Whether the client is currently on or off. If false, then off. If true, then on.*/
	private boolean clientOn;
	/*Whether the server is currently on or off. If false, then off. If true, then on.*/
	private boolean serverOn;
	
	/*Constructor :: Main constructor of the class.
	 * @Params No params required.
	 * @Return No return type (Constructor).*/
	public controlDataHandler() {
		//Sets the simulationType by default to 1 (Part 1).
		this.theMainWindow = new viewMainWindow(this, 1);
		
		/*Set the default booleans for various states.*/
		this.clientConfigured = false;
		this.serverConfigured = false;
		
		// Hosts start off, so tick skips them until setHostOn switches them on.
		this.clientOn = false;
		this.serverOn = false;
		
		this.simulationTypeSelected = false;
		// The type reads 1 here, but no cable exists until setSimulationType runs. cableConfigured
		// being false keeps tick from touching theCable until then.
		this.simulationType = 1;
		// This stays false until setSimulationType builds the cables, and it is never set back to
		// false afterwards.
		this.cableConfigured = false;
		
		// Starting false makes the first tick after the timer starts an even (read) tick.
		// setSimulationType never resets this flag, so the parity carries over a reset or type
		// change.
		this.oddEvenCount = false;
		
		/*Create the timer (Not started yet) and instantiate its action. This action is called when each tick occurs.*/
		theTimer = new Timer(timerInterval, new ActionListener() {
			// A javax.swing.Timer fires its action on the event dispatch thread, so tick never
			// runs at the same time as the button handlers that call this controller.
			@Override
			public void actionPerformed(ActionEvent e) {
				// All per-tick work lives in tick, so the timer listener only forwards the event.
				tick();
			}
		});
	}
	
	/*This method runs when the model is told which simulation type to set. Resets the current simulation and sets a new one given the type.
	 * @Params Passes simulation type that will set the current type of simulation (Only changes at start of application or after app is reset).
	 * @return No return.*/
	public void setSimulationType(int passedSimulationType) {
		/*Set the local variable of simulationType to the passed simualtionType.*/
		this.simulationType = passedSimulationType;
		
		/*Stop the timer if the simulation is reset or the type of simulation is changed.*/
		this.theTimer.stop();
		
		/*Mark as one type has been selected (If it hasn't already been selected).*/
		this.simulationTypeSelected = true;
		/*Mark boolean flags as false so nodes can be configured for passed simulation type.*/
		this.clientConfigured = false;
		// Clearing these flags makes createHost skip the duplicate IP/MAC check against hosts from
		// the previous simulation.
		this.serverConfigured = false;
		this.theClient = null;
		// The on flags are left as they were here. resetApplication clears them after calling this
		// method, and tick only reaches theClient and theServer while those flags are true.
		this.theServer = null;
		
		/*If the simulation type is Part 1 (type 1).*/
		if (this.simulationType == 1)  {
			/*Dispose the current window.*/
			this.theMainWindow.dispose();
			
			/*Create a new viewMainWindow object that the simulation window will take place in.*/
			this.theMainWindow = new viewMainWindow(this, this.simulationType);
			/*Set the local value of type.*/
			this.theMainWindow.setSimulationType(this.simulationType);
			
			/*Create the required objects for the simulation type (Note: Server and Client must be configured after network has been simulated).*/
			this.theCable = new modelCable();
			// This gates cable ticking in tick. It is set only after the cable object exists, so
			// tick never reaches a null cable for Part 1.
			this.cableConfigured = true;
			
			/*Add view actors (observers) to the model cable.*/
			this.theCable.addObserver(this.theMainWindow.getTheCable());
			/*Ensures the added observers also have access to the observed cable (Collection of data if from model, display of data to user is from view component).*/
			this.theMainWindow.getTheCable().defineObservedModelCable(theCable);
		}
		/*If simulation is Part 2 (type 2).*/
		else if (this.simulationType == 2) {
			/*Dispose the current window to reset the GUI.*/
			this.theMainWindow.dispose();
			
			/*Create a new viewMainWindow object that the simulation window will take place in.*/
			this.theMainWindow = new viewMainWindow(this, this.simulationType);
			/*Set the local value of type.*/
			this.theMainWindow.setSimulationType(this.simulationType);
			
			/*Create the required objects for the simulation type (Note: Server and Client must be configured after network has been simulated).*/
			this.theCableLeft = new modelCable();
			// Parts 2, 3 and 4 use this left/right pair instead of the single theCable used by
			// Part 1.
			this.theCableRight = new modelCable();
			// The left cable is the client side and the right cable is the server side, matching
			// the cables createHost attaches each host to.
			this.theHub = new modelHub(this.theCableLeft, this.theCableRight);
			// This is set only after both cables and the hub exist, because tick ticks both cables
			// once this is true.
			this.cableConfigured = true;
			
			/*Add view observers (actors) to the modelCables and theHub.*/
			this.theCableLeft.addObserver(this.theMainWindow.getCableLeft());
			// The observers must come from the window just rebuilt above; the old window's
			// components were disposed along with it.
			this.theCableRight.addObserver(this.theMainWindow.getCableRight());
			// The hub panel observes the hub model, and the cable panels observe only their own
			// cables.
			this.theHub.addObserver(this.theMainWindow.getTheHub());

			/*Ensures the added observers also have access to the observed cable (Collection of data if from model, display of data to user is from view component).*/
			this.theMainWindow.getCableLeft().defineObservedModelCable(theCableLeft);
			// Each view component also needs a reference back to its model so it can pull data
			// when notified.
			this.theMainWindow.getCableRight().defineObservedModelCable(theCableRight);
			this.theMainWindow.getTheHub().defineObservedModelHub(this.theHub);
		}
		/*If simulation is Part 3 (type 3).*/
		else if (this.simulationType == 3) {
			/*Dispose the current window to reset the GUI.*/
			this.theMainWindow.dispose();
			
			/*Create a new viewMainWindow object that the simulation window will take place in.*/
			this.theMainWindow = new viewMainWindow(this, this.simulationType);
			/*Set the local value of type.*/
			this.theMainWindow.setSimulationType(this.simulationType);
			
			/*Create the required objects for the simulation type (Note: Server and Client must be configured after network has been simulated).*/
			this.theCableLeft = new modelCable();
			// The cables are new for each type change, so the hub's old cables are not reused
			// here.
			this.theCableRight = new modelCable();
			// The switch takes the same left/right cable pair as the hub does in Part 2, with the
			// client on the left and the server on the right.
			this.theSwitch = new modelSwitch(this.theCableLeft, this.theCableRight);
			// This is set after the switch exists, for the same reason as in Part 2.
			this.cableConfigured = true;
			
			/*Add view observers (actors) to the modelCables and theSwitch.*/
			this.theCableLeft.addObserver(this.theMainWindow.getCableLeft());
			this.theCableRight.addObserver(this.theMainWindow.getCableRight());
			// The switch has two view observers, one for each displayed layer, and both are
			// notified by the same model.
			this.theSwitch.addObserver(this.theMainWindow.getTheSwitchDataLinkLayer());
			this.theSwitch.addObserver(this.theMainWindow.getTheSwitchPhysicalLayer());

			/*Ensures the added observers also have access to the observed cable (Collection of data if from model, display of data to user is from view component).*/
			this.theMainWindow.getCableLeft().defineObservedModelCable(theCableLeft);
			this.theMainWindow.getCableRight().defineObservedModelCable(theCableRight);
			// Both switch panels are pointed at the same modelSwitch instance.
			this.theMainWindow.getTheSwitchDataLinkLayer().defineObservedModelSwitch(this.theSwitch);
			this.theMainWindow.getTheSwitchPhysicalLayer().defineObservedModelSwitch(this.theSwitch);
		}
		/*If simulation is Part 4 (type 4, default set at anything else).*/
		else {
			/*Dispose the current window to reset the GUI.*/
			this.theMainWindow.dispose();
			
			/*Create a new viewMainWindow object that the simulation window will take place in.*/
			this.theMainWindow = new viewMainWindow(this, this.simulationType);
			/*Set the local value of type.*/
			this.theMainWindow.setSimulationType(this.simulationType);
			
			/*Create the required objects for the simulation type (Note: Server and Client must be configured after network has been simulated).*/
			this.theCableLeft = new modelCable();
			this.theCableRight = new modelCable();
			// The router takes the same left/right cable pair. Its addresses are filled in later
			// by updateRouterSettings, once both hosts exist.
			this.theRouter = new modelRouter(this.theCableLeft, this.theCableRight);
			// This is set after the router exists, for the same reason as in Part 2.
			this.cableConfigured = true;
			
			/*Add view observers (actors) to the modelCables and theRouter.*/
			this.theCableLeft.addObserver(this.theMainWindow.getCableLeft());
			this.theCableRight.addObserver(this.theMainWindow.getCableRight());
			// The router has two view observers, the physical layer panel and the layer 1/2 panel,
			// and both watch the same router.
			this.theRouter.addObserver(this.theMainWindow.getTheRouterPhysicalLayer());
			this.theRouter.addObserver(this.theMainWindow.getTheRouterLayer12());

			/*Ensures the added observers also have access to the observed cable (Collection of data if from model, display of data to user is from view component).*/
			this.theMainWindow.getCableLeft().defineObservedModelCable(theCableLeft);
			this.theMainWindow.getCableRight().defineObservedModelCable(theCableRight);
			// Both router panels are pointed at the same modelRouter instance.
			this.theMainWindow.getTheRouterPhysicalLayer().defineObservedModelRouter(this.theRouter);
			this.theMainWindow.getTheRouterLayer12().defineObservedModelRouter(this.theRouter);
		}
	}
	
	/*This method is called by the view component when a host (Client or Server) needs to be added to the simulation (Based on what type of simulation it is).
	 * @param isServer 							Sets if the host to be made is a client or server. If true, is server and if false, is client.
	 * @param passedHostIpAddress 				The IP address of the client or server, passed from the view component.
	 * @param passedHostMacAddress 				The MAC address of the client or server, passed from the view component.
	 * @param passedHostSessionConfiguration		The session configuration settings of the host made, passed from the view component.
	 * @return	Returns a string to indicate success or failure of host creation.*/
	public String createHost(boolean isServer, ipAddress passedHostIpAddress, macAddress passedHostMacAddress, modelSessionConfiguration passedHostSessionConfiguration) {
		/*Do the following when is not a server (Is a client).*/
		if (!isServer) {
			/*If no server exists yet (Needed for IP/MAC address validation).*/
			if (!this.serverConfigured) {
				/*If the simulation type is Part 1 (type 1).*/
				if (this.simulationType == 1) {
					/*Create a new client.*/
					this.theClient = new modelHostComputer(isServer, this.theMainWindow.getClientPanel(), passedHostIpAddress, passedHostMacAddress, passedHostSessionConfiguration, this.theCable);
				}
				/*If simulation type is not Part 1 (Any other).*/
				else {
					/*Create a new client.*/
					this.theClient = new modelHostComputer(isServer, this.theMainWindow.getClientPanel(), passedHostIpAddress, passedHostMacAddress, passedHostSessionConfiguration, this.theCableLeft);
				}
				/*Set the host details of the client node (Tell the view component to update so that it enables the correct buttons and display the correct data).*/
				this.theMainWindow.setHostDetails(isServer);
				/*Mark that a client has been added.*/
				this.clientConfigured = true;
				
				/*If the router is used in the simulation, update its details.*/
				this.updateRouterSettings();
				
				/*Change the type of data displayed by the observer so that it updates with their respective models.*/
				this.applyHostObservers(isServer);
				
				/*Return as success.*/
				return "SUCCESS";
			}
			/*If a server already exists (Needed for IP/MAC address validation).*/
			else {
				/*If the client's IP address and server's IP are the same (If same, cannot create client).*/
				if (this.theServer.getHostIpAddress().getIpAddress().equals(passedHostIpAddress.getIpAddress())) {
					/*Return as error.*/
					return "IP address in use by Server";
				}
				/*If the client's MAC address and server's MAC are the same (If same, cannot create client).*/
				else if (this.theServer.getHostMacAddress().getMacAddress().equals(passedHostMacAddress.getMacAddress())) {
					/*Return as error.*/
					return "MAC address in use by the Server";
				}
				/*If both the client's IP and MAC address are valid.*/
				else {
					/*If the simulation type is Part 1 (type 1).*/
					if (this.simulationType == 1) {
						/*Create a new client.*/
						this.theClient = new modelHostComputer(isServer, this.theMainWindow.getClientPanel(), passedHostIpAddress, passedHostMacAddress, passedHostSessionConfiguration, this.theCable);
					}
					/*If simulation type is not Part 1 (Any other).*/
					else {
						/*Create a new client.*/
						this.theClient = new modelHostComputer(isServer, this.theMainWindow.getClientPanel(), passedHostIpAddress, passedHostMacAddress, passedHostSessionConfiguration, this.theCableLeft);
					}
					/*Set the host details of the client node (Tell the view component to update so that it enables the correct buttons and display the correct data).*/
					this.theMainWindow.setHostDetails(isServer);
					/*Mark that a client has been added.*/
					this.clientConfigured = true;
					
					/*If the router is used in the simulation, update its details.*/
					this.updateRouterSettings();
					
					/*Change the type of data displayed by the observer so that it updates with their respective models.*/
					this.applyHostObservers(isServer);
					
					/*Tell the client about the server's IP address.*/
					this.theMainWindow.getClientPanel().getSoftwareLayer().setServerIsConfigured(this.theServer.getHostIpAddress().getIpAddress());
					
					/*Return as success.*/
					return "SUCCESS";
				}
			}
		}
		/*If is not a client (Is a server).*/
		else {
			/*If no client exists yet (Needed for IP/MAC address validation).*/
			if (!this.clientConfigured) {
				/*If the simulation type is Part 1 (type 1).*/
				if (this.simulationType == 1) {
					/*Create a new server.*/
					this.theServer = new modelHostComputer(isServer, this.theMainWindow.getServerPanel(), passedHostIpAddress, passedHostMacAddress, passedHostSessionConfiguration, this.theCable);
				}
				/*If simulation type is not Part 1 (Any other).*/
				else {
					/*Create a new server.*/
					this.theServer = new modelHostComputer(isServer, this.theMainWindow.getServerPanel(), passedHostIpAddress, passedHostMacAddress, passedHostSessionConfiguration, this.theCableRight);
				}
				/*Set the host details of the server node (Tell the view component to update so that it enables the correct buttons and display the correct data).*/
				this.theMainWindow.setHostDetails(isServer);
				/*Mark that a server has been added.*/
				this.serverConfigured = true;
				
				/*If the router is used in the simulation, update its details.*/
				this.updateRouterSettings();
				
				/*Change the type of data displayed by the observer so that it updates with their respective models.*/
				this.applyHostObservers(isServer);

				/*Return as success.*/
				return "SUCCESS";
			}
			/*If a client already exists (Needed for IP/MAC address validation).*/
			else {
				/*If the server's IP address and client's IP are the same (If same, cannot create server).*/
				if (this.theClient.getHostIpAddress().getIpAddress().equals(passedHostIpAddress.getIpAddress())) {
					/*Return as error.*/
					return "IP address in use by Client";
				}
				/*If the server's MAC address and client's MAC are the same (If same, cannot create server).*/
				else if (this.theClient.getHostMacAddress().getMacAddress().equals(passedHostMacAddress.getMacAddress())) {
					/*Return as error.*/
					return "MAC address in use by the Client";
				}
				/*If both the server's IP and MAC address are valid.*/
				else {
					/*If the simulation type is Part 1 (type 1).*/
					if (this.simulationType == 1) {
						/*Create a new server.*/
						this.theServer = new modelHostComputer(isServer, this.theMainWindow.getServerPanel(), passedHostIpAddress, passedHostMacAddress, passedHostSessionConfiguration, this.theCable);
					}
					/*If simulation type is not Part 1 (Any other).*/
					else {
						/*Create a new server.*/
						this.theServer = new modelHostComputer(isServer, this.theMainWindow.getServerPanel(), passedHostIpAddress, passedHostMacAddress, passedHostSessionConfiguration, this.theCableRight);
					}
					/*Set the host details of the server node (Tell the view component to update so that it enables the correct buttons and display the correct data).*/
					this.theMainWindow.setHostDetails(isServer);
					/*Mark that a server has been added.*/
					this.serverConfigured = true;
					
					/*If the router is used in the simulation, update its details.*/
					this.updateRouterSettings();
					
					/*Change the type of data displayed by the observer so that it updates with their respective models.*/
					this.applyHostObservers(isServer);
					
					/*Tell the client about the server's IP address.*/
					this.theMainWindow.getClientPanel().getSoftwareLayer().setServerIsConfigured(this.theServer.getHostIpAddress().getIpAddress());

					/*Return as success.*/
					return "SUCCESS";
				}
			}
		}
	}
	
	/*This method cancels host creation and disposes of the view component related to setting host details (The popup window used for configuring host attributes).
	 * @param: isServer 			Whether the host to be cancelled (disposed the setHostDetails popup) is a client or server. If true, is server and if false, is client.
	 * @Return: No return type.*/
	public void cancelHostCreation(boolean isServer) {
		/*If the host to be cancelled is a client.*/
		if (!isServer) {
			/*Tell the viewMainWindow to close the client's setHostDetails popup.*/
			this.theMainWindow.cancelSetHostDetials(isServer);
		}
		/*If the host to be cancelled is a server.*/
		else {
			/*Tell the viewMainWindow to close the server's setHostDetails popup.*/
			this.theMainWindow.cancelSetHostDetials(isServer);
		}
	}
	
	/*This method tells the router the IP/MAC addresses of the client and server, so it knows where to send packets between them.
	 * @Params Does not accepts any passed params.
	 * @return Does not return anything.*/
	private void updateRouterSettings() {
		/*If the simulation type is Part 4 (type 4) and both client and server exists.*/
		if (this.simulationType == 4 && (this.clientConfigured & this.serverConfigured)) {
			/*Update the IP/MAC addresses.*/
			this.theRouter.configureRouter(this.theClient.getHostIpAddress(), this.theClient.getHostMacAddress(), 
				this.theServer.getHostIpAddress(), this.theServer.getHostMacAddress());
		}
	}
	
	/*Method called when user resets the application. Is made publicly accessible so resetting application can be initiated from the view nodes (Since
	 * the view components don't have direct access the model they instead need to indirectly access them through the controller).
	 * @Params passedSimulationType 		The simulation type to set after the reset.
	 * @return No return.
	 * */
	public void resetApplication(int passedSimulationType) {
		/*Set the visibility of the old main window to false so it is no longer shown.*/
		this.theMainWindow.setVisible(false);
		/*Dispose the old main window.*/
		this.theMainWindow.dispose();
		
		/*Create new (fresh) nodes for cable(s).*/
		this.setSimulationType(passedSimulationType);
		
		/*Set the client and server to off.*/
		this.clientOn = false;
		// These are cleared after setSimulationType because that method nulls both hosts but
		// leaves these flags. Leaving them true would let tick call into hosts that no longer
		// exist.
		this.serverOn = false;
	}
	
	/*This method, called by the main window, sets whether a host should be on or off.
	 * @param isServer 			Sets if the host is a client or server. If true, is server, and if false, is client.
	 * @param powerState 		Sets the current host state (On or off). Off is false and on is true.
	 * @return No return type.*/
	public void setHostOn(boolean isServer, boolean powerState) {
		/*If the host is a client.*/
		if (!isServer) {
			/*Only do something if the client is already configured.*/
			if (this.clientConfigured) {
				/*Send a notification telling the client to switch it state.*/
				this.theClient.setHostOn(powerState);
				/*Update the client's view component.*/
				this.theMainWindow.getClientPanel().setHostPowerState(powerState);
				/*Set the client state's on local variable to the passed in power state (on or off).*/
				this.clientOn = powerState;
			}
		}
		/*If the host is a server.*/
		else {
			/*Only do something if the server is already configured.*/
			if (this.serverConfigured) {
				/*Send a notification telling the server to switch it state.*/
				this.theServer.setHostOn(powerState);
				/*Update the server's view component.*/
				this.theMainWindow.getServerPanel().setHostPowerState(powerState);
				/*Set the server state's on local variable to the passed in power state (on or off).*/
				this.serverOn = powerState;
			}
		}
	}
	
	/*This method tells the client software layer what information is required to set the client up for sending information to the server.
	 * @Params 	serverIpAddress 		IP address of the server (Needed so that client knows where its sending messages).
	 * @Params 	serverPortNumber 		Port number of the server (Needed so that client knows where its sending messages).
	 * @Params 	messageToSend 			The message to send to the server (As a string).
	 * @return Does not return anything.*/
	public void setSoftware(ipAddress serverIpAddress, portAddress serverPortNumber, String messageToSend) {
		/*Update the client software layer.*/
		this.theClient.getSoftwareLayer().setSoftware(serverIpAddress, serverPortNumber, messageToSend);		
	}
	
	/*This method tells the server software layer what information is required to set the server up to listen for information.
	 * @Params 	listenPortNumber 		Port number of the server (Needed so the server knows what ports to listen on for information)).
	 * @return Does not return any value.*/
	public void setSoftware(portAddress listenPortNumber) {
		/*Update the server software layer.*/
		this.theServer.getSoftwareLayer().setSoftware(listenPortNumber);
	}
	
	/*This method gives the host's view components (data buses and layers) access to their respective model components.
	 * @Params 	isServer 		States whether a client or server should be configured.
	 * @return Does not return any value.*/
	private void applyHostObservers(boolean isServer) {
		/*If the host is a client.*/
		if (!isServer) {
			/*Only do something if the client is already configured.*/
			if (this.clientConfigured) {
				/*Give the client view components access to the client busses and models.*/
				this.theMainWindow.getClientPanel().getSoftwareApplicationBus().defineObservedModelDataBus(this.theClient.getSoftwareToApplicationDataBus());
				// There are five buses linking the six layers in stack order: software to
				// application, application to transport, transport to network, network to data
				// link, and data link to physical.
				this.theMainWindow.getClientPanel().getApplicationTransportBus().defineObservedModelDataBus(this.theClient.getApplicationToTransportDataBus());
				this.theMainWindow.getClientPanel().getTransportNetworkBus().defineObservedModelDataBus(this.theClient.getTransportToNetworkDataBus());
				this.theMainWindow.getClientPanel().getNetworkDataLinkBus().defineObservedModelDataBus(this.theClient.getNetworkToDataLinkDataBus());
				this.theMainWindow.getClientPanel().getDataLinkPhysicalBus().defineObservedModelDataBus(this.theClient.getDataLinkToPhysicalDataBus());
				
				// Each of the six layer panels is paired with the matching layer of the same host
				// model just created in createHost.
				this.theMainWindow.getClientPanel().getSoftwareLayer().defineObservedModelSoftwareLayer(this.theClient.getSoftwareLayer());
				this.theMainWindow.getClientPanel().getApplicationLayer().defineObservedModelApplicationLayer(this.theClient.getApplicationLayer());
				this.theMainWindow.getClientPanel().getTansportLayer().defineObservedModelTransportLayer(this.theClient.getTransportLayer());
				this.theMainWindow.getClientPanel().getNetworkLayer().defineObservedModelNetworkLayer(this.theClient.getNetworkLayer());
				this.theMainWindow.getClientPanel().getDataLinkLayer().defineObservedModelDataLinkLayer(this.theClient.getDataLinkLayer());
				this.theMainWindow.getClientPanel().getPhysicalLayer().defineObservedModelPhysicalLayer(this.theClient.getPhysicalLayer());
			}
		}
		/*If the host is a server.*/
		else {
			/*Only do something if the server is already configured.*/
			if (this.serverConfigured) {
				/*Give the server view components access to the server busses and models.*/
				this.theMainWindow.getServerPanel().getSoftwareApplicationBus().defineObservedModelDataBus(this.theServer.getSoftwareToApplicationDataBus());
				// The server side uses the same five-bus pairing as the client, but against
				// theServer's buses and the server panel.
				this.theMainWindow.getServerPanel().getApplicationTransportBus().defineObservedModelDataBus(this.theServer.getApplicationToTransportDataBus());
				this.theMainWindow.getServerPanel().getTransportNetworkBus().defineObservedModelDataBus(this.theServer.getTransportToNetworkDataBus());
				this.theMainWindow.getServerPanel().getNetworkDataLinkBus().defineObservedModelDataBus(this.theServer.getNetworkToDataLinkDataBus());
				this.theMainWindow.getServerPanel().getDataLinkPhysicalBus().defineObservedModelDataBus(this.theServer.getDataLinkToPhysicalDataBus());
				
				// The server's six layer panels are paired with theServer's layers in the same
				// order as the client's.
				this.theMainWindow.getServerPanel().getSoftwareLayer().defineObservedModelSoftwareLayer(this.theServer.getSoftwareLayer());
				this.theMainWindow.getServerPanel().getApplicationLayer().defineObservedModelApplicationLayer(this.theServer.getApplicationLayer());
				this.theMainWindow.getServerPanel().getTansportLayer().defineObservedModelTransportLayer(this.theServer.getTransportLayer());
				this.theMainWindow.getServerPanel().getNetworkLayer().defineObservedModelNetworkLayer(this.theServer.getNetworkLayer());
				this.theMainWindow.getServerPanel().getDataLinkLayer().defineObservedModelDataLinkLayer(this.theServer.getDataLinkLayer());
				this.theMainWindow.getServerPanel().getPhysicalLayer().defineObservedModelPhysicalLayer(this.theServer.getPhysicalLayer());
			}
		}
	}
	
	/*THis method is called by the timer and dictates the actions taken by the simulation program in terms of i/o, and is executed every interval that the timer declares.
	 * @Params Does not accept any passed params.
	 * @return Does not return any value.*/
	public void tick() {
		/*Tick the client, if the client is on.*/
		if (this.clientOn) {
			// Hosts tick on every tick, before the hub, switch, router and cables, and get the
			// current parity so they can decide their own even/odd work.
			this.theClient.tickHost(this.oddEvenCount);
		}
		
		/*Tick the server, if the server is on.*/
		if (this.serverOn) {
			this.theServer.tickHost(this.oddEvenCount);			
		}
		
		/*If simulation type is Part 2 (2).*/
		if (this.simulationType == 2) {
			/*If is an even tick.*/
			if (!this.oddEvenCount) {
				// An even tick is the device's read phase; it picks up what the cables delivered
				// on the previous odd tick.
				this.theHub.readTick();
			}
			/*If id an odd tick.*/
			else {
				// An odd tick is the device's write phase; the cables then carry what was written
				// later in this same tick.
				this.theHub.writeTick();
			}
		}
		/*If simulation type is Part 3 (3).*/
		else if (this.simulationType == 3) {
			/*If is an even tick.*/
			if (!this.oddEvenCount) {
				this.theSwitch.readTick();
			}
			/*If id an odd tick.*/
			else {
				this.theSwitch.writeTick();
			}
		}
		/*If simulation type is Part 4 (4).*/
		else if (this.simulationType == 4) {
			/*If is an even tick.*/
			if (!this.oddEvenCount) {
				this.theRouter.readTick();
			}
			/*If id an odd tick.*/
			else {
				this.theRouter.writeTick();
			}
		}
		
		/*If the cable(s) are configured, tick them (Only for odd counts).*/
		if (this.cableConfigured && this.oddEvenCount) {
			/*If simulation type is Part 1 (1).*/
			if (this.simulationType == 1) {
				// Cables move data only on odd ticks, and always after the hub, switch or router
				// has run writeTick in the same tick. A full read, write and cable step therefore
				// takes two timer ticks, which is 2 seconds at the default 1000 ms interval.
				this.theCable.tick();
			}
			/*If simulation type is anything other than Part 1.*/
			else {
				// Both cables are ticked on the same odd tick, left (client side) first, then
				// right (server side).
				this.theCableLeft.tick();
				this.theCableRight.tick();
			}
		}
		
		/*If the tick is even, make it odd (And the reverse).*/
		if (this.oddEvenCount) {
			// The parity is flipped only at the end, so the hosts, the device and the cables all
			// see the same parity within one tick. Flipping it earlier would split read and write
			// work across the wrong components.
			this.oddEvenCount = false;
		}
		else {
			this.oddEvenCount = true;
		}
	}
	
	/*This method allows the state of the timer to be adjusted from the UI Thread it is called on (Either on or off of the timer to be set).
	 * @param timerState 		States what state the timer should be set to (ON or OFF).
	 * @Return: No return type.*/
	public void setTimer(boolean timerState) {
		/*If the timer is to be turned on.*/
		if (timerState) {
			// The timer is created in the constructor and is never replaced, so start and stop
			// always act on the same timer.
			this.theTimer.start();
		}
		/*If the timer is to be turned off.*/
		else {
			// Stopping keeps oddEvenCount as it is, so a later start resumes with the parity it
			// stopped on.
			this.theTimer.stop();
		}
	}
	
	/*Returns the timer interval to the calling component after one asks.
	 * @Params Does not accepts any passed params.
	 * @Return: Returns the timer interval as an int.*/
	public int getTimerInterval() {
		// This always holds the timer's current delay in milliseconds, since setTimerInterval
		// updates both together.
		return this.timerInterval;
	}
	
	/*Sets the timer to occur between the passed value, specifying when the timer action is to be performed.
	 * @param	newInterval     The new interval, measured in milliseconds that specifies how often the timer should tick;
	 * @Return: No return type.*/
	public void setTimerInterval(int newInterval) {
		// Both the field and the timer delay are updated here, so getTimerInterval always matches
		// the live delay. javax.swing.Timer.setDelay throws IllegalArgumentException for a
		// negative value. It only changes the gap between later ticks; the initial delay stays at
		// the 1000 ms given to the constructor.
		this.timerInterval = newInterval;
		// For example, after setting 200 and restarting the timer, the first tick still waits 1000
		// ms, and the ticks after it come every 200 ms.
		this.theTimer.setDelay(this.timerInterval);
	}
	
	/*Returns which type of simulation the user is asking for, so if simulation is Part 1, 2, 3 or 4, componenet retrieving it can act accordingly.
	 * @Params Does not accept any passed param.
	 * @return Returns simulation type as an int.*/
	public int getSimulationType() {
		// This is 1 from construction until setSimulationType stores another value.
		return this.simulationType;
	}
	
	/*This method returns whether a simulation type has been selected yet (As such, when simulation first starts, it will return false).
	 * @Params Does not require any passed params.
	 * @Return it tells the calling component if a type of simulation has been selected.*/
	public boolean getIsSimulationTypeSelected() {
		// This is false until the first setSimulationType call, even though getSimulationType
		// already returns 1 before then.
		return this.simulationTypeSelected;
	}	
}
