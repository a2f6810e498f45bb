/*
 * Robolectric check of a fresh start. Widgets.start resets the process statics, the cached level
 * files are written, one widget of each receiver is bound, and a single package-wide update
 * reaches both receivers. Each widget's texts and icon colour are printed, then checked.
 */
package com.braleza.pasadena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetManager;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, run by the README's start command: one widget of each receiver is placed and the
 * launcher's update is broadcast to the app; each widget shows the cached level "3/5" with the
 * ikona_init.png icon.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void bothWidgetsShowTheCachedLevel() throws Exception {
		Widgets.start();
		Widgets.writeFile("fdh_init.txt", "stupen=3", "sezona=true");
		Widgets.writeFile("ticks_init.txt", "indikator=0");
		Widgets[] widgets = { new Widgets(recpasnova.class), new Widgets(recpasstock.class) };
		for (Widgets w : widgets) {
			w.place();
		}
		// send, unlike broadcast, goes through Robolectric's delivery to every receiver that takes
		// the action, as the launcher's update does.
		Widgets.send(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		for (Widgets w : widgets) {
			System.out.printf("%s: lblDnes \"%s\", lblQuote \"%s\", icon colour %08x%n", w.receiver.getSimpleName(),
					w.text("lblDnes"), w.text("lblQuote"), w.iconColour());
			assertEquals("3/5", w.text("lblDnes"));
			assertEquals(Widgets.colourOf("ikona_init.png"), w.iconColour());
		}
		Widgets.stop();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// Read after stop so that logs from late downloads count; warnings pass, while an
			// error entry or any attached throwable fails the test.
			assertTrue(item.toString(), item.throwable == null && item.type < Log.ERROR);
		}
	}
}
