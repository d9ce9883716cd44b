/*
 * UI-thread task posted by SearchTimeoutThread when a geocode search fails or runs too long. It
 * closes the MapActivity progress dialog if one exists and shows a long network-failure toast.
 */
package com.ad.adas.navigator.en;

import android.widget.Toast;

import com.ad.adas.R;

final class DismissAndToastRunnable implements Runnable {

	final SearchTimeoutThread timeoutThread;
	
	DismissAndToastRunnable(SearchTimeoutThread timeoutThread) {
		this.timeoutThread = timeoutThread;
	}
	public final void run() {
		if (timeoutThread.owner.activity.progressDialog != null) {
			timeoutThread.owner.activity.progressDialog.dismiss();
		}
		Toast.makeText(timeoutThread.owner.activity, R.string.map_en_connect_network_fail, Toast.LENGTH_LONG).show();
	}
}
