package com.ad.adas;

/**
 * Weather timeout task: no weather came in time, so the spinner stops and the view is shown again.
 */
final class AdRefreshTask implements Runnable {
    final MainActivity activity;

    AdRefreshTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The spinner is stopped before refresh is called.
        activity.weatherView.setLoading(false);
        activity.weatherView.refresh();
    }
}
