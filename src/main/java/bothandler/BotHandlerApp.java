/*
 * Launches the Swing application framework. Its startup hook stores the logic, frame, log and
 * about objects in static fields that other classes read directly.
 */
package bothandler;

import java.awt.Window;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * <p>
 * The main class of this application manages the base components of the
 * program. Mainly, it directs the control flow to the proper classes that
 * either are for GUI or Logic of the program. Most noticeable here are the static
 * reference classes to the BHFrame, BHAbout, BHLog, and BHLogic classes that can
 * be used anywhere in the program for communication with the UI or the Backend.
 * </p>
 */
public class BotHandlerApp extends SingleFrameApplication {

	static BHLogic bHLogic;

	static BHFrame bHFrame;

	static BHLog bHLog;

	static BHAbout bHAbout;

	//Overall system flag
	static final boolean DEBUG = true;

	/**
	 * At startup create and show the main frame of the application.
	 */
	@Override
	protected void startup() {

		bHLogic = new BHLogic();
		bHFrame = new BHFrame();
		bHLog = new BHLog();
		bHAbout = new BHAbout();

		// All four static fields are assigned before startProgram runs, and initCombos runs only
		// after it returns.
		bHLogic.startProgram();

		bHFrame.initCombos();

		BHLog.log("Making jFrame visible");
		// The frame is shown last, after its combos have been filled.
		show(bHFrame);
	}

	/**
	 * Left empty: no additional configuration is applied to shown windows.
	 */
	@Override
	protected void configureWindow(Window root) {
	}

	/**
	 * A convenient static getter for the application instance.
	 * 
	 * @return the instance of BotHandlerApp
	 */
	public static BotHandlerApp getApplication() {
		// Returns the framework's single instance for this class.
		return Application.getInstance(BotHandlerApp.class);
	}

	/**
	 * Main method launching the application.
	 */
	public static void main(String[] args) {
		launch(BotHandlerApp.class, args);
	}
}
