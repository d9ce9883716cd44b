/*
 * Runs when setting the pressure takes too long: it drops the pending setting, closes any progress
 * dialog and reports the failure.
 */
package com.ad.adas.ble;

import com.ad.adas.ble.protocol.TpmsProtocolHelper;
import com.ad.adas.R;

final class PressureTimeoutTask implements Runnable {
	final BleActivity activity;

	PressureTimeoutTask(final BleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Clears the pending pressure setting before reporting that it failed.
		TpmsProtocolHelper.getInstance().clearSettingPressure();
		// The dialog may never have been created, so it is checked before being dismissed.
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}

		activity.showToast(R.string.tpms_set_pressure_fail);
	}
}
