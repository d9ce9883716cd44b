/*
 * Feeds Wi-Fi camera frames into the inherited SpeedDetector and routes each detector callback to
 * the fragment's detectListener. Every callback reads isBackgroundMode and detectListener at the
 * moment it runs, so switching mode or replacing the listener takes effect with the next callback.
 * When no listener is set, every result is dropped except a background-mode alert.
 */
package com.ad.adas.ui.fragment;

import android.content.Context;
import android.content.Intent;

import com.ad.adas.MediaOptions;
import com.ad.adas.car.DetectResult;
import com.ad.adas.car.Point;
import com.ad.adas.car.SpeedDetector;
import com.ad.adas.ui.PedActivity;

import org.opencv.core.Mat;

/**
 * Detector for the Wi-Fi camera's frames, the twin of the local camera's CameraEventHandler.
 * Results go to the fragment's listener unless the fragment runs in background mode; there only
 * an alert acts, by opening PedActivity.
 */
final class CarDetector extends SpeedDetector {
	final WifiCameraFragment fragment;

	CarDetector(WifiCameraFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	/**
	 * Takes raw frame bytes and hands them to the inherited detect; the overload taking a Mat
	 * further down is a callback, not this entry point.
	 */
	final void onFrame(Point point, byte[] frame) {
		detect(point, frame);
	}

	@Override
	public final void onSpeedChanged(int speed) {
		// Speed changes reach the listener only in foreground mode and only when a listener is
		// set.
		if (!fragment.isBackgroundMode && fragment.detectListener != null) {
			fragment.detectListener.onSpeedChanged(speed);
		}
	}

	@Override
	public final void onFrame(Point point, Mat mat, MediaOptions mediaOptions) {
		if (!fragment.isBackgroundMode && fragment.detectListener != null) {
			// viewSize is a static field read on every call, so each result is scaled to the
			// view's size at that moment.
			fragment.detectListener.onResult(new DetectResult(point, mat, mediaOptions,
					WifiCameraFragment.viewSize.width, WifiCameraFragment.viewSize.height));
		}
	}

	@Override
	public final void onDetected(Point point, org.opencv.core.Rect roi, float rate, int level) {
		if (!fragment.isBackgroundMode && fragment.detectListener != null) {
			fragment.detectListener.onObjectDetected(point, roi, WifiCameraFragment.viewSize, rate, level);
		}
	}

	@Override
	public final void onAlert() {
		if (fragment.isBackgroundMode) {
			Intent intent = new Intent(context, PedActivity.class);
			// The stored context need not be an activity, so starting an activity from it needs
			// FLAG_ACTIVITY_NEW_TASK.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} else if (fragment.detectListener != null) {
			// In foreground mode an alert reaches the listener as onNoResult, not as a callback of
			// its own.
			fragment.detectListener.onNoResult();
		}
	}

	@Override
	public final void onNoSign() {
		if (!fragment.isBackgroundMode && fragment.detectListener != null) {
			// onNoSign maps to onWarning, and onFailure below maps to onClear; the names differ
			// between the two interfaces.
			fragment.detectListener.onWarning();
		}
	}

	@Override
	public final void onFailure() {
		if (!fragment.isBackgroundMode && fragment.detectListener != null) {
			fragment.detectListener.onClear();
		}
	}
}
