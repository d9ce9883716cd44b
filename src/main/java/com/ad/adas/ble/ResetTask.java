package com.ad.adas.ble;

import com.ad.adas.ble.protocol.TpmsProtocolHelper;

final class ResetTask implements Runnable {
	final BleActivity activity;

	ResetTask(BleActivity activity2) {
		activity = activity2;
	}

	@Override
	public final void run() {
		// Clears the notify-pending flag before reporting that the reset failed.
		TpmsProtocolHelper.getInstance().clearNotifyPending();
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		activity.showToast(R.string.reset_adapter_failed);
	}
}
