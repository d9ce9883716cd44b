/*
 * Builds request URLs through WeatherApi, tells day from night by the device's local hour, and
 * fetches a URL's body as a string with 10-second timeouts.
 */
package com.ad.adas.weather.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Calendar;

/**
 * What a weather request needs besides WeatherApi: its URLs, the time of day and the fetch.
 */
public final class WeatherApiHelper {

	public static String buildUrl(int type, String areaCode) {
		return WeatherApi.buildUrl(type, areaCode);
	}

	/** From 6:00 to 18:00. */
	public boolean isDaytime() {
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// Worked: 5:59 is night, 6:00 is day, 17:59 is day and 18:00 is night.
		return hour >= 6 && hour < 18;
	}

	/** GETs the URL (characters outside ASCII percent-encoded) and returns the body. */
	public static String fetch(String url) throws IOException {
		HttpURLConnection connection;
		try {
			// URI.toASCIIString percent-encodes characters outside ASCII before URL parses the
			// string; a malformed URL is rethrown as an IOException.
			connection = (HttpURLConnection) new URL(new URI(url).toASCIIString()).openConnection();
		} catch (URISyntaxException e) {
			throw new IOException(e);
		}
		// Both timeouts are in milliseconds; a stalled connect or read ends in
		// SocketTimeoutException, which is an IOException.
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		try {
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at the end of the stream, and the > 0 test also stops the loop on
			// that value.
			for (int n; (n = in.read(buffer)) > 0; ) {
				body.write(buffer, 0, n);
			}
			in.close();
			// The body is decoded as UTF-8 whatever charset the server declares.
			return body.toString("UTF-8");
		} finally {
			// Runs on success and on failure, so the connection is released either way.
			connection.disconnect();
		}
	}
}
