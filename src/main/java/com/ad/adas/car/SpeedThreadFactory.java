/*
 * Creates the detector's worker threads at maximum priority so frame recognition is favored by the
 * scheduler.
 */
package com.ad.adas.car;

import java.util.concurrent.ThreadFactory;

final class SpeedThreadFactory implements ThreadFactory {
    final SpeedDetector detector;

    SpeedThreadFactory(SpeedDetector detector) {
        this.detector = detector;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread result = new Thread(r);
        result.setPriority(Thread.MAX_PRIORITY);
        return result;
    }
}
