/*
 * Holds one camera rule read from the camera config XML: a mode string and three float thresholds,
 * low, general and high, filled by CameraConfigLoader through the setters.
 */
package com.ad.adas.car;

/**
 * 
 * @description 摄像头规则
 */
public final class CameraConfig {

	private String mode;
	private float low;
	private float general;
	private float high;

	public final float getLow() {
		return low;
	}

	public final void setLow(float low) {
		this.low = low;
	}

	public final void setMode(String mode) {
		this.mode = mode;
	}

	public final float getGeneral() {
		return general;
	}

	public final void setGeneral(float general) {
		this.general = general;
	}

	public final float getHigh() {
		return high;
	}

	public final void setHigh(float high) {
		this.high = high;
	}

	public final String getMode() {
		return mode;
	}
}
