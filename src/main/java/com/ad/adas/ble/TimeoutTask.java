package com.ad.adas.ble;

import com.ad.adas.ble.protocol.TpmsProtocolHelper;

final class TimeoutTask implements Runnable {
	final BleActivity activity;

	TimeoutTask(final BleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}

		// Sends the ack to the sensor, then tells the user the step timed out.
		TpmsProtocolHelper.getInstance().sendSensorIdAck();
		activity.showToast(R.string.tpms_process_sensor_id_timeout);
	}
}
