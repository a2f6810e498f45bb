// Stand-in for the runtime's RemoteViews object (outside code): the views of a home-screen widget.
// It keeps the latest value of each view property and pushes them all as one RemoteViews to every
// placed widget of the module's receiver.
package anywheresoftware.b4a.objects;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.function.Consumer;

import anywheresoftware.b4a.BA;

public class RemoteViewsWrapper {
	/** Extra of a tap's broadcast: the sub it raises, e.g. "lbldnes_click". */
	private static final String EVENT = "b4a_widget_event";
	private final LinkedHashMap<String, Consumer<RemoteViews>> state = new LinkedHashMap<>();
	private final HashMap<String, Integer> ids = new HashMap<>();
	private int layoutId;
	private String eventName;
	private Class<?> module;

	/**
	 * Views of the layout for the module of ba. A view whose name (any case) has a sub
	 * "<view>_click" in the module gets a tap that broadcasts to the module's receiver.
	 */
	public static RemoteViewsWrapper createRemoteViews(BA ba, int layoutId, String layoutName, String eventName)
			throws ClassNotFoundException, IllegalAccessException {
		RemoteViewsWrapper rv = new RemoteViewsWrapper();
		rv.layoutId = layoutId;
		rv.eventName = eventName.toLowerCase();
		rv.module = Class.forName(ba.className);
		Context c = ba.context;
		for (Field f : Class.forName(c.getPackageName() + ".R$id").getFields()) {
			String name = f.getName().toLowerCase();
			int id = f.getInt(null);
			rv.ids.put(name, id);
			if (ba.subExists(name + "_click")) {
				Intent tap = new Intent(c, rv.module).putExtra(EVENT, name + "_click");
				PendingIntent pi = PendingIntent.getBroadcast(c, id, tap,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				rv.state.put(name + ".click", v -> v.setOnClickPendingIntent(id, pi));
			}
		}
		return rv;
	}

	private int id(String view) {
		Integer id = ids.get(view.toLowerCase());
		if (id == null) {
			throw new IllegalArgumentException("No view named " + view + " in the widget's layout");
		}
		return id;
	}

	public void SetText(BA ba, String view, CharSequence text) {
		int id = id(view);
		state.put(view.toLowerCase() + ".text", v -> v.setTextViewText(id, text));
	}

	public void SetTextColor(BA ba, String view, int color) {
		int id = id(view);
		state.put(view.toLowerCase() + ".color", v -> v.setTextColor(id, color));
	}

	/** Size in sp. */
	public void SetTextSize(BA ba, String view, float size) {
		int id = id(view);
		state.put(view.toLowerCase() + ".size", v -> v.setTextViewTextSize(id, TypedValue.COMPLEX_UNIT_SP, size));
	}

	public void SetVisible(BA ba, String view, boolean visible) {
		int id = id(view);
		state.put(view.toLowerCase() + ".visible", v -> v.setViewVisibility(id, visible ? View.VISIBLE : View.INVISIBLE));
	}

	public void SetImage(BA ba, String view, Bitmap image) {
		int id = id(view);
		state.put(view.toLowerCase() + ".image", v -> v.setImageViewBitmap(id, image));
	}

	/** Pushes the views to every placed widget of the module's receiver. */
	public void UpdateWidget(BA ba) {
		RemoteViews views = new RemoteViews(ba.context.getPackageName(), layoutId);
		for (Consumer<RemoteViews> set : state.values()) {
			set.accept(views);
		}
		AppWidgetManager manager = AppWidgetManager.getInstance(ba.context);
		manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(ba.context, module)), views);
	}

	/**
	 * Raises the widget event the intent carries: a tap's sub, "<eventName>_requestupdate" for an
	 * update and "<eventName>_disabled" when the last widget is removed.
	 */
	public void HandleWidgetEvents(BA ba, Intent intent) {
		// Nothing is returned, unlike B4A's HandleWidgetEvents, which returns a Boolean telling
		// whether it raised an event.
		String event = intent.getStringExtra(EVENT);
		if (event != null) {
			ba.raiseEvent(this, event);
		} else if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
			ba.raiseEvent(this, eventName + "_requestupdate");
		} else if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) {
			ba.raiseEvent(this, eventName + "_disabled");
		}
	}
}
