/*
 * Applies one detection result to the main screen. It records the headway for every car ahead, and
 * only for the nearest car it places the warning icon centred above the car's box.
 */
package com.ad.adas;

import android.view.View;

import com.ad.adas.car.Point;
import com.ad.adas.car.Size;

/**
 * A car ahead, level 1 to 3: keeps its headway (seconds) as the current distance, and at level 3,
 * the nearest, puts the warning icon over it, scaled from the frame to the preview.
 */
final class DetectionRunnable implements Runnable {
    final MainActivity activity;
    private final org.opencv.core.Rect roi;
    private final Size size;
    private final float rate;
    private final int level;

    DetectionRunnable(MainActivity activity, org.opencv.core.Rect roi, Point point, Size size, float rate, int level) {
        this.activity = activity;
        this.roi = roi;
        this.size = size;
        this.rate = rate;
        this.level = level;
    }

    @Override
    public final void run() {
        // The distance is stored for every level, even when the icon ends up hidden.
        activity.distanceValue = rate;
        View icon = activity.findViewById(R.id.showFrontCar);
        // Levels below 3 hide the icon and stop here.
        if (level < 3) {
            icon.setVisibility(View.GONE);
            return;
        }
        float scaleX = activity.cameraFrame.getWidth() / (float) size.width;
        float scaleY = activity.cameraFrame.getHeight() / (float) size.height;
        // Centres the icon over the box: a box at x 100 with width 40, in a 640-wide frame shown
        // 1280 wide, gives centre 240, minus half the icon's width.
        int left = (int) ((roi.x + roi.width / 2f) * scaleX) - activity.iconWidth / 2;
        // Puts the icon's bottom at the box's top edge, clamped to 0 so the icon never goes above
        // the preview.
        int top = Math.max(0, (int) (roi.y * scaleY) - activity.iconHeight);
        MainActivity.setViewPosition(icon, left, top);
        icon.setVisibility(View.VISIBLE);
    }
}
