/*
 * Reads the app's stored settings and derives storage paths and limits from them. Most values come
 * from the default shared preferences through PrefUtils, with the first entry of a string resource
 * array as the fallback, and numeric settings are stored as strings and parsed on each call. The
 * record-storage setting, taken as megabytes, feeds two methods: hasFreeRecordSpace sums the video
 * folder's size with FileUtils, and cleanOldVideos walks upload tasks from LogUtil in name order
 * and deletes files until the total fits. Video and photo folders hang off the save-path setting.
 */
package com.ad.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.ad.data.LogUtil;
import com.ad.adas.AppConstants;
import com.ad.adas.R;
import com.ad.adas.entity.UploadTask;

import java.io.File;
import java.util.Collections;
import java.util.List;

public final class AppConfig {


    public static String getVideoThumbPath() {
        return AppConstants.rootDir + ".VideoThumb/";
    }

    /**
     * True only when the sensor service lists at least one accelerometer.
     */
    public static boolean hasAccelerometer(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
        return (sensors != null && sensors.size() > 0) ;
    }


    /**
     * Megabytes allowed for recordings; a stored value that isn't a whole number throws
     * NumberFormatException to the caller.
     */
    public static int getRecordStorageSpace(Context context) {
        return Integer.parseInt(PrefUtils.getString(context, "pref_key_record_storage_space", context.getResources()
                .getStringArray(R.array.prefValues_record_storage_space)[0]));
    }

    public static int getRecordSize(Context context) {
        return Integer.parseInt(PrefUtils.getString(context, "pref_key_record_size", context.getResources()
                .getStringArray(R.array.prefValues_record_size)[0]));
    }

    public static int getRecordQuality(Context context) {
        return Integer.parseInt(PrefUtils.getString(context, "pref_key_record_quality", "0"));
    }


    /**
     * Returns true while the video folder's total bytes are below the limit; if measuring the
     * folder throws, the size stays 0 and the result is true for any positive limit.
     */
    public static boolean hasFreeRecordSpace(Context context) {
        File videoDir = new File(getVideoDir(context));
        long storageSpace = getRecordStorageSpace(context);
        long videoSize = 0;
        try {
            videoSize = FileUtils.getDirSize(videoDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // storageSpace is a long, so the product is long too: 4096 MB gives 4294967296 bytes,
        // which is past the int range.
        long videoLimit = storageSpace * 1024 * 1024;
        if (videoSize < videoLimit) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sorts the upload tasks by name, then deletes the files of tasks not yet started, in that
     * order, until the excess over the storage limit is used up.
     */
    public static void cleanOldVideos(Context context) {
        List<UploadTask> tasks = LogUtil.getInstance().getUploadTasks(context);
        Collections.sort(tasks, new VideoFileNameComparator());
        long totalSize = 0;
        for (UploadTask task : tasks) {
            // The total is the sum of each task's getTimestamp value, and that same value is
            // subtracted for each deleted task below.
            totalSize += task.getTimestamp();
        }
        long storageSpace = getRecordStorageSpace(context);
        long videoLimit = storageSpace * 1024 * 1024;
        // The amount still to free: a total of 300 against a limit of 200 leaves 100, and tasks
        // worth 60 then 50 bring it to 40 then -10, so two files go.
        long cleanSize = totalSize - videoLimit;

        for (UploadTask task : tasks) {
            // Started tasks keep their files and don't count toward the amount freed.
            if (task.isStarted()) {
                continue;
            }
            cleanSize -= task.getTimestamp();
            File file = new File(task.getUrl());
            if (file.exists()) {
                file.delete();
            }
            // This is checked after the delete, so the first task not started is deleted even when
            // the total was already within the limit.
            if (cleanSize <= 0) {
                break;
            }
        }
    }

    /**
     * Falls back to 0 when the stored or default value isn't a number; getAlertSpacing does the
     * same.
     */
    public static int getDetectMinSpeed(Context context) {
        int value = 0;
        try {
        value = Integer.parseInt(PrefUtils.getString(context, "pref_key_detect_minspeed", context.getResources()
                .getStringArray(R.array.prefValues_detect_minspeed)[0]));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static int getAlertSpacing(Context context) {
        int value = 0;
        try {
            value = Integer.parseInt(PrefUtils.getString(context, "pref_key_alert_spacing", context.getResources()
                    .getStringArray(R.array.prefValues_alert_spacing)[0]));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static boolean isTestMode(Context context) {
        return PrefUtils.getBoolean(context, "pref_key_enable_test_mode", false);
    }

    public static String getRecordSavePath(Context context) {
        // With nothing stored, recordings go under the external storage root.
        return PrefUtils.getString(context,"pref_key_record_save_filepath", Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    public static String getVideoDir(Context context){
           return getRecordSavePath(context)+"/AiDriving/video/";
    }

    public static String getPhotoDir(Context context){
        return getRecordSavePath(context)+"/AiDriving/photo/";
    }

    public static boolean isShowCarline(Context context) {
        return PrefUtils.getBoolean(context,"pref_key_show_carline",true);
    }

    public static boolean isLdwEnabled(Context context) {
        return PrefUtils.getBoolean(context,"pref_key_ldw",true);
    }

    public static int getMusicPlayMode(Context context) {
        // Read straight from the default preferences as an int, the same store PrefUtils uses,
        // since PrefUtils has no int getter.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("key_music_play_mode",0);
    }
}
