/*
 * Writes messages and exception stack traces to the Android log, all at ERROR priority under the
 * tag "adas".
 */
package com.ad.util;

import android.util.Log;

public final class Logger {

    public static void logInfo(String message, Object... args) {
        printLog(null, message, args);
    }

    public static void logException(Throwable throwable) {
        printLog(throwable, null);
    }

    public static void logException(Throwable throwable, String message) {
        printLog(throwable, message);
    }

    private static void printLog(Throwable ex, String message, Object... args) {
        // The message goes through String.format only when arguments are given, so a message
        // without arguments is logged verbatim, percent signs included.
        String infoText = (args.length > 0) ? String.format(message, args) : message;
        String logText = null;
        if(ex != null) {
            // With no message, as from logException(Throwable), the exception's own message heads
            // the stack trace.
            if(infoText == null) {
                infoText =  ex.getMessage();
            }
            logText = String.format("%1$s\n%2$s", infoText, Log.getStackTraceString(ex));
        } else {
            logText = infoText;
        }
        Log.println(Log.ERROR, "adas", logText);
    }
}
