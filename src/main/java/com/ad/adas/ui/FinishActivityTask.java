/*
 * Runnable that finishes a StartPlayBackActivity; stopPlayback posts it with a delay once playback
 * has been told to stop.
 */
package com.ad.adas.ui;

final class FinishActivityTask implements Runnable {

	final StartPlayBackActivity activity;

	FinishActivityTask(StartPlayBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.finish();
	}
}
