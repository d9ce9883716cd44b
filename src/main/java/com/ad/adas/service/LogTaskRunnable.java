package com.ad.adas.service;

import com.ad.log.LogUtil;

/**
 * 记录日志任务
 */
final class LogTaskRunnable implements Runnable {

    final LocalCameraService service;

    private final String path;

    LogTaskRunnable(LocalCameraService service, String path) {
        this.service = service;
        this.path = path;
    }

    /**
     * Flushes pending log output before the path entry is written.
     */
    public final void run() {
        LogUtil.flush();
        LogUtil.write(path);
    }
}
