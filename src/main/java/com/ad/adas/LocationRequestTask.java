/*
 * Drives location retries from the shared static counter, each run spending one count on a
 * location request and rescheduling itself at the retry interval.
 */
package com.ad.adas;

/**
 * 位置请求任务
 */
final class LocationRequestTask implements Runnable {
    final MainActivity activity;

    LocationRequestTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Starting at 3, three runs each request a location; the fourth run stops without
        // rescheduling.
        if (MainActivity.weatherRetryState > 0) {
            MainActivity.weatherRetryState = MainActivity.weatherRetryState - 1;
            this.activity.mainHandler.postDelayed(this, MainActivity.WEATHER_RETRY_INTERVAL);
            this.activity.locationClient.requestLocation();
        } else {
            MainActivity.weatherRetryState = 0;
        }
    }
}
