/*
 * Gives each thread its own date-and-time SimpleDateFormat, which isn't thread-safe.
 */
package com.ad.util;

import java.text.SimpleDateFormat;

final class DateTimeFormatHolder extends ThreadLocal {
    @Override
    protected final Object initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }
}
