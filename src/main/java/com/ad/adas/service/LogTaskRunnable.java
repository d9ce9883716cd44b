package com.ad.adas.service;

import com.ad.log.LogUtil;

/**
 * 记录日志任务
 */
final class LogTaskRunnable implements Runnable {

    final LocalCameraService service;

    private final String tag;

    LogTaskRunnable(LocalCameraService service, String tag) {
        this.service = service;
        this.tag = tag;
    }

    /**
     * Flushes pending log output before the tag entry is written.
     */
    public final void run() {
        LogUtil.flush();
        LogUtil.write(tag);
    }
}
