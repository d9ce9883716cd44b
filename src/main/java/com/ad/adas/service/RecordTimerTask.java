/*
 * On each run it adds one second to the recording time and broadcasts progress as a percent of the
 * configured segment length in minutes. Once that length is passed, it asks the handler to restart
 * recording.
 */
package com.ad.adas.service;

import com.ad.util.AppConfig;

import java.util.TimerTask;

/**
 * 录影定时器任务
 */
final class RecordTimerTask extends TimerTask {

    final LocalCameraService service;

    RecordTimerTask(LocalCameraService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        service.elapsedSeconds +=1;

        int recordSecs = AppConfig.getRecordSize(service.getApplicationContext()) * 60;
        // Example: a 5-minute setting gives 300 seconds, so at 150 elapsed seconds the percent is
        // 50.
        int percent = (service.elapsedSeconds * 100) / (recordSecs);

        service.broadcastState(percent);

        // Message 1 is sent only while a recorder exists, and again on every tick until
        // elapsedSeconds falls back under the limit.
        if (service.elapsedSeconds > recordSecs && service.recorder != null) {
            service.handler.sendEmptyMessage(1);
        }
    }
}
