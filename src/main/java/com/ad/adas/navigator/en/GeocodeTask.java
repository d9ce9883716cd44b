/*
 * Background job that turns typed place text into a map location for MapActivity. onPreExecute
 * shows a progress dialog on the activity. doInBackground fetches and parses the geocode through
 * GeocodeUtils into the result field. onPostExecute dismisses the dialog, then either makes the
 * result the route end and shows it, or shows a locate-failure toast.
 */
package com.ad.adas.navigator.en;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ad.adas.R;
import com.ad.adas.navigator.en.utils.GeocodeUtils;
import com.ad.adas.navigator.en.utils.MyLocation;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;

import org.json.JSONException;

final class GeocodeTask extends AsyncTask {

	final MapActivity activity;
	private String address;

	/**
	 * Stays null when the fetch or the parse throws IOException or JSONException. onPostExecute
	 * tests this field rather than its argument, because geocode always returns null.
	 */
	MyLocation result = null;

	public GeocodeTask(MapActivity activity, String address) {
		super();
		this.activity = activity;
		this.address = address;
	}

	private Void geocode() {
		try {
			result = GeocodeUtils.parseLocation(GeocodeUtils.getGeocode(address));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected Object doInBackground(Object... arg) {
		return geocode();
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute((Void)result);
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
	    }
		if (this.result!=null) {
			activity.endPoint = new LatLng(this.result.getLatitude(), this.result.getLongitude());
			// Passing false switches to navigate mode, so the next press of the action button
			// routes to the endPoint set just above.
			activity.setNavigateMode(false);
			activity.showLocation(this.result);
		} else {
			Toast.makeText(activity, activity.getResources().getString(R.string.map_en_locate_fail), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onPreExecute() {
		activity.progressDialog = ProgressDialog.show(activity, 
				activity.getResources().getString(R.string.map_en_locate_toast_title), 
				activity.getResources().getString(R.string.map_en_locate_toast_content));
		super.onPreExecute();
	}

}
