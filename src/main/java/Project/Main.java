package Project;

/*The project class. Contains the main method. */
public class Main {

	/*Main method. Creates the controller, which opens the main window.
	 * @params args 	Command line arguments (Not used).
	 * @return No return.
	 * */
	public static void main(String[] args) {
		new controlDataHandler();
	}
	
}
