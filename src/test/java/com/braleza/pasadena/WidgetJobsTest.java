/*
 * Runs once per receiver, each with the quote it is expected to show, against a widget placed by
 * startPlaced with level 3 in season cached and the clock set to a Wednesday at 9:30. Each test
 * writes state files, sets server answers and calls update. It then reads the painted views, the
 * saved files and the notifications posted by id: 0 new content, 1 message, 2 level warning, 3 to
 * 10 pet dates.
 */
package com.braleza.pasadena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The update jobs of both widgets, through the receivers' onReceive. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(instrumentedPackages = "anywheresoftware.b4a")
public class WidgetJobsTest {
	private static final String NO_DATE = "--- termín není zadán ---";
	/**
	 * Milliseconds in a day; pet dates are built from now in these units, e.g. now - 90 * DAY for
	 * a date 90 days back.
	 */
	private static final long DAY = 86_400_000L;
	private final Widgets w;
	private final String quote;
	private long now;

	@ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
	public static Collection<Object[]> receivers() {
		return Arrays.asList(new Object[][] { { recpasnova.class, "NORDA" }, { recpasstock.class, "CANIS" } });
	}

	public WidgetJobsTest(Class<?> receiver, String quote) {
		w = new Widgets(receiver);
		this.quote = quote;
	}

	@Before
	public void setUp() throws Exception {
		w.startPlaced();
		// a Wednesday, in the 9 o'clock hour that alerts
		now = Widgets.at(2026, 12, 16, 9, 30);
	}

	@After
	public void tearDown() throws Exception {
		Widgets.stop();
	}

	/** A level report: item 0 a label, items 1 to 7 Monday to Sunday, item 8 the season, 23 characters. */
	private static String report(int wednesday, String season) {
		// With a one-digit level and a one-letter season the text is 6 + 1 + 9 + 1 + 6 = 23
		// characters; report(4, "A") + "0" gives 24, which is not taken.
		return "x:1:1:" + wednesday + ":1:1:1:1:" + season + ":abcde";
	}

	private float quoteSize() {
		return ((TextView) w.view("lblQuote")).getTextSize();
	}

