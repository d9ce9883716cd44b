/*
 * A process-wide singleton. init stores the application context; locate then chooses the provider
 * from the mode and uses either the last known fix or the next one. onLocationChanged stops
 * updates and starts a LookupTask, which geocodes the fix and fetches the weather off the main
 * thread. stop removes updates and drops the callback.
 */
package com.ad.adas.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;

import com.ad.adas.weather.api.WeatherApi;
import com.ad.adas.weather.api.WeatherApiHelper;

import java.util.List;

/**
 * Finds the phone's city (a GPS or network fix, then Geocoder) and that city's weather, and hands
 * them to the LocationCallback; null when the city or its weather is not found.
 */
public final class Locator implements LocationListener {
	private static Locator instance;

	private Context context;
	private LocateMode mode = LocateMode.GPS;
	private LocationCallback callback;
	/** The time of the last fix looked up: a fix is looked up once. */
	private long usedFixTime = -1;

	public static synchronized Locator getInstance() {
		if (instance == null) {
			instance = new Locator();
		}
		return instance;
	}

	/**
	 * This must run before locate or stop, because manager() reads this context.
	 */
	public void init(Context context) {
		this.context = context.getApplicationContext();
	}

	public void setMode(LocateMode mode) {
		this.mode = mode;
	}

	/** Looks up the last fix when it is new, else waits for the next one. */
	public void locate(LocationCallback callback, LocationErrorCallback errorCallback) {
		this.callback = callback;
		String provider = mode == LocateMode.GPS ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
		Location last = manager().getLastKnownLocation(provider);
		// usedFixTime starts at -1, which no fix time equals, so the first call uses any cached
		// fix.
		if (last != null && last.getTime() != usedFixTime) {
			onLocationChanged(last);
		} else {
			manager().requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
		}
	}

	public void stop() {
		manager().removeUpdates(this);
		callback = null;
	}

	private LocationManager manager() {
		return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	@Override
	public void onLocationChanged(Location location) {
		// Removing updates first keeps this to one fix per locate call.
		manager().removeUpdates(this);
		usedFixTime = location.getTime();
		new LookupTask(this, context).execute(location);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	/** The city at the fix and its weather, off the main thread. */
	private static final class LookupTask extends AsyncTask<Location, Void, LocationInfo> {
		private final Locator locator;
		private final Context context;

		LookupTask(Locator locator, Context context) {
			this.locator = locator;
			this.context = context;
		}

		@Override
		protected LocationInfo doInBackground(Location... fix) {
			try {
				List<Address> found = new Geocoder(context).getFromLocation(fix[0].getLatitude(), fix[0].getLongitude(), 1);
				// Geocoder is asked for only one address; its locality is the city, or null when
				// the locality is absent.
				String city = found == null || found.isEmpty() ? null : found.get(0).getLocality();
				WeatherApi api = new WeatherApi();
				// Both parses must succeed: the URL built with 0 goes to parseObserve and the one
				// built with 1 goes to parseForecast. A false from either, or a missing city,
				// gives null.
				if (city == null || !api.parseObserve(WeatherApiHelper.fetch(WeatherApi.buildUrl(0, city)))
						|| !api.parseForecast(WeatherApiHelper.fetch(WeatherApi.buildUrl(1, city)))) {
					return null;
				}
				// A temperature that is not an integer throws NumberFormatException, which the
				// catch turns into null like any other failure.
				return new LocationInfo(city, Integer.parseInt(api.getTemperature().trim()), api.getWeatherCode(),
						api.getIconResId(api.getWeatherCode(), !api.isNightCode()));
			} catch (Exception e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(LocationInfo result) {
			// The callback is read when the task ends, so after stop the result is dropped, and
			// after a newer locate it goes to the newer callback.
			if (locator.callback != null) {
				locator.callback.onLocationResult(result);
			}
		}
	}
}
