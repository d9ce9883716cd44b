/*
 * Starts the alert screen from the main screen's context; every run sends a new start request, so
 * repeated alerts start it again.
 */
package com.ad.adas;

import android.content.Intent;

import com.ad.adas.ui.PedActivity;

/**
 * Reached through onNoResult, which the detector sends for a level-4 alert while the main screen
 * shows: opens the alert screen.
 */
final class NoResultRunnable implements Runnable {
    final MainActivity activity;

    NoResultRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, PedActivity.class));
    }
}
