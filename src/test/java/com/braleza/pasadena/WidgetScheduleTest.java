/*
 * Runs once per receiver against a widget placed by startPlaced and checks the AlarmManager chain.
 * It covers the alarm each update sets, the alarm's own run, the cancel on
 * ACTION_APPWIDGET_DISABLED, and where a tap on the level or on a notification leads. running()
 * reads main's flag for the receiver under test.
 */
package com.braleza.pasadena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.Collection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** Scheduling of both widgets: the next run, the end of the chain and the taps. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(instrumentedPackages = "anywheresoftware.b4a")
public class WidgetScheduleTest {
	private final Widgets w;

	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static Collection<Object[]> receivers() {
		return Arrays.asList(new Object[][] { { recpasnova.class }, { recpasstock.class } });
	}

	public WidgetScheduleTest(Class<?> receiver) {
		w = new Widgets(receiver);
	}

	@Before
	public void setUp() throws Exception {
		w.startPlaced();
	}

	@After
	public void tearDown() throws Exception {
		Widgets.stop();
	}

	private boolean running() {
		return w.receiver == recpasnova.class ? main._widgetnovarunning : main._widgetstockrunning;
	}

	/** The receiver's pending alarm, null when it has none. */
	private ScheduledAlarm alarm() {
		AlarmManager am = (AlarmManager) Widgets.app.getSystemService(Context.ALARM_SERVICE);
		ScheduledAlarm found = null;
		for (ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) {
			// Alarms are matched by the receiver class their PendingIntent targets; finding two
			// would mean a run added an alarm instead of replacing it.
			if (w.receiver.getName().equals(shadowOf(a.operation).getSavedIntent().getComponent().getClassName())) {
				assertNull("one alarm a receiver", found);
				found = a;
			}
		}
		return found;
	}

	@Test
	public void everyRunSchedulesTheNextListedTime() throws Exception {
		// Each row gives the hour and minute now, then the expected day, hour and minute: 9:30
		// gives 10:00, 20:10 gives 20:30, and 23:40 rolls over to 0:05 on the 17th.
		int[][] times = { { 9, 30, 16, 10, 0 }, { 20, 10, 16, 20, 30 }, { 23, 40, 17, 0, 5 } };
		for (int[] t : times) {
			Widgets.at(2026, 12, 16, t[0], t[1]);
			w.update();
			assertEquals(Widgets.ticks(2026, 12, t[2], t[3], t[4]), alarm().triggerAtTime);
			assertTrue(running());
		}
	}

	@Test
	public void firedAlarmRefreshesAndSchedulesTheFollowingRun() throws Exception {
		Widgets.at(2026, 12, 16, 9, 30);
		w.update();
		Widgets.writeFile("fdh_init.txt", "stupen=4", "sezona=true");
		Widgets.at(2026, 12, 16, 10, 0);
		// Firing the alarm's PendingIntent at 10:00 delivers the broadcast; settle then runs it
		// and its downloads, which repaint from the new cached level 4 and set the next alarm at
		// 11:00.
		alarm().operation.send();
		Widgets.settle();
		assertEquals("4/5", w.text("lblDnes"));
		assertEquals(Widgets.ticks(2026, 12, 16, 11, 0), alarm().triggerAtTime);
	}

	@Test
	public void removingTheLastWidgetEndsTheChain() throws Exception {
		w.update();
		// With the last widget gone, the receiver cancels its alarm and clears its running flag.
		w.broadcast(AppWidgetManager.ACTION_APPWIDGET_DISABLED);
		assertNull(alarm());
		assertFalse(running());
	}

	@Test
	public void tapOnTheLevelOpensTheApp() throws Exception {
		w.update();
		// performClick on the applied widget view fires the click PendingIntent set on lblDnes.
		w.view("lblDnes").performClick();
		Widgets.settle();
		Intent started = shadowOf(Widgets.app).getNextStartedActivity();
		assertEquals(main.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void notificationTapsRefreshTheWidgetOrOpenTheApp() throws Exception {
		Widgets.at(2026, 12, 16, 9, 30);
		Widgets.answer("/Android/message_pasadena.html", 200, "<p>news</p>");
		Widgets.answer("/Android/pasadena_newcontent.txt", 200, "x12;rubriky");
		w.update();
		// Notification 1 (message) and notification 0 (content) were both posted by the 9:30
		// update. The content tap starts main, while the message tap is a broadcast that refreshes
		// the widget, here to the level 2 written just before.
		PendingIntent message = shadowOf(Widgets.notifications()).getNotification(1).contentIntent;
		PendingIntent content = shadowOf(Widgets.notifications()).getNotification(0).contentIntent;
		content.send();
		assertEquals(main.class.getName(), shadowOf(Widgets.app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(shadowOf(message).isBroadcast());
		Widgets.writeFile("fdh_init.txt", "stupen=2", "sezona=true");
		message.send();
		// Needed because the sent broadcast is only delivered when the main looper runs.
		Widgets.settle();
		assertEquals("2/5", w.text("lblDnes"));
	}
}
