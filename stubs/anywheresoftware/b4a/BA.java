// Stand-in for the BASIC-to-Java compiler's runtime core (outside code): a module's process context.
// It raises events by name to the module's static "_sub" methods and converts values as the
// compiled code expects.
package anywheresoftware.b4a;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class BA {
	public static Context applicationContext;
	public final Context context;
	public final String className;
	private final HashMap<String, Method> htSubs = new HashMap<>();

	public static class SharedProcessBA {
		public enum ModuleType {
			RECEIVER
		}
	}

	public BA(Context context, Object eventsTarget, Object sharedProcessBA, SharedProcessBA.ModuleType type,
			String className) {
		// a receiver's own context is valid only during one broadcast
		this.context = context.getApplicationContext();
		this.className = className;
		applicationContext = this.context;
	}

	/** There is no debug shell here. */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		// Fixed false in this stub, while the runtime's BA reports whether the app runs under the
		// debug shell.
		return false;
	}

	/** Collects the module's subs, "_jobdone" under "jobdone". */
	public void loadHtSubs(Class<?> module) {
		for (Method m : module.getDeclaredMethods()) {
			if (m.getName().startsWith("_")) {
				htSubs.put(m.getName().substring(1).toLowerCase(), m);
			}
		}
	}

	public boolean subExists(String sub) {
		return htSubs.containsKey(sub.toLowerCase());
	}

	/** Calls the module's sub of that name (any case); a missing sub is no error. */
	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
			Object... params) {
		// allowDuringPause is ignored by this stub; in the runtime it lets an event through while
		// the module is paused.
		Method m = htSubs.get(event.toLowerCase());
		if (m == null) {
			if (throwErrorIfMissingSub) {
				throw new RuntimeException("Sub " + event + " was not found.");
			}
			return null;
		}
		try {
			return m.invoke(null, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/** A receiver module is never paused, so events always run. */
	public void setActivityPaused(boolean paused) {
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number) {
			return ((Number) o).doubleValue();
		}
		return Double.parseDouble(String.valueOf(o));
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static boolean ObjectToBoolean(Object o) {
		return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
	}

	public static String NumberToString(double value) {
		return value == (long) value ? Long.toString((long) value) : Double.toString(value);
	}

	/** Index of the first value equal to o, -1 when none is. */
	public static int switchObjectToInt(Object o, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (values[i].equals(o)) {
				return i;
			}
		}
		return -1;
	}
}
