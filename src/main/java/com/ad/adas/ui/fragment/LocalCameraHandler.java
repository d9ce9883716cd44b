/*
 * Handles the local camera fragment's messages. CHECK retries attaching the fragment's layout and
 * detect listener to the service, and UPDATE_STATE forwards a state code to the UI listener.
 */
package com.ad.adas.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.ad.adas.service.LocalCameraServiceConnector;

final class LocalCameraHandler extends Handler {
	static final int CHECK = 1;
	static final int UPDATE_STATE = 2;

	final LocalCameraFragment fragment;

	LocalCameraHandler(LocalCameraFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case CHECK:
			if (LocalCameraServiceConnector.service != null && fragment.rootLayout != null) {
				LocalCameraServiceConnector.service.setRootLayout(fragment.rootLayout);
				LocalCameraServiceConnector.service.setDetectListener(fragment.detectListener);
			} else {
				// arg1 counts attempts: scheduleCheck(0) sends 1 and each retry adds one, so CHECK
				// runs at most five times, about a second apart.
				if (msg.arg1 < 5) {
					fragment.scheduleCheck(msg.arg1);
				}
			}
			break;
		case UPDATE_STATE:
			if (fragment.uiListener != null) {
				fragment.uiListener.onStateChanged((Integer) msg.obj);
			}
			break;
		}

		super.handleMessage(msg);
	}
}
