/*
 * Runs when removing a sensor takes too long: it drops the pending removal, closes any progress
 * dialog and reports the failure.
 */
package com.ad.adas.ble;

import com.ad.adas.ble.protocol.TpmsProtocolHelper;
import com.ad.adas.R;

final class RemovalTimeoutTask implements Runnable {
	final BleActivity activity;

	RemovalTimeoutTask(final BleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Clears the pending removal before reporting that it failed.
		TpmsProtocolHelper.getInstance().clearRemovingSensor();
		// The dialog may never have been created, so it is checked before being dismissed.
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		activity.showToast(R.string.tpms_remove_sensor_fail);
	}
}
