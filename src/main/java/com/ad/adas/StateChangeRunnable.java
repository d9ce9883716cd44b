/*
 * Updates the record button's progress ring and icon from one recorder state.
 */
package com.ad.adas;

/**
 * The recorder's state: the segment's progress in percent, or below 0 when recording stopped.
 */
final class StateChangeRunnable implements Runnable {
    final MainActivity activity;
    private final int state;

    StateChangeRunnable(MainActivity activity, int state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final void run() {
        // Any negative value, not only -1, resets the ring to 0 and shows the idle icon.
        if (state < 0) {
            activity.progressBar.setProgress(0);
            activity.recordButton.setImageResource(R.drawable.ad_btn_record_screen);
        } else {
            // Values above the bar's maximum are passed on unchanged, and ProgressBar clamps them.
            activity.progressBar.setProgress(state);
            activity.recordButton.setImageResource(R.drawable.ad_btn_record_screen_active);
        }
    }
}
