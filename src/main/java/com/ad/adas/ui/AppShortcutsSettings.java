/*
 * Lets the user pick an app for each of the navigation, phone and music shortcuts. onCreate asks
 * ShortcutAppProvider for two parallel lists, app names and package names, and installs them as
 * entries and entry values on all three list preferences. Each list stores the chosen package
 * under its own key, while onPreferenceChange also writes the chosen app name under a key ending
 * in "_entry". onCreate reads those "_entry" keys back to restore the summaries. entryNames is
 * filled in onCreate and read in onPreferenceChange, so the change handler depends on onCreate
 * having run.
 */
package com.ad.adas.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.util.Log;

import com.ad.adas.R;
import com.ad.shortcut.ShortcutAppProvider;

import java.util.ArrayList;

/**
 * App快捷键设置
 * @File: AppShortcutsSettings.java 
 * @Package com.ad.adas.ui 
 *
 */
public class AppShortcutsSettings  extends PreferenceActivity 
implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

	/**
	 * The three shortcut lists, which all offer the same choices.
	 */
	private ListPreference navShortcutPreference,phoneShortcutPreference,musicShortcutPreference;
	SharedPreferences prefs = null; 
	/**
	 * Display labels and package values are index-aligned: entryNames[i] is the name of the app
	 * whose package is entryValues[i].
	 */
	private CharSequence[] entryNames ;
	private CharSequence[] entryValues ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		addPreferencesFromResource(R.xml.app_shortcuts_preferences);
		
		navShortcutPreference = (ListPreference) findPreference("pref_key_nav_shortcut");
		phoneShortcutPreference = (ListPreference) findPreference("pref_key_phone_shortcut");
		musicShortcutPreference = (ListPreference) findPreference("pref_key_music_shortcut");
		
		navShortcutPreference.setOnPreferenceChangeListener(this);
		phoneShortcutPreference.setOnPreferenceChangeListener(this);
		musicShortcutPreference.setOnPreferenceChangeListener(this);
		
		
		ShortcutAppProvider mProvider = new ShortcutAppProvider (this);
		ArrayList appNames = mProvider.getAppNames();
		ArrayList appPackages = mProvider.getAppPackages();

		// The untyped lists are copied into arrays sized exactly to them, so toArray fills and
		// returns those arrays.
		entryNames = (CharSequence[]) appNames.toArray( new CharSequence[appNames.size()]);
		entryValues =(CharSequence[])  appPackages.toArray( new CharSequence[appPackages.size()]);
		
		
		// All three preferences get the same arrays, so any shortcut can point to any app the
		// provider returned.
		navShortcutPreference.setEntries(entryNames);
		navShortcutPreference.setEntryValues(entryValues);
		
		phoneShortcutPreference.setEntries(entryNames);
		phoneShortcutPreference.setEntryValues(entryValues);
		
		musicShortcutPreference.setEntries(entryNames);
		musicShortcutPreference.setEntryValues(entryValues);
		
		
		if(prefs==null){
			prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		}
		
		// These keys are written by onPreferenceChange and hold the app's display name, not its
		// package.
		String navPackageName =prefs.getString("pref_key_nav_shortcut_entry", "");
		String phonePackageName =prefs.getString("pref_key_phone_shortcut_entry", "");
		String musicPackageName =prefs.getString("pref_key_music_shortcut_entry", "");
		Log.e("AppShortcutsSettings","navPackageName-"+navPackageName);
		
		// When nothing is saved, the summary from the XML resource stays in place.
		if(!"".equals(navPackageName))	navShortcutPreference.setSummary(navPackageName);
		if(!"".equals(phonePackageName))	phoneShortcutPreference.setSummary(phonePackageName);
		if(!"".equals(musicPackageName))	musicShortcutPreference.setSummary(musicPackageName);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		return true;
	}

	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {
		return true;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// The new value is a package. Its index in the entry values picks the name to show, so
		// choosing the third package shows entryNames[2].
		if(preference== phoneShortcutPreference){
			//获得select的值，通过这个值获得它在values中的位置，再显示
			int idx = phoneShortcutPreference.findIndexOfValue((String)newValue);
			phoneShortcutPreference.setSummary(entryNames[idx]);			
			// Loads the default preferences if they are not loaded yet.
			if(prefs==null){
				prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			}			
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("pref_key_phone_shortcut_entry", (String)entryNames[idx]);
			// commit writes synchronously, so the name is stored before this method returns and
			// before the framework saves the package under the list's own key.
			editor.commit();
		}else if(preference== musicShortcutPreference){
			int idx = musicShortcutPreference.findIndexOfValue((String)newValue);
			musicShortcutPreference.setSummary(entryNames[idx]);			
			if(prefs==null){
				prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			}			
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("pref_key_music_shortcut_entry", (String)entryNames[idx]);
			editor.commit();
			
		}else if(preference== navShortcutPreference){
			int idx = navShortcutPreference.findIndexOfValue((String)newValue);
			navShortcutPreference.setSummary(entryNames[idx]);
			if(prefs==null){
				prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			}			
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("pref_key_nav_shortcut_entry", (String)entryNames[idx]);
			editor.commit();
		}
		
		// Returning true lets the framework save the selected package.
		return true;
	}
}
