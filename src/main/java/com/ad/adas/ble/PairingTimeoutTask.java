/*
 * Runs when pairing a sensor takes too long: it closes any progress dialog, cancels the pairing on
 * the device and tells the user pairing failed.
 */
package com.ad.adas.ble;

import com.ad.adas.ble.protocol.TpmsProtocolHelper;
import com.ad.adas.R;

final class PairingTimeoutTask implements Runnable {
	final BleActivity activity;

	PairingTimeoutTask(final BleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// The dialog may never have been created, so it is checked before being dismissed.
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}

		// Cancels the pairing on the device, then tells the user the step timed out.
		TpmsProtocolHelper.getInstance().cancelPairing();
		activity.showToast(R.string.tpms_pair_fail);
	}
}
