/*
 * Shows the current time as hours and minutes in the main screen's time text, then reposts itself
 * on the main handler so the text is refreshed once a minute.
 */
package com.ad.adas;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时钟任务
 */

final class ClockTask implements Runnable {
    final MainActivity activity;

    ClockTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");// 小写的mm表示的是分钟
        String timeValue = sdf.format(date);
        activity.timeText.setText(timeValue);
        // 每隔一分钟刷新一次时间
        activity.mainHandler.postDelayed(this, 60000L);
    }
}
