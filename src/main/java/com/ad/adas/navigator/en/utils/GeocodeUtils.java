/*
 * Calls the maps web service's geocode and place-autocomplete endpoints and parses their JSON.
 * Every request goes through get, which reads the server preference on each call, so a changed
 * server applies from the next request. getGeocode fetches and parseLocation picks the first
 * result. The network calls block, so they belong off the main thread.
 */
package com.ad.adas.navigator.en.utils;

import android.preference.PreferenceManager;

import com.ad.adas.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Geocoding and place suggestions from the maps web service. Its base address is the
 * "pref_maps_server" preference.
 */
public class GeocodeUtils {

	public static final String KEY_SERVER = "pref_maps_server";
	public static final String DEFAULT_SERVER = "https://maps.googleapis.com";

	/** The geocoding answer for the address. */
	public static JSONObject getGeocode(String address) throws IOException, JSONException {
		// The address is URL-encoded as UTF-8, so spaces become "+".
		return get("/maps/api/geocode/json?sensor=false&address=" + URLEncoder.encode(address, "UTF-8"));
	}

	/** The first result's location, titled by its address; null when nothing was found. */
	public static MyLocation parseLocation(JSONObject geocode) throws JSONException {
		JSONArray results = geocode.optJSONArray("results");
		// A non-OK status, a missing results array or an empty one all return null instead of
		// throwing.
		if (!"OK".equals(geocode.optString("status")) || results == null || results.length() == 0) {
			return null;
		}
		JSONObject result = results.getJSONObject(0);
		// A first result without geometry or location throws JSONException.
		JSONObject location = result.getJSONObject("geometry").getJSONObject("location");
		return new MyLocation(location.getDouble("lat"), location.getDouble("lng"),
				result.optString("formatted_address", null));
	}

	/** Place descriptions completing the input; null when the service can not be read. */
	public static ArrayList getSuggestions(String input) {
		try {
			JSONObject answer = get("/maps/api/place/autocomplete/json?sensor=false&input="
					+ URLEncoder.encode(input, "UTF-8"));
			ArrayList suggestions = new ArrayList();
			JSONArray predictions = answer.optJSONArray("predictions");
			// A missing predictions array gives an empty list, which callers must tell apart from
			// the null returned on a failure.
			for (int i = 0; predictions != null && i < predictions.length(); i++) {
				suggestions.add(predictions.getJSONObject(i).getString("description"));
			}
			return suggestions;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	private static JSONObject get(String path) throws IOException, JSONException {
		String server = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance())
				.getString(KEY_SERVER, DEFAULT_SERVER);
		HttpURLConnection connection = (HttpURLConnection) new URL(server + path).openConnection();
		try {
			// For an HTTP error status getInputStream throws IOException, which reaches the
			// caller.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			// The whole body is buffered in memory and decoded as UTF-8 before parsing.
			return new JSONObject(out.toString("UTF-8"));
		} finally {
			// disconnect runs in finally, also when reading or parsing fails.
			connection.disconnect();
		}
	}
}
