/*
 * Bundles one detection outcome for listeners: the region point, the frame Mat, the recognizer's
 * MediaOptions and the frame width and height.
 */
package com.ad.adas.car;

import com.ad.adas.MediaOptions;

import org.opencv.core.Mat;

public final class DetectResult {
    public Point point;
	public Mat frame;
	public MediaOptions result;

    public int frameWidth = 0;
    public int frameHeight = 0;

    public DetectResult(Point point, Mat frame, MediaOptions result, int frameWidth, int frameHeight) {
		this.point = point;
		this.frame = frame;
		this.result = result;

        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
	}

}
