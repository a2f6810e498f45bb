/*
 * initializeProcessGlobals runs the _process_globals of main, recpasnova and recpasstock once per
 * process, in that order, and main's own globals clear the two widget running flags.
 */
package com.braleza.pasadena;

import android.app.Activity;

/**
 * The app's launcher Activity, opened by a tap on a widget's level and by the content-update
 * notification. It also holds the process globals that the widget receivers share.
 */
public class main extends Activity {
	public static boolean _widgetnovarunning = false;
	public static boolean _widgetstockrunning = false;
	private static boolean processGlobalsInitialized = false;

	public static Class<?> getObject() {
		return main.class;
	}

	/**
	 * Runs _process_globals of every module once per process; both receivers call it by reflection
	 * and a second run would reset the first receiver's views and jobs.
	 */
	public static void initializeProcessGlobals() throws Exception {
		if (processGlobalsInitialized) {
			return;
		}
		// Set before the calls, so a reentrant call returns at once; if one of them throws, the
		// flag stays set and the rest are not run again in this process.
		processGlobalsInitialized = true;
		main._process_globals();
		recpasnova._process_globals();
		recpasstock._process_globals();
	}

	public static String _process_globals() throws Exception {
		_widgetnovarunning = false;
		_widgetstockrunning = false;
		return "";
	}
}
