/*
 * Finishes the held PedActivity whenever it is run, for example when posted to a handler.
 */
package com.ad.adas.ui;

final class PedFinishRunnable implements Runnable {
	final PedActivity pedActivity;

	PedFinishRunnable(PedActivity pedActivity) {
		this.pedActivity = pedActivity;
	}
	@Override
	public void run() {
		pedActivity.finish();
	}
}
