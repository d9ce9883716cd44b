package com.ad.adas;

/**
 * 广告刷新任务
 */
final class AdRefreshTask implements Runnable {
    final MainActivity activity;

    AdRefreshTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The spinner is stopped before refresh is called.
        activity.weatherView.setLoading(Boolean.valueOf(false));
        activity.weatherView.refresh();
    }
}
