/*
 * Carries camera events over to the thread whose looper created the handler, mapping each message
 * code to a fragment action.
 */
package com.ad.adas.ui.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * 0: the camera dropped the link, 2: take a picture, 3: auto record.
 */
final class CameraHandler extends Handler {
	final WifiCameraFragment fragment;

	CameraHandler(WifiCameraFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Codes other than the three listed are dropped without effect.
		switch (msg.what) {
		case WifiCameraFragment.MSG_TYPE_NOTIFY_QUIT:
			// The error listener is a static field of the fragment and may be unset, so it is
			// checked before each use.
			if (WifiCameraFragment.mWifiErrListener != null) {
				WifiCameraFragment.mWifiErrListener.onWifiErr();
			}
			break;
		case WifiCameraFragment.MSG_TYPE_TAKEPICTURE:
			fragment.onTakePicture();
			break;
		case WifiCameraFragment.MSG_AUTORECORD:
			fragment.recordAuto();
			break;
		}
	}
}
