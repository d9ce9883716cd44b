/*
 * Shuts the whole app down from a dialog button: it stops the music service, releases the local
 * camera connection and application state, finishes the activity and then terminates the process.
 */
package com.ad.adas.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.ad.adas.MyApplication;
import com.ad.adas.music.PlayMusicService;
import com.ad.adas.service.LocalCameraServiceConnector;

final class ExitClickListener implements DialogInterface.OnClickListener {

	final BaseActivity activity;

	ExitClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(activity, PlayMusicService.class);
		activity.stopService(intent);
		LocalCameraServiceConnector.release();
		MyApplication.clearState();
		MyApplication.releaseResources();
		activity.finish();
		// System.exit ends the process, so any later cleanup never runs; every release above must
		// happen before this call.
		System.exit(0);
	}
}
