/*
 * Clicks row 0 of WifiCameraSettings' list, expecting the system Wi-Fi settings action, then row
 * 1, expecting true stored under pref_key_enable_wificamera in the default shared preferences.
 */
package com.ad.adas.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.provider.Settings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WifiCameraSettingsTest {
    @Test
    public void wifiEntryOpensSystemSettingsAndCheckboxIsStored() {
        WifiCameraSettings activity = Robolectric.setupActivity(WifiCameraSettings.class);
        activity.getListView().performItemClick(null, 0, 0);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        activity.getListView().performItemClick(null, 1, 0);
        // With false as the default, an unwritten key fails the check, so the click itself must
        // have stored true.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_key_enable_wificamera", false));
    }
}
