/*
 * Drives the receivers as Android would, within Robolectric: start resets the statics a new
 * process would lack and starts an HTTP server on loopback, place binds a widget id to the
 * receiver, and update or send deliver broadcasts. Downloads reach the server through the JVM
 * proxy setting and are answered from responses by path. open and lastAnswer let settle wait until
 * every answer has been handled on the main thread, after which view, text and iconColour read the
 * painted widget.
 */
package com.braleza.pasadena;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.keywords.Common;

/**
 * Test harness: each test starts as a fresh process would, places one widget of a receiver, sends
 * broadcasts as Android does, and answers the downloads from a server on this machine reached
 * through the JVM's proxy setting.
 */
class Widgets {
	static Application app;
	/** Path to status and body; a missing path is answered 404. */
	static final Map<String, Object[]> responses = new ConcurrentHashMap<>();
	/**
	 * Counts answers in progress; together with lastAnswer, the nanoTime of the latest answer, it
	 * lets settle decide when downloads are done.
	 */
	static final AtomicInteger open = new AtomicInteger();
	static final AtomicLong lastAnswer = new AtomicLong();
	/** Paths answered only after a second, so that the other downloads of both update rounds finish first. */
	static final Set<String> slow = ConcurrentHashMap.newKeySet();
	private static HttpServer server;
	final Class<?> receiver;
	final int widgetId;

	Widgets(Class<?> receiver) {
		this.receiver = receiver;
		// Distinct ids, 1 and 2, let the widgets of both receivers be bound side by side.
		widgetId = receiver == recpasnova.class ? 1 : 2;
	}

	/** Resets the statics a new process would not have, and starts the server. */
	static void start() throws Exception {
		app = RuntimeEnvironment.getApplication();
		responses.clear();
		slow.clear();
		for (Class<?> c : new Class<?>[] { recpasnova.class, recpasstock.class }) {
			// These fields are reached by name through reflection, so renaming them in the
			// receivers makes start throw NoSuchFieldException.
			setStatic(c, "processBA", null);
			setStatic(c, "firstTime", true);
		}
		// Clears main's once-only guard so that the next receiver runs every module's
		// _process_globals again.
		setStatic(main.class, "processGlobalsInitialized", false);
		// Port 0 picks a free port on loopback; its number goes into the proxy setting below.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			open.incrementAndGet();
			if (slow.contains(exchange.getRequestURI().getPath())) {
				sleep(1000);
			}
			// Keyed by path only, so the host the app asked for and any query string are ignored.
			Object[] answer = responses.getOrDefault(exchange.getRequestURI().getPath(), new Object[] { 404, "" });
			byte[] body = ((String) answer[1]).getBytes(StandardCharsets.UTF_8);
			// A length of -1 declares no body; 0 would start a chunked body instead.
			exchange.sendResponseHeaders((Integer) answer[0], body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
			// lastAnswer is set before open drops, so settle never sees open at 0 together with
			// the time of an older answer.
			lastAnswer.set(System.nanoTime());
			open.decrementAndGet();
		});
		// Without an executor the server handles exchanges on one thread, so a slow path's sleep
		// would hold up every other answer.
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		// HttpURLConnection sends plain-http requests to this proxy whatever their host, so every
		// http download of the app lands here.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	/**
	 * start(), with level 3 in season and indikator 0 cached, the daily level answered online
	 * without a report (so the cached level stays), and this widget placed.
	 */
	void startPlaced() throws Exception {
		start();
		writeFile("fdh_init.txt", "stupen=3", "sezona=true");
		writeFile("ticks_init.txt", "indikator=0");
		// Not 23 characters long, so it is not taken as a report and the cached level stays.
		answer("/ka.txt", 200, "not a report");
		place();
	}

