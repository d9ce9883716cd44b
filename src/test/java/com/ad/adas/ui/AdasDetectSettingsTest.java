/*
 * Checks that choosing an entry in the car type list preference stores its value and shows it in
 * the summary.
 */
package com.ad.adas.ui;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdasDetectSettingsTest {
    @Test
    public void chosenCarTypeIsStoredAndShown() {
        AdasDetectSettings activity = Robolectric.setupActivity(AdasDetectSettings.class);
        // Position 1 in the settings list opens the car type dialog; the looper is idled so the
        // dialog gets shown.
        activity.getListView().performItemClick(null, 1, 0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(activity).getString("pref_key_car_type", ""));
        assertEquals("Car type: SUV", activity.findPreference("pref_key_car_type").getSummary().toString());
    }
}
