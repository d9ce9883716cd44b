/*
 * Handles each auto record request: a pending crash flag is consumed once and closes the running
 * segment, and recording then starts only if none is running.
 */
package com.ad.adas.ui.fragment;

import com.ad.adas.wificamera.CameraOperation;

/**
 * Starts the next segment. After a crash the running segment is closed first, so the crash
 * starts a recording of its own.
 */
final class RecordAutoRunnable implements Runnable {
	final WifiCameraFragment fragment;

	RecordAutoRunnable(WifiCameraFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		if (fragment.hasCarCrash) {
			// The flag is cleared at once, so a later request without a new crash leaves a running
			// segment alone.
			fragment.hasCarCrash = false;
			if (CameraOperation.isRecording()) {
				fragment.recordStop();
			}
		}
		// Checked again after a possible stop rather than reusing the first check.
		if (!CameraOperation.isRecording()) {
			fragment.recordStart();
		}
	}
}
