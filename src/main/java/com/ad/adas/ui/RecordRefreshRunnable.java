/*
 * Calls the activity's refreshVideos whenever run, so a video refresh can be posted to a handler
 * or a view.
 */
package com.ad.adas.ui;

final class RecordRefreshRunnable implements Runnable {
	final RecordActivity recordActivity;

	RecordRefreshRunnable(RecordActivity recordActivity) {
		this.recordActivity = recordActivity;
	}

	public void run() {
		recordActivity.refreshVideos();
	}
}
