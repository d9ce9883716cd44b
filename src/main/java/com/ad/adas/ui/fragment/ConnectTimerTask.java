/*
 * A two-state watchdog: each run clears the flag that frames set, so a run that finds the flag
 * already clear means a full period passed without a frame.
 */
package com.ad.adas.ui.fragment;

import java.util.TimerTask;

/**
 * Every frame from the camera sets mIsWifiCameraConnected. A period with no frame stops the check
 * and tells the error listener.
 */
final class ConnectTimerTask extends TimerTask {

	@Override
	public final void run() {
		if (WifiCameraFragment.mIsWifiCameraConnected) {
			WifiCameraFragment.mIsWifiCameraConnected = false;
		} else {
			// The timer is stopped before the listener is told, so the error is reported once
			// rather than once per period.
			WifiCameraFragment.stopTimer();
			if (WifiCameraFragment.mWifiErrListener != null) {
				WifiCameraFragment.mWifiErrListener.onWifiErr();
			}
		}
	}
}
