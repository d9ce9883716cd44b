/*
 * Drives segment progress: the segment length is taken from remainingTime when the task is built,
 * and the task then counts down that same fragment field on every run.
 */
package com.ad.adas.ui.fragment;

import java.util.TimerTask;

/**
 * Counts the segment down one second a run and reports how much of it is done in percent. At the
 * end it asks for auto record (MSG_AUTORECORD), which closes the segment and starts the next.
 */
final class RecordTimeTask extends TimerTask {
	final WifiCameraFragment fragment;
	private final long total;

	RecordTimeTask(WifiCameraFragment fragment) {
		this.fragment = fragment;
		// total is the divisor in the percentage, so the fragment's remainingTime must be positive
		// when the task is built.
		total = fragment.remainingTime;
	}

	@Override
	public final void run() {
		fragment.remainingTime -= 1;
		if (fragment.uiListener != null) {
			// Worked: with total 60, after 15 runs remaining is 45, giving (60 - 45) * 100 / 60 =
			// 25 percent.
			fragment.uiListener.onStateChanged((int) ((total - fragment.remainingTime) * 100 / total));
		}
		// Using <= rather than == means the request for auto record is repeated on every run after
		// the end.
		if (fragment.remainingTime <= 0) {
			fragment.handler.sendEmptyMessage(WifiCameraFragment.MSG_AUTORECORD);
		}
	}
}
