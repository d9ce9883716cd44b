/*
 * Stores the license string in the default preferences under one key and reads it back; getLicense
 * returns null when none has been saved.
 */
package com.ad.util;

import android.content.Context;
import android.preference.PreferenceManager;

public final class DisplayUtil {
	private static final String KEY_LICENSE = "license";

	public static void saveLicense(Context context, String license) {
		// commit writes synchronously before returning.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_LICENSE, license).commit();
	}

	public static String getLicense(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_LICENSE, null);
	}
}
