/*
 * Shows the ADAS detection settings from an XML preference resource and keeps each list
 * preference's summary showing the label of its current choice. onCreate looks up six preferences
 * by key, reads the stored values from the default SharedPreferences, and turns each stored list
 * value into its display label with findIndexOfValue and the matching entries array.
 * onPreferenceChange repeats that mapping for a newly chosen value. The checkboxes are only set
 * from stored booleans; only the three list preferences get a change listener, and both click
 * callbacks simply return true.
 */
package com.ad.adas.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import com.ad.adas.R;
import com.ad.util.PrefUtils;

/**
 * ADAS检测参数设置
 * @File: AdasDetectSettings.java 
 * @Package com.ad.adas.ui 
 *
 */
public class AdasDetectSettings  extends PreferenceActivity 
implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
	/**
	 * The three lists whose summaries are rebuilt whenever their value is read or changed.
	 */
	private ListPreference minSpeedPreference, alertSpacingPreference, carTypePreference;
	private CheckBoxPreference testModePreference,showCarlinePreference,ldwPreference;
	/**
	 * Default shared preferences, loaded lazily in onCreate and visible to the package.
	 */
	SharedPreferences prefs = null; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must run before any findPreference call, since the preferences exist only after the
		// resource is inflated.
		addPreferencesFromResource(R.xml.adas_detect_preferences);
		
		minSpeedPreference = (ListPreference) findPreference("pref_key_detect_minspeed");
		minSpeedPreference.setOnPreferenceChangeListener(this);
		
		carTypePreference = (ListPreference) findPreference("pref_key_car_type");
		carTypePreference.setOnPreferenceChangeListener(this);
		
		alertSpacingPreference = (ListPreference) findPreference("pref_key_alert_spacing");
		alertSpacingPreference.setOnPreferenceChangeListener(this);
		
		testModePreference = (CheckBoxPreference) findPreference("pref_key_enable_test_mode");
		
		showCarlinePreference = (CheckBoxPreference) findPreference("pref_key_show_carline");
		ldwPreference = (CheckBoxPreference) findPreference("pref_key_ldw");
		
		if(prefs==null){
			prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		}
		// An empty string means no value has been saved yet. The blocks below use it to fall back
		// to the first label.
		String minSpeed = prefs.getString("pref_key_detect_minspeed", "");
		String alertSpacing = prefs.getString("pref_key_alert_spacing", "");
		String carType = prefs.getString("pref_key_car_type", "");
		
		String summary;
		int idx;
		
		// An unsaved value shows entry 0. Otherwise the stored value is found in the preference's
		// entry values, and the same index picks the label from the entries array: a value stored
		// at position 2 shows entries[2]. This relies on both arrays listing the choices in the
		// same order.
		if("".equals(carType)){
			summary = this.getResources().getStringArray(R.array.prefEntries_car_type)[0];
		}else{
			idx = carTypePreference.findIndexOfValue(carType);
			summary = this.getResources().getStringArray(R.array.prefEntries_car_type)[idx];
		}
		// The summary is the prefix string followed directly by the label, with no separator
		// added.
		carTypePreference.setSummary(getString(R.string.pref_summary_car_type)+summary);
		
		if("".equals(minSpeed)){
			summary = getResources().getStringArray(R.array.prefEntries_detect_minspeed)[0];
		}else {
			idx = minSpeedPreference.findIndexOfValue(minSpeed);
			summary = getResources().getStringArray(R.array.prefEntries_detect_minspeed)[idx];
		}
		minSpeedPreference.setSummary(getString(R.string.pref_summary_detect_minspeed_selected)+ summary);
		
		if("".equals(alertSpacing)){
			summary = getResources().getStringArray(R.array.prefEntries_alert_spacing)[0];
		}else {
			idx = alertSpacingPreference.findIndexOfValue(alertSpacing);
			summary = getResources().getStringArray(R.array.prefEntries_alert_spacing)[idx];
		}
		alertSpacingPreference.setSummary(getString(R.string.pref_summary_alert_spacing_selected) + summary);
		
		// Test mode reads as off when nothing has been stored.
		boolean isTest = prefs.getBoolean("pref_key_enable_test_mode", false);
		testModePreference.setChecked(isTest);
		
		// Read through PrefUtils with a default of true, so these two boxes are checked when no
		// value has been saved.
		showCarlinePreference.setChecked(PrefUtils.getBoolean(this, "pref_key_show_carline", true));
		ldwPreference.setChecked(PrefUtils.getBoolean(this, "pref_key_ldw", true));
	}

	/**
	 * No preference in this screen registers this listener. It reports the click as handled.
	 */
	@Override
	public boolean onPreferenceClick(Preference preference) {
		return true;
	}

	/**
	 * Reports every click in the preference tree as handled by returning true, without any further
	 * action.
	 */
	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {
		return true;
	}

	/**
	 * Runs before the new value is stored. It maps the new value to its index and rebuilds the
	 * summary the same way onCreate does. Returning true lets the framework keep the value.
	 */
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// Compares against the stored fields by identity to tell which list changed.
		if(preference== minSpeedPreference){
			//获得select的值，通过这个值获得它在values中的位置，再显示
			int idx = minSpeedPreference.findIndexOfValue((String)newValue);
			minSpeedPreference.setSummary(getString(R.string.pref_summary_detect_minspeed_selected) 
					+ getResources().getStringArray(R.array.prefEntries_detect_minspeed)[idx]);
			
		}else if(preference== alertSpacingPreference){
			int idx = alertSpacingPreference.findIndexOfValue((String)newValue);
			alertSpacingPreference.setSummary(getString(R.string.pref_summary_alert_spacing_selected) 
					+ getResources().getStringArray(R.array.prefEntries_alert_spacing)[idx]);
			
		}else if(preference==carTypePreference){
			int idx = carTypePreference.findIndexOfValue((String)newValue);
			carTypePreference.setSummary(getString(R.string.pref_summary_car_type)
					+ getResources().getStringArray(R.array.prefEntries_car_type)[idx]);
		}
		
		return true;
	}

	
}
