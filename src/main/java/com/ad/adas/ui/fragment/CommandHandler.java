/*
 * Receives commands queued by WifiCameraFragment.sendCommand, with the command code in arg1 and
 * optional data in obj, on this handler's looper.
 */
package com.ad.adas.ui.fragment;

import android.os.Handler;
import android.os.Message;

final class CommandHandler extends Handler {
	final WifiCameraFragment fragment;
	
	CommandHandler(WifiCameraFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Neither command is acted on
		if (msg.arg1 == WifiCameraFragment.COMMAND_CHANGE_TITLE) {
		} else if (msg.arg1 == WifiCameraFragment.COMMAND_CAMERA_ERR) {
		}
	}

}
