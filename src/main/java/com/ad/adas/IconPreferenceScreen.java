package com.ad.adas;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * A settings entry shown with its icon (android:icon in the preferences xml).
 */
public class IconPreferenceScreen extends Preference {

    public IconPreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
