/*
 * Supplies only the inflation constructor, so the entry can be declared in settings XML;
 * everything else behaves as a plain Preference.
 */
package com.ad.adas;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * A settings entry that can carry an icon (android:icon); the feedback entry of the settings root.
 */
public class IconPreferenceScreen extends Preference {

    public IconPreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
