// Stand-in for the compiler runtime's application keywords (outside code).
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;

public class B4AApplication {
	/** The app's label from the manifest. */
	public static String getLabelName() {
		return BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager())
				.toString();
	}
}
