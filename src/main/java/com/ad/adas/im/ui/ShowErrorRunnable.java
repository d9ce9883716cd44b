/*
 * Calls the activity's showError with the exception caught while sending; the callers post it with
 * runOnUiThread.
 */
package com.ad.adas.im.ui;

/**
 * Posted to the UI thread to show why a request could not be sent.
 */
final class ShowErrorRunnable implements Runnable {

	final ImBaseActivity activity;
	final Exception exception;

	ShowErrorRunnable(ImBaseActivity activity, Exception exception) {
		this.activity = activity;
		this.exception = exception;
	}

	public final void run() {
		activity.showError(exception);
	}
}
