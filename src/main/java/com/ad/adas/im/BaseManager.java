/*
 * Gives the managers a shared Connection and connects it on demand before a send.
 */
package com.ad.adas.im;

import java.io.IOException;

public abstract class BaseManager {

    /**
     * The lock is static, so every manager uses it and two managers cannot call connect at the
     * same time.
     */
    private static Object lock = new Object();
    private Connection connection;

    public BaseManager(Connection connection) {
        this.connection = connection;
    }

    protected final void ensureConnected() throws IOException {
        synchronized (lock) {
            if (!connection.isConnected()) {
                connection.connect();
            }
        }
    }

    final Connection getConnection() {
        return this.connection;
    }
}
