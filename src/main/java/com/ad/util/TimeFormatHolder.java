/*
 * Gives each thread its own HH:mm:ss SimpleDateFormat, which isn't thread-safe.
 */
package com.ad.util;

import java.text.SimpleDateFormat;

final class TimeFormatHolder extends ThreadLocal {
    @Override
    protected final Object initialValue() {
        return new SimpleDateFormat("HH:mm:ss");
    }
}
