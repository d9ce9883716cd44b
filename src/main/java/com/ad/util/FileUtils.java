/*
 * Measures folder sizes on disk by walking them recursively, and builds photo file names from a
 * RemoteTime or from a base name.
 */
package com.ad.util;

import android.util.Log;

import com.ad.adas.wificamera.entity.RemoteTime;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class FileUtils {

    /**
     * Adds up the bytes of every file below dir, recursing into subfolders; a listed entry that no
     * longer exists is created empty and counts as 0. An IOException from opening or closing a
     * file propagates to the caller.
     */
    public static long getDirSize(File dir) throws IOException {
        File[] subFiles = dir.listFiles();
        long size = 0;
        for (int i = 0; i < subFiles.length; i++) {
            if (subFiles[i].isDirectory()) {
                size += getDirSize(subFiles[i]);
            } else {
                File file = subFiles[i];
                long fileSize;
                if (file.exists()) {
                    FileInputStream fis = new FileInputStream(file);
                    try {
                        // The length is taken from the open stream's channel, a long, so a file
                        // past 2 GB counts in full.
                        fileSize = fis.getChannel().size();
                    } finally {
                        // Closing in finally releases the stream even when size() throws.
                        fis.close();
                    }
                } else {
                    file.createNewFile();
                    Log.e("获取文件大小", "文件不存在!");
                    fileSize = 0;
                }
                size += fileSize;
            }
        }
        return size;
    }

    public static String formatPhotoName(RemoteTime time) {
        // Gives a zero-padded four-digit year and two-digit month, day, hour, minute and second,
        // with the date joined by hyphens and the time by underscores.
        return String.format("%1$04d-%2$02d-%3$02d_%4$02d_%5$02d_%6$02d.jpg", time.getYear(), time.getMonth(),
                time.getDay(), time.getHour(), time.getMinute(), time.getSecond());
    }

    public static String toJpgName(String name) {
        return name + ".jpg";
    }

}