	/** Waits for every download to be answered and its result handled. */
	static void stop() throws Exception {
		// Settled first so that no download thread is still running when the server goes; stop(0)
		// then closes without delay.
		settle();
		server.stop(0);
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Ticks of that local time. */
	static long ticks(int year, int month, int day, int hour, int minute) {
		Calendar c = Calendar.getInstance();
		// clear() zeroes seconds and milliseconds, so results equal alarm trigger times exactly;
		// Calendar months start at 0, hence month - 1.
		c.clear();
		c.set(year, month - 1, day, hour, minute);
		return c.getTimeInMillis();
	}

	/** Sets the clock to that local time and returns its ticks. */
	static long at(int year, int month, int day, int hour, int minute) {
		long t = ticks(year, month, day, hour, minute);
		SystemClock.setCurrentTimeMillis(t);
		return t;
	}

	static String readFile(String name) throws Exception {
		return new String(Files.readAllBytes(new File(app.getFilesDir(), name).toPath()), StandardCharsets.UTF_8);
	}

	static NotificationManager notifications() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** A text of the posted notification (e.g. Notification.EXTRA_TEXT), null when none has that id. */
	static String notification(int id, String extra) {
		Notification n = shadowOf(notifications()).getNotification(id);
		return n == null ? null : String.valueOf(n.extras.getCharSequence(extra));
	}

	static String title(int id) {
		return notification(id, Notification.EXTRA_TITLE);
	}

	static void setStatic(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	static void answer(String path, int status, String body) {
		responses.put(path, new Object[] { status, body });
	}

	static void writeFile(String name, String... lines) throws Exception {
		// Overwrites the file, with the lines joined by \n and no newline after the last one.
		Files.write(new File(app.getFilesDir(), name).toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
	}

	/** One widget of the receiver on the home screen. */
	void place() {
		// Robolectric's AppWidgetManager then lists this id for the receiver's component and keeps
		// the views it is given, for getViewFor.
		shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(widgetId, new ComponentName(app, receiver));
	}

	/** A broadcast to every receiver of the app that takes the action, then its downloads handled. */
	static void send(String action) throws Exception {
		// setPackage keeps the broadcast inside the app.
		app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
		settle();
	}

	/**
	 * A broadcast addressed to the receiver, delivered as Android does (a new instance's onReceive
	 * on the main thread; Robolectric would hand it to every receiver of the action), then its
	 * downloads handled.
	 */
	void broadcast(String action) throws Exception {
		Intent intent = new Intent(action).setComponent(new ComponentName(app, receiver));
		((BroadcastReceiver) receiver.getDeclaredConstructor().newInstance()).onReceive(app, intent);
		settle();
	}

	void update() throws Exception {
		broadcast(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	}

	/**
	 * Runs the main thread until no download is open and none has been answered, or could still be
	 * on its way to the server, for 300 ms.
	 */
	static void settle() throws Exception {
		Looper main = Looper.getMainLooper();
		long begun = System.nanoTime();
		do {
			shadowOf(main).idle();
			sleep(20);
		} while (open.get() > 0 || System.nanoTime() - Math.max(begun, lastAnswer.get()) < 300_000_000L);
		// Runs whatever the last answer posted during the final 20 ms sleep.
		shadowOf(main).idle();
	}

	View view(String name) {
		View root = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId);
		return root.findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName()));
	}

	String text(String name) {
		return ((TextView) view(name)).getText().toString();
	}

	boolean visible(String name) {
		return view(name).getVisibility() == View.VISIBLE;
	}

	private static int centre(Bitmap b) {
		// Integer halves: a 48 by 48 bitmap is read at (24, 24), so icons are told apart by this
		// one pixel.
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	/** The centre colour of an image of the assets. */
	static int colourOf(String asset) throws Exception {
		return centre(Common.LoadBitmap(Common.File.getDirAssets(), asset).getObject());
	}

	/** The shown icon's centre colour. */
	int iconColour() {
		// The drawable must be a BitmapDrawable, or the cast throws.
		return centre(((BitmapDrawable) ((ImageView) view("ImageView2")).getDrawable()).getBitmap());
	}
}
