package com.ad.adas.ble;

import com.ad.adas.ble.protocol.TpmsProtocolHelper;

final class EnableTask implements Runnable {
	final BleActivity activity;

	EnableTask(final BleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Clears the pending sensor id before reporting that the adapter failed to initialise.
		TpmsProtocolHelper.getInstance().clearPendingSensorId();
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}

		activity.showToast(R.string.initialize_wireless_adapter_failed);
	}
}
