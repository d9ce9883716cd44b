/*
 * Hides the front-car icon by its id on every run, whether or not it was showing.
 */
package com.ad.adas;

import android.view.View;

/**
 * Reached through onWarning, which the detector sends when a frame shows nothing ahead: the
 * warning icon over the car ahead goes away.
 */
final class WarningRunnable implements Runnable {
    final MainActivity activity;

    WarningRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.findViewById(R.id.showFrontCar).setVisibility(View.GONE);
    }
}
