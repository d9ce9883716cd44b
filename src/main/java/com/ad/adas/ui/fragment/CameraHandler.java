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
		switch (msg.what) {
		case 0:
			if (WifiCameraFragment.mWifiErrListener != null) {
				WifiCameraFragment.mWifiErrListener.onWifiErr();
			}
			break;
		case 2:
			fragment.onTakePicture();
			break;
		case 3:
			fragment.recordAuto();
			break;
		}
	}
}
