/*
 * Sends one licence request and waits for the answer. It reads the server URL from the default
 * shared preferences, posts the body as UTF-8 and maps the JSON reply to KeyReslut with Gson.
 * Every network, HTTP-status and parse failure reaches the caller as ActivationException, and
 * because the call blocks on the network it must run off the UI thread.
 */
package com.ad.adas.api;

import android.content.Context;
import android.preference.PreferenceManager;

import com.ad.adas.ActivationException;
import com.ad.adas.model.KeyReslut;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts the Base64 licence request to the licence server named by the setting and parses the reply.
 */
public final class LicenseService {
	/** The licence server's URL; no default. */
	public static final String PREF_LICENSE_SERVER = "pref_key_license_server";

	public static KeyReslut requestLicense(Context context, String request) throws ActivationException {
		// An unset server gives an empty string, which new URL rejects with MalformedURLException,
		// an IOException, so this case also becomes ActivationException.
		String server = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_LICENSE_SERVER, "");
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(server).openConnection();
			try {
				// Allows ten seconds for connecting and ten seconds for reading.
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				OutputStream out = conn.getOutputStream();
				out.write(request.getBytes(StandardCharsets.UTF_8));
				// Closing the stream ends the request body before the response is read.
				out.close();
				// getResponseCode is called twice, and the second call returns the stored code.
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					throw new ActivationException("HTTP " + conn.getResponseCode());
				}
				Reader in = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8);
				try {
					// An empty body makes Gson return null rather than throw.
					return new Gson().fromJson(in, KeyReslut.class);
				} finally {
					in.close();
				}
			} finally {
				// Runs on every exit, including when ActivationException is thrown.
				conn.disconnect();
			}
		} catch (IOException | JsonParseException e) {
			// toString keeps the exception's class name along with its message.
			throw new ActivationException(e.toString());
		}
	}
}
