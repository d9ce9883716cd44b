/*
 * Checks that picking an installed app for the music shortcut stores both its package and its
 * label.
 */
package com.ad.adas.ui;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import com.ad.host.InstalledApps;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppShortcutsSettingsTest {
    @Test
    public void chosenAppIsStoredWithItsName() {
        // Apps are installed before the activity starts, so its list of choices includes them.
        InstalledApps.install();
        AppShortcutsSettings activity = Robolectric.setupActivity(AppShortcutsSettings.class);
        activity.getListView().performItemClick(null, 2, 0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals("com.example.music", prefs.getString("pref_key_music_shortcut", ""));
        assertEquals("Music", prefs.getString("pref_key_music_shortcut_entry", ""));
    }
}
