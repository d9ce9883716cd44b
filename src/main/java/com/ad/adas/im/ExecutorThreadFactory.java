/*
 * Gives each thread it creates a name built from a running count and the owning connection's id.
 * It marks every thread as a daemon, so the executor does not keep the process alive.
 */
package com.ad.adas.im;

import java.util.concurrent.ThreadFactory;

final class ExecutorThreadFactory implements ThreadFactory {
    private int threadCount = 0;
    private final int poolId;

    ExecutorThreadFactory(int poolId) {
        this.poolId = poolId;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "Smack Executor Service " + this.threadCount++ + " (" + this.poolId + ")");
        thread.setDaemon(true);
        return thread;
    }
}
