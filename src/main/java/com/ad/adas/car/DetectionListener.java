/*
 * Callbacks a consumer implements to receive detected signs, speed changes, warnings, clears and
 * full detection results.
 */
package com.ad.adas.car;

public interface DetectionListener {
	public abstract void onObjectDetected(Point point, org.opencv.core.Rect roi, Size size,
			float rate, int level);

	public abstract void onNoResult();

	public abstract void onSpeedChanged(int speed);

	public abstract void onWarning();

	public abstract void onClear();

	public abstract void onResult(DetectResult r);
}
