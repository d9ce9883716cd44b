/*
 * Turns the local camera service's broadcasts into UPDATE_STATE messages on the fragment's
 * handler, so the state reaches the UI listener on the same path as onStop's -1.
 */
package com.ad.adas.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

final class LocalCameraReceiver extends BroadcastReceiver {
	final LocalCameraFragment fragment;

	LocalCameraReceiver(LocalCameraFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if ("com.ad.adas.action_localCameraService".equals(intent.getAction())) {
			// type 1 carries a state change
			if (intent.getIntExtra("boradcast_type", -1) == 1) {
				// A missing data extra yields -1, the same code onStop sends.
				int state = intent.getIntExtra("boradcast_data", -1);
				Message msg = fragment.messageHandler.obtainMessage(LocalCameraHandler.UPDATE_STATE, state);
				fragment.messageHandler.sendMessage(msg);
			}
		}
	}
}
