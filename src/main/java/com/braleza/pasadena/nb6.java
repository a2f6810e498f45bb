/*
 * Wraps one Notification.Builder for chained calls; _initialize creates the channel and the
 * builder, so it must come before any other method. The setters change that single builder in
 * place. An icon or colour set once therefore carries into every notification later built from the
 * same nb6.
 */
package com.braleza.pasadena;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.Icon;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

/**
 * Notification builder used as a chain: each setter returns the builder, and _build gives a
 * notification posted on the builder's channel by Notify(id).
 */
public class nb6 {
	private BA ba;
	private Notification.Builder builder;

	/** importance: "MIN", "LOW", "DEFAULT" or "HIGH". Creates the channel if it is new. */
	public nb6 _initialize(BA ba, String channelId, String channelName, String importance) throws Exception {
		this.ba = ba;
		// Looks up NotificationManager's field named IMPORTANCE_ plus the argument, so "HIGH"
		// gives IMPORTANCE_HIGH; an unknown name makes getField throw NoSuchFieldException.
		int level = NotificationManager.class.getField("IMPORTANCE_" + importance).getInt(null);
		((NotificationManager) ba.context.getSystemService(Context.NOTIFICATION_SERVICE))
				.createNotificationChannel(new NotificationChannel(channelId, channelName, level));
		builder = new Notification.Builder(ba.context, channelId);
		return this;
	}

	public nb6 _autocancel(boolean autoCancel) {
		builder.setAutoCancel(autoCancel);
		return this;
	}

	public nb6 _smallicon(BitmapWrapper icon) {
		builder.setSmallIcon(Icon.createWithBitmap(icon.getObject()));
		return this;
	}

	public nb6 _largeicon(BitmapWrapper icon) {
		builder.setLargeIcon(icon.getObject());
		return this;
	}

	public nb6 _color(int color) {
		builder.setColor(color);
		return this;
	}

	/** A tap opens the target Activity, or broadcasts to the target receiver. */
	public NotificationWrapper _build(String title, String text, String tag, Object target) {
		// Title, text and tap intent also go onto the shared builder, so each _build replaces the
		// values of the previous one; target must be a Class or the cast throws.
		builder.setContentTitle(title).setContentText(text)
				.setContentIntent(NotificationWrapper.tapIntent(ba.context, (Class<?>) target, tag));
		NotificationWrapper n = new NotificationWrapper();
		n.setObject(builder.build());
		return n;
	}
}
