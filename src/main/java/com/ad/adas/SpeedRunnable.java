/*
 * Stores the speed on the main screen and shows it as text built by buildSpeedText.
 */
package com.ad.adas;

/**
 * Shows the speed (km/h) from the detector's GPS.
 */
final class SpeedRunnable implements Runnable {
    final MainActivity activity;
    private final int speed;

    SpeedRunnable(MainActivity activity, int speed) {
        this.activity = activity;
        this.speed = speed;
    }

    @Override
    public final void run() {
        // Kept as well as shown, so other code can read the last speed.
        activity.speedValue = speed;
        activity.speedText.setText(MainActivity.buildSpeedText(speed));
    }
}
