/*
 * Gives each thread its own yyyy-MM-dd SimpleDateFormat, which isn't thread-safe.
 */
package com.ad.util;

import java.text.SimpleDateFormat;

final class DateFormatHolder extends ThreadLocal {
    @Override
    protected final Object initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }
}
