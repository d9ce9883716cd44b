package com.ad.adas.ble;

final class LostConnectionTask implements Runnable {
	final BleActivity activity;

	LostConnectionTask(final BleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Unregisters without unbinding, since the connection is already lost.
		activity.unregisterFromService(false);
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		activity.showToast(R.string.ble_lost_connection);
	}
}
