/*
 * Builds the path of the app's folder under external storage once, when the class first loads.
 */
package com.ad.adas;

import android.os.Environment;

/**
 * The app's folder on external storage; ends with "/".
 */
public final class AppConstants {
    public static final String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AiDriving/";
}
