/*
 * Only clears the first-run flag; MyApplication.clearState sets it back to true on exit.
 */
package com.ad.adas;

/**
 * Runs on the first start of the main screen in this run of the app, then marks the first run done.
 */
final class StartupTask implements Runnable {
    final MainActivity activity;

    StartupTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MyApplication.firstRun = false;
    }
}
