// Stand-in for the compiler runtime's core keywords (outside code).
package anywheresoftware.b4a.keywords;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final anywheresoftware.b4a.keywords.DateTime DateTime = new anywheresoftware.b4a.keywords.DateTime();
	public static final anywheresoftware.b4a.keywords.constants.Colors Colors = new anywheresoftware.b4a.keywords.constants.Colors();
	/** Passed only to the debug shell, which is never on here. */
	public static final float Density = 1;

	public static boolean Not(boolean value) {
		return !value;
	}

	/** Dips to pixels at the device's density. */
	public static int DipToCurrent(int dips) {
		return (int) (dips * BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static double Floor(double value) {
		return Math.floor(value);
	}

	public static long Round(double value) {
		return Math.round(value);
	}

	public static List ArrayToList(double[] values) {
		ArrayList<Object> items = new ArrayList<>();
		for (double v : values) {
			items.add(v);
		}
		List list = new List();
		list.setObject(items);
		return list;
	}

	public static BitmapWrapper LoadBitmap(String dir, String name) throws IOException {
		BitmapWrapper b = new BitmapWrapper();
		try (InputStream in = anywheresoftware.b4a.objects.streams.File.open(dir, name)) {
			b.setObject(BitmapFactory.decodeStream(in));
		}
		return b;
	}

	/** Loads the image scaled to width x height, or to fit in them when keepAspectRatio is set. */
	public static BitmapWrapper LoadBitmapResize(String dir, String name, int width, int height,
			boolean keepAspectRatio) throws IOException {
		BitmapWrapper b = LoadBitmap(dir, name);
		Bitmap bmp = b.getObject();
		if (keepAspectRatio) {
			float scale = Math.min((float) width / bmp.getWidth(), (float) height / bmp.getHeight());
			width = Math.round(bmp.getWidth() * scale);
			height = Math.round(bmp.getHeight() * scale);
		}
		b.setObject(Bitmap.createScaledBitmap(bmp, width, height, true));
		return b;
	}

	/** Opens the given Activity class. */
	public static void StartActivity(BA ba, Object activity) {
		// Only a Class works here. B4A's StartActivity also takes an Intent, which would fail this
		// cast.
		ba.context.startActivity(new Intent(ba.context, (Class<?>) activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	private static PendingIntent scheduled(BA ba, Object receiver) {
		return PendingIntent.getBroadcast(ba.context, 1, new Intent(ba.context, (Class<?>) receiver),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	/** An alarm that broadcasts to the receiver at that time, replacing one set before. */
	public static void StartReceiverAt(BA ba, Object receiver, long time, boolean wakeUp) {
		AlarmManager am = (AlarmManager) ba.context.getSystemService(Context.ALARM_SERVICE);
		am.set(wakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, scheduled(ba, receiver));
	}

	public static void CancelScheduledService(BA ba, Object receiver) {
		AlarmManager am = (AlarmManager) ba.context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(scheduled(ba, receiver));
	}

	public static void StopService(BA ba, Object module) {
		ba.context.stopService(new Intent(ba.context, (Class<?>) module));
	}
}
