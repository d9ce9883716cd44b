/*
 * Each sync first saves the names as a set in the default preferences under its key, then POSTs
 * them to the server address plus a path. The saved sets are what the data LogUtil reads to mark
 * videos as locked and pictures as uploaded.
 */
package com.ad.common;

import android.content.Context;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.List;

/**
 * Keeps the names of the locked videos and the uploaded pictures, and sends each list to the record
 * server (setting "pref_key_record_server": its http address) as text, one name a line.
 */
public final class RecordSyncClient {

	public static final String KEY_LOCKED = "records_locked";
	public static final String KEY_UPLOADED = "records_uploaded";

	private final Context context;

	public RecordSyncClient(Context context) {
		this.context = context;
	}

	public void syncLockedRecords(List<String> names) throws IOException {
		send(KEY_LOCKED, "/locked", names);
	}

	public void uploadRecords(List<String> names) throws IOException {
		send(KEY_UPLOADED, "/uploaded", names);
	}

	private void send(String key, String path, List<String> names) throws IOException {
		// The names are saved before the send, so they stay marked even when the upload fails; the
		// HashSet drops duplicates and order.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putStringSet(key, new HashSet<String>(names)).commit();
		// An empty setting leaves a URL with no protocol, which new URL rejects with
		// MalformedURLException, an IOException.
		String server = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_key_record_server", "");
		HttpURLConnection connection = (HttpURLConnection) new URL(server + path).openConnection();
		try {
			// setDoOutput(true) makes HttpURLConnection send a POST with a body.
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
			OutputStream out = connection.getOutputStream();
			for (String name : names) {
				// Each name ends in \n, the last one included; an empty list sends an empty body.
				out.write((name + "\n").getBytes("UTF-8"));
			}
			out.close();
			// getResponseCode completes the request, and any status other than 200 fails the call.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("record server: " + connection.getResponseCode());
		} finally {
			connection.disconnect();
		}
	}
}
