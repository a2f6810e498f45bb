/*
 * Runs each job's GET on a cached thread pool and posts the outcome through a Handler on the main
 * looper, where httpjob._complete stores it. Only the pool and the handler are shared, so several
 * jobs can be in flight at once. Their results arrive in the order the requests finish, not the
 * order they were submitted.
 */
package com.braleza.pasadena;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Carries out httpjob's requests: each GET runs off the main thread and its result is handed to
 * the job on the main thread. A failure's message is the HTTP reason phrase ("Not Found" for 404)
 * or the error's message.
 */
public class httputils2service {
	private static final ExecutorService requests = Executors.newCachedThreadPool();
	private static final Handler mainThread = new Handler(Looper.getMainLooper());

	public static void _submitjob(httpjob job, String link) {
		requests.execute(() -> {
			boolean success = false;
			String body = "";
			String error = "";
			try {
				HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
				c.setConnectTimeout(30000);
				c.setReadTimeout(30000);
				try {
					// Any 2xx counts as success: 204 / 100 is 2, while 404 / 100 is 4, which takes
					// the reason phrase as the error and leaves the body empty.
					if (c.getResponseCode() / 100 == 2) {
						try (InputStream in = c.getInputStream()) {
							body = read(in);
						}
						success = true;
					} else {
						error = c.getResponseMessage();
					}
				} finally {
					c.disconnect();
				}
			} catch (IOException e) {
				// A failure while reading the body also lands here with success still false, since
				// success is set only after read returns.
				error = e.getMessage() != null ? e.getMessage() : e.toString();
			}
			final boolean ok = success;
			final String text = body;
			final String message = error;
			mainThread.post(() -> {
				try {
					job._complete(ok, text, message);
				} catch (Exception e) {
					// Runnable.run cannot throw checked exceptions, so a failure in _complete
					// surfaces as a RuntimeException on the main thread.
					throw new RuntimeException(e);
				}
			});
		});
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		return out.toString(StandardCharsets.UTF_8);
	}
}
