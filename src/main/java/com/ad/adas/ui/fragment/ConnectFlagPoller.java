package com.ad.adas.ui.fragment;

import android.os.Message;

/**
 * Polls every 100 ms while logged in. A connect flag of 0 sends MSG_TYPE_NOTIFY_QUIT to handler and ends
 * polling, and userID 0 ends it too.
 */
final class ConnectFlagPoller implements Runnable {
	final WifiCameraFragment fragment;

	ConnectFlagPoller(WifiCameraFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		if (WifiCameraFragment.userID != 0) {
			if (WifiCameraFragment.getConnectFlag() == 0) {
				Message msg = fragment.handler.obtainMessage();
				msg.what = WifiCameraFragment.MSG_TYPE_NOTIFY_QUIT;
				fragment.handler.sendMessage(msg);
			} else {
				fragment.pollHandler.postDelayed(fragment.connectPoller, 100);
			}
		}
	}
}
