/*
 * Runs when a reset gets no acknowledgement in time: it stops waiting, closes any progress dialog
 * and reports the failure.
 */
package com.ad.adas.ble;

import com.ad.adas.ble.protocol.TpmsProtocolHelper;
import com.ad.adas.R;

final class ResetTimeoutTask implements Runnable {
	final BleActivity activity;

	ResetTimeoutTask(final BleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Drops the pending reset, then dismisses the dialog and reports that it failed.
		TpmsProtocolHelper.getInstance().clearWaitingForAck();
		// The dialog may never have been created, so it is checked before being dismissed.
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}

		activity.showToast(R.string.tpms_reset_fail);
	}
}
