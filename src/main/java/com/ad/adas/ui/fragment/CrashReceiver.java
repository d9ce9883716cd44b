/*
 * Reacts to a broadcast by flagging a crash on the fragment and asking its handler for auto
 * record; on devices with an accelerometer, crash detection is stopped first.
 */
package com.ad.adas.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ad.util.AppConfig;

final class CrashReceiver extends BroadcastReceiver {
	final WifiCameraFragment fragment;

	CrashReceiver(WifiCameraFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// The crash detection service is stopped before the crash is flagged and auto record is
		// queued.
		if (AppConfig.hasAccelerometer(context)) {
			fragment.stopCrashDetectService();
		}

		// The flag is set before the message is sent, so the handler's auto record already sees
		// the crash when it runs.
		fragment.hasCarCrash = true;
		fragment.handler.sendEmptyMessage(WifiCameraFragment.MSG_AUTORECORD);
	}
}
