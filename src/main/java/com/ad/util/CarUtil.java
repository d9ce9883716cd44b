/*
 * Reads the car type setting, falls back to the first entry of prefValues_car_type when the
 * setting is missing or empty, and parses the result as an int.
 */
package com.ad.util;

import android.content.Context;
import android.preference.PreferenceManager;

import com.ad.adas.R;

public final class CarUtil {

    /** The car type chosen in the ADAS settings (pref_key_car_type), else the first type. */
    public static int getCarType(Context context) {
        String type = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_key_car_type", "");
        if ("".equals(type)) {
            type = context.getResources().getStringArray(R.array.prefValues_car_type)[0];
        }
        // A non-numeric value throws NumberFormatException.
        return Integer.parseInt(type);
    }
}
