/*
 * Requests weather for the activity's current city every minute, queuing the next run on the main
 * handler before starting the request.
 */
package com.ad.adas;

/**
 * 定时数据请求任务
 */
final class PeriodicDataTask implements Runnable {
    final MainActivity activity;

    PeriodicDataTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // 每隔一分钟请求一次天气
        this.activity.mainHandler.postDelayed(this, 60000L);
        MainActivity.startWeatherTask(this.activity, this.activity.cityName);
    }
}
