// Stand-in for the runtime's Notification object (outside code): set up on a channel, filled in
// by SetInfoNew (or handed a built notification) and posted by Notify.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
	private Notification.Builder builder;
	private int defaults;

	public void Initialize() {
		Initialize2(NotificationManager.IMPORTANCE_DEFAULT);
	}

	/** Posts on channel "channel_" + importance. */
	public void Initialize2(int importance) {
		builder = new Notification.Builder(BA.applicationContext, "channel_" + importance);
	}

	/** A drawable resource of the app, by name. */
	public void setIcon(String drawable) {
		Context c = BA.applicationContext;
		builder.setSmallIcon(c.getResources().getIdentifier(drawable, "drawable", c.getPackageName()));
	}

	public void setAutoCancel(boolean autoCancel) {
		builder.setAutoCancel(autoCancel);
	}

	private void setDefault(int flag, boolean on) {
		defaults = on ? defaults | flag : defaults & ~flag;
	}

	public void setLight(boolean light) {
		setDefault(Notification.DEFAULT_LIGHTS, light);
	}

	public void setSound(boolean sound) {
		setDefault(Notification.DEFAULT_SOUND, sound);
	}

	public void setVibrate(boolean vibrate) {
		setDefault(Notification.DEFAULT_VIBRATE, vibrate);
	}

	/** Sets the texts and the module a tap opens (an Activity) or broadcasts to (a receiver). */
	public void SetInfoNew(BA ba, CharSequence title, CharSequence text, Object target) {
		builder.setDefaults(defaults).setContentTitle(title).setContentText(text).setContentIntent(tapIntent(ba.context, (Class<?>) target, null));
		setObject(builder.build());
	}

	/** What a tap on a notification starts; the tag, if any, goes along as "Notification_Tag". */
	public static PendingIntent tapIntent(Context c, Class<?> target, String tag) {
		Intent i = new Intent(c, target).putExtra("Notification_Tag", tag);
		int code = tag == null ? 0 : tag.hashCode();
		int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
		if (android.app.Activity.class.isAssignableFrom(target)) {
			return PendingIntent.getActivity(c, code, i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), flags);
		}
		return PendingIntent.getBroadcast(c, code, i, flags);
	}

	public void Notify(int id) {
		((NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, getObject());
	}
}
