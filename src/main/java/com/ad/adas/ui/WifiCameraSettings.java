/*
 * Preference screen for the Wi-Fi camera. It loads wificamera_preferences and hides the camera
 * selection list. Tapping the Wi-Fi configuration entry opens the system Wi-Fi settings. On each
 * resume, the two enable checkboxes are set from default SharedPreferences, with false when a key
 * is missing.
 */
package com.ad.adas.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.provider.Settings;

import com.ad.adas.R;

public class WifiCameraSettings extends PreferenceActivity {

	private Preference wifiConfigPref;

    private CheckBoxPreference cameraEnablePref;
	private CheckBoxPreference wifiNetEnablePref;

	private ListPreference cameraPref;

	SharedPreferences preferences = null;

	private SharedPreferences fallbackPreferences = null;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.wificamera_preferences);

		wifiConfigPref = findPreference("wifi_Configuration");

        cameraEnablePref = (CheckBoxPreference) findPreference("pref_key_enable_wificamera");
		wifiNetEnablePref = (CheckBoxPreference) findPreference("pref_key_enable_wifinet");

		cameraPref = (ListPreference) findPreference("pref_key_camera");
		// The camera list is looked up only to remove it from the root screen, so it is never
		// shown.
		getPreferenceScreen().removePreference(cameraPref);
	}


	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, final Preference preference) {
		if (wifiConfigPref == preference) {
			startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
		}
		// Returning true for every click marks all taps as handled, so the base class's default
		// handling is skipped for each preference.
		return true;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {
		super.onResume();

		// Read on every resume so that the checkboxes show the current stored values after
		// returning to this screen.
		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Uses the same key as the checkbox; a missing value leaves it unchecked.
        boolean cameraEnable = preferences.getBoolean("pref_key_enable_wificamera", false);
        cameraEnablePref.setChecked(cameraEnable);

		boolean wifiNetEnable = preferences.getBoolean("pref_key_enable_wifinet", false);
		wifiNetEnablePref.setChecked(wifiNetEnable);
	}

}
