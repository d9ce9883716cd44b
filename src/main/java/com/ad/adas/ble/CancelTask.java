package com.ad.adas.ble;

import com.ad.adas.ble.protocol.TpmsProtocolHelper;

final class CancelTask implements Runnable {
	final BleActivity activity;

	CancelTask(final BleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Drops the pending set-id state, then dismisses the dialog and reports the cancel.
		TpmsProtocolHelper.getInstance().clearPendingSetId();
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}

		activity.showToast(R.string.tpms_cancel_study);
	}
}
