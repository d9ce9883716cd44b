/*
 * Buffers log text in one static StringBuilder under the class lock and appends it to log.txt only
 * on flush; until then the entries exist in memory only.
 */
package com.ad.log;

import com.ad.adas.MyApplication;
import com.ad.util.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The driving log: entries wait in memory until flush() appends them to log.txt in the app's
 * files folder.
 */
public final class LogUtil {
    private static final StringBuilder pending = new StringBuilder();

    public static synchronized void write(String text) {
        pending.append(text).append('\n');
    }

    /** Like write, with the current date and time in front. */
    public static synchronized void record(String text) {
        // %1$tF and %1$tT format the same millisecond value as an ISO date and a 24-hour time, and
        // the text follows after a space.
        write(String.format("%1$tF %1$tT %2$s", System.currentTimeMillis(), text));
    }

    public static synchronized void flush() {
        // Nothing is written when the buffer is empty or before the application instance exists;
        // the buffer is kept for a later flush.
        if (pending.length() == 0 || MyApplication.getInstance() == null) {
            return;
        }
        try {
            // The second argument, true, opens the file in append mode, so earlier log text stays.
            FileWriter out = new FileWriter(new File(MyApplication.getInstance().getFilesDir(), "log.txt"), true);
            out.write(pending.toString());
            out.close();
            // The buffer is cleared only after a successful write, so a failed write keeps the
            // entries for the next flush.
            pending.setLength(0);
        } catch (IOException e) {
            Logger.logException(e);
        }
    }
}
