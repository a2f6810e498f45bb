// Stand-in for the runtime's PhoneEvents (outside code). It raises <eventName>_<event> for system
// broadcasts that the module has subs for; the widget modules have none, so there is nothing to
// listen to.
package anywheresoftware.b4a.phone;

import anywheresoftware.b4a.BA;

public class PhoneEvents {
	/**
	 * This registers no broadcast receivers and raises no events, unlike B4A's PhoneEvents.
	 */
	public void Initialize(BA ba, String eventName) {
	}
}
