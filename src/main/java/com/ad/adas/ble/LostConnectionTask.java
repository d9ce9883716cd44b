/*
 * Unregisters BleActivity without unbinding, closes any progress dialog and tells the user the
 * Bluetooth connection was lost.
 */
package com.ad.adas.ble;

import com.ad.adas.R;

final class LostConnectionTask implements Runnable {
	final BleActivity activity;

	LostConnectionTask(final BleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.unregisterFromService(false);
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		activity.showToast(R.string.tpms_lost_bt_connection);
	}
}