	private static float sp(float size) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
				RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
	}

	@Test
	public void updatePaintsTheCachedState() throws Exception {
		String[] texts = { "3/5", "3", "60%" };
		String[] icons = { "ikona_init.png", "tick.png", "ikona_init.png" };
		// indikator picks how the same level 3 is painted: 0 gives "3/5" with the init icon, 1
		// gives "3" with the tick icon, and 2 gives "60%", that is 3 of 5.
		for (int indikator = 0; indikator < 3; indikator++) {
			Widgets.writeFile("ticks_init.txt", "indikator=" + indikator);
			w.update();
			assertEquals(texts[indikator], w.text("lblDnes"));
			assertEquals(Widgets.colourOf(icons[indikator]), w.iconColour());
		}
		assertEquals(sp(9), quoteSize(), 0.01);
		// At font scale 1.1 the quote drops to 8 sp, which is 8.8 scaled units against 9 at scale
		// 1.0, since sp() applies the same font scale.
		RuntimeEnvironment.setFontScale(1.1f);
		w.update();
		assertEquals(sp(8), quoteSize(), 0.01);
		// Out of season the level text is empty and the snow tick shows, even though stupen is
		// still 3.
		Widgets.writeFile("fdh_init.txt", "stupen=3", "sezona=false");
		w.update();
		assertEquals("", w.text("lblDnes"));
		assertEquals(Widgets.colourOf("tick_snow.png"), w.iconColour());
	}

	@Test
	public void dailyLevelIsSavedPaintedAndWarned() throws Exception {
		assertEquals(23, report(5, "A").length());
		Widgets.answer("/ka.txt", 200, report(5, "A"));
		w.update();
		assertEquals("5/5", w.text("lblDnes"));
		assertEquals(quote, w.text("lblQuote"));
		assertTrue(Widgets.readFile("fdh_init.txt").contains("stupen=5"));
		assertEquals("VAROVÁNÍ: Nejvyšší riziko!", Widgets.title(2));
	}

	@Test
	public void onlyAFullReportChangesLevelAndSeason() throws Exception {
		// One character too many (24) keeps the cached 3/5, so the length alone rejects the
		// report.
		Widgets.answer("/ka.txt", 200, report(4, "A") + "0");
		w.update();
		assertEquals("3/5", w.text("lblDnes"));
		// Season "N" gives an off-season widget and saves both sezona=false and the Wednesday
		// level 4.
		Widgets.answer("/ka.txt", 200, report(4, "N"));
		w.update();
		assertEquals("", w.text("lblDnes"));
		assertTrue(Widgets.readFile("fdh_init.txt").contains("sezona=false"));
		assertTrue(Widgets.readFile("fdh_init.txt").contains("stupen=4"));
		assertNull("no warning below level 5", Widgets.title(2));
	}

	@Test
	public void warningOnlyInTheAlertHours() throws Exception {
		// One hour past setUp's 9:30, the level is still painted and saved, but warning 2 is not
		// posted.
		Widgets.at(2026, 12, 16, 10, 30);
		Widgets.answer("/ka.txt", 200, report(5, "A"));
		w.update();
		assertEquals("5/5", w.text("lblDnes"));
		assertNull(Widgets.title(2));
	}

	@Test
	public void failedDownloadPaintsOffline() throws Exception {
		Widgets.writeFile("ticks_init.txt", "indikator=1");
		Widgets.answer("/Android/message_pasadena.html", 200, "message");
		Widgets.answer("/Android/pasadena_newcontent.txt", 200, "x0;");
		w.update();
		assertEquals(Widgets.colourOf("tick.png"), w.iconColour());
		// From here every path answers 404; after two failed rounds the cached text "3" stays, but
		// the icon switches to the offline tick_n.
		Widgets.responses.clear();
		w.update();
		w.update();
		assertEquals("3", w.text("lblDnes"));
		assertEquals(Widgets.colourOf("tick_n.png"), w.iconColour());
	}

	@Test
	public void messageFoundIsStoredShownAndAlerted() throws Exception {
		Widgets.answer("/Android/message_pasadena.html", 200, "<p>news</p>");
		// the message after the level, the usual order
		Widgets.slow.add("/Android/message_pasadena.html");
		w.update();
		assertTrue(Widgets.readFile("message.txt").contains("exists=1"));
		assertTrue(w.visible("LabelOverlayZ"));
		assertEquals("UPOZORNĚNÍ", Widgets.title(1));
		// A pet date one day past due, with the others unset, adds the overdue state to the found
		// message.
		Widgets.writeFile("mujpes2.txt", "Rex", "x", String.valueOf(now - DAY), NO_DATE, NO_DATE, NO_DATE, NO_DATE,
				NO_DATE, NO_DATE);
		// now the level after the message
		Widgets.slow.clear();
		Widgets.slow.add("/ka.txt");
		w.update();
		// With both present, the combined overlay NZ shows in place of Z.
		assertTrue(w.visible("LabelOverlayNZ"));
		assertFalse(w.visible("LabelOverlayZ"));
	}

	@Test
	public void missingOrFailedMessageIsStoredAsNone() throws Exception {
		Widgets.answer("/Android/message_pasadena.html", 200, "<p>news</p>");
		w.update();
		// The first update stored a found message; a 404 now overwrites it with exists=0 and hides
		// the overlay, and a 500 below does the same.
		Widgets.answer("/Android/message_pasadena.html", 404, "");
		Widgets.slow.add("/ka.txt");
		w.update();
		assertTrue(Widgets.readFile("message.txt").contains("exists=0"));
		assertFalse(w.visible("LabelOverlayZ"));
		Widgets.answer("/Android/message_pasadena.html", 200, "<p>news</p>");
		w.update();
		Widgets.answer("/Android/message_pasadena.html", 500, "");
		w.update();
		assertTrue(Widgets.readFile("message.txt").contains("exists=0"));
		assertFalse(w.visible("LabelOverlayZ"));
	}

	@Test
	public void newContentVersionAlertsOnce() throws Exception {
		Widgets.answer("/Android/pasadena_newcontent.txt", 200, "x12;rubriky");
		w.update();
		assertEquals("AKTUALIZACE OBSAHU", Widgets.title(0));
		assertTrue(Widgets.readFile("new_content.txt").contains("newContent=12"));
		// Cancelled so that a notification 0 in the second round could only come from a new post;
		// the stored version 12 matches, so none is posted.
		Widgets.notifications().cancelAll();
		w.update();
		assertNull(Widgets.title(0));
	}

	@Test
	public void contentVersionThatIsNoNumberNeverAlerts() throws Exception {
		Widgets.answer("/Android/pasadena_newcontent.txt", 200, "xab;rubriky");
		w.update();
		assertNull(Widgets.title(0));
		assertTrue(Widgets.readFile("new_content.txt").contains("newContent=0"));
	}

	@Test
	public void petDatesDueTodayAlertAndSetTheOverlay() throws Exception {
		// Today is one minute before now, so the five vaccination fields fall due today; the last
		// three fields lie 90, 180 and 30 days plus one hour back, and their alerts have the ids
		// 8, 9 and 10.
		String today = String.valueOf(now - 60_000);
		Widgets.writeFile("mujpes4.txt", "Rex", "x", today, today, today, today, today,
				String.valueOf(now - 90 * DAY - 3_600_000), String.valueOf(now - 180 * DAY - 3_600_000),
				String.valueOf(now - 30 * DAY - 3_600_000));
		w.update();
		String[] texts = { "vzteklina", "trojkombinace", "infekční kašel", "borelióza", "tetanus", "odčervení",
				"hárání", "protiklíšťového" };
		// Ids 3 to 10 follow the file's date fields in order, and each notification text names its
		// date as texts[id - 3].
		for (int id = 3; id <= 10; id++) {
			assertEquals("UPOZORNĚNÍ", Widgets.title(id));
			String text = Widgets.notification(id, Notification.EXTRA_TEXT);
			assertTrue(text, text.contains(texts[id - 3]));
		}
		assertTrue(w.visible("LabelOverlayN"));
	}

	@Test
	public void petDateWindows() throws Exception {
		// deworming one hour before its 90 days: nothing yet
		Widgets.writeFile("mujpes6.txt", "Rex", "x", NO_DATE, NO_DATE, NO_DATE, NO_DATE, NO_DATE,
				String.valueOf(now - 90 * DAY + 3_600_000), NO_DATE);
		w.update();
		assertNull(Widgets.title(8));
		assertFalse(w.visible("LabelOverlayN"));
		// two days past the window: no alert, but still overdue
		Widgets.writeFile("mujpes6.txt", "Rex", "x", NO_DATE, NO_DATE, NO_DATE, NO_DATE, NO_DATE,
				String.valueOf(now - 92 * DAY), NO_DATE);
		// The alert window thus closes before 92 days, while the overdue overlay stays on for any
		// date that has passed.
		w.update();
		assertNull(Widgets.title(8));
		assertTrue(w.visible("LabelOverlayN"));
		// a vaccination due tomorrow neither alerts nor is overdue
		Widgets.writeFile("mujpes6.txt", "Rex", "x", String.valueOf(now + DAY), NO_DATE, NO_DATE, NO_DATE, NO_DATE,
				NO_DATE, NO_DATE);
		w.update();
		assertNull(Widgets.title(3));
		assertFalse(w.visible("LabelOverlayN"));
	}
}
