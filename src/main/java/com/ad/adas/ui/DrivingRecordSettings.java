/*
 * Manages the driving recorder preferences: quality, record size, storage limit, background
 * notification, audio and the save folder. onCreate inflates the XML, takes the sound and compass
 * checkboxes off the screen, and fills each summary from stored values, with quality coming from
 * AppConfig and the rest from the default SharedPreferences. Changing a list rebuilds its summary
 * in onPreferenceChange. Clicking the save-path item starts FolderSelectorActivity with request
 * code 2, and onActivityResult stores the returned folder and updates that summary.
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

import com.ad.adas.R;
import com.ad.adas.fileselector.FolderSelectorActivity;
import com.ad.util.AppConfig;
import com.ad.util.PrefUtils;

/**
 * 行车记录仪参数设置
 * @Package com.ad.adas.ui 
 *
 */
public class DrivingRecordSettings extends PreferenceActivity 
implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

	private ListPreference qualityPreference, sizePreference,storagePreference;
	private CheckBoxPreference  backgroundPreference,compassPreference,soundPreference, audioPreference;
	private Preference savePathPreference;
	
	/**
	 * Default shared preferences, loaded lazily in onCreate.
	 */
	SharedPreferences prefs = null; 

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 2, the folder picker, is handled, and only with RESULT_OK; a cancelled
		// pick leaves the path unchanged.
		if (requestCode == 2 && resultCode == RESULT_OK) {
		    // The folder arrives as a serializable extra named "upload", and its toString form is
		    // used.
		    String filePath = data.getSerializableExtra("upload").toString();
		    // The summary shows the folder with "/AiDriving/" appended, but only the bare folder
		    // is saved. onCreate appends the same suffix to AppConfig.getRecordSavePath.
		    savePathPreference.setSummary(filePath+"/AiDriving/");
		    
		    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		    editor.putString("pref_key_record_save_filepath",filePath);
		    // commit writes synchronously.
		    editor.commit();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.driving_record_preferences);
		
		qualityPreference = (ListPreference) findPreference("pref_key_record_quality");
		sizePreference = (ListPreference) findPreference("pref_key_record_size");
		storagePreference = (ListPreference) findPreference("pref_key_record_storage_space");
		
		soundPreference = (CheckBoxPreference) findPreference("pref_key_enable_record_sound");
		// Only takes the item off the screen. The field still holds the object, and
		// compassPreference is still set checked further down.
		getPreferenceScreen().removePreference(soundPreference);
				
		compassPreference = (CheckBoxPreference) findPreference("pref_key_enable_compass");
		getPreferenceScreen().removePreference(compassPreference);
		
		backgroundPreference = (CheckBoxPreference) findPreference("pref_key_enable_background_notification");
		
		//录像保存地址
		savePathPreference = findPreference("pref_key_record_save_filepath");
		
		//是否录音
		audioPreference = (CheckBoxPreference) findPreference("pref_key_record_audio");
		
		// Only the three lists get a change listener. The checkboxes have no listener here.
		qualityPreference.setOnPreferenceChangeListener(this);
		sizePreference.setOnPreferenceChangeListener(this);
		storagePreference.setOnPreferenceChangeListener(this);
		
		savePathPreference.setOnPreferenceClickListener(this);
		
		if(prefs==null){
			prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		}
		boolean enableCompass = prefs.getBoolean("pref_key_enable_compass", false);
		boolean enableBackground = prefs.getBoolean("pref_key_enable_background_notification", false);
		String strSize = prefs.getString("pref_key_record_size", "");
		String strStorage = prefs.getString("pref_key_record_storage_space", "");
		
		// The quality label comes from AppConfig's int, used directly as an index into the
		// resolution entries, not from the list's own stored value.
		int quality = AppConfig.getRecordQuality(this);
		String strQuality = this.getResources().getStringArray(R.array.prefEntries_record_resolution)[quality];
		
		qualityPreference.setSummary(getString(R.string.pref_summary_record_resolution_selected)+ strQuality);
		
		//录像单位大小
		if("".equals(strSize)){
			strSize = getResources().getStringArray(R.array.prefEntries_record_size)[0];
		}else {
			// A stored value is mapped to the label at the same index; an empty value falls back
			// to entry 0, as in the storage block below.
			int idx = sizePreference.findIndexOfValue(strSize);
			strSize = getResources().getStringArray(R.array.prefEntries_record_size)[idx];
		}
		sizePreference.setSummary(getString(R.string.pref_summary_record_size_selected) + strSize);
		
		//空间大小限制
		if("".equals(strStorage)){
			strStorage = getResources().getStringArray(R.array.prefEntries_record_storage_space)[0];
		}else {
			int idx = storagePreference.findIndexOfValue(strStorage);
			strStorage = getResources().getStringArray(R.array.prefEntries_record_storage_space)[idx];
		}
		storagePreference.setSummary(getString(R.string.pref_summary_record_storage_space_selected) + strStorage);
		
		compassPreference.setChecked(enableCompass);
		backgroundPreference.setChecked(enableBackground);
		
		//录像保存地址
		savePathPreference.setSummary(AppConfig.getRecordSavePath(this)+"/AiDriving/");
		
		//是否录音
		audioPreference.setChecked( PrefUtils.getBoolean(this, "pref_key_record_audio", false));	
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// These are three separate ifs rather than else-if. A preference matches at most one
		// field, so at most one branch runs.
		if(preference== qualityPreference){
			//获得select的值，通过这个值获得它在values中的位置，再显示
			int idx = qualityPreference.findIndexOfValue((String)newValue);
			// The index of the new value in the entry values picks the label: the second value
			// shows entries[1].
			String summary = getResources().getStringArray(R.array.prefEntries_record_resolution)[idx];
			qualityPreference.setSummary(getString(R.string.pref_summary_record_resolution_selected) + summary );
		}if(preference== sizePreference){
			int idx = sizePreference.findIndexOfValue((String)newValue);
			sizePreference.setSummary(getString(R.string.pref_summary_record_size_selected)+ 
					getResources().getStringArray(R.array.prefEntries_record_size)[idx]);
			
		}if(preference== storagePreference){
			int idx = storagePreference.findIndexOfValue((String)newValue);
			storagePreference.setSummary(getString(R.string.pref_summary_record_storage_space_selected)+ 
					getResources().getStringArray(R.array.prefEntries_record_storage_space)[idx]);
			
		}

		// Returning true lets the framework store the new value.
		return true;
	}

	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {
		// Reports every tree click as handled by returning true.
		return true;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Only the save-path item registers this listener. The chosen folder comes back in
		// onActivityResult under code 2.
		if(preference== savePathPreference){
			
			Intent intent=new Intent(this, FolderSelectorActivity.class);
			startActivityForResult(intent, 2);
		}
		
		return true;
	}
}
