/*
 * Shows the app's preferences from the XML resource and opens the feedback screen when the entry
 * keyed "user_feedback_setting" is tapped.
 */
package com.ad.adas.ui;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import com.ad.adas.IconPreferenceScreen;
import com.ad.adas.R;
import com.umeng.fb.FeedbackAgent;

public class SettingsActivity extends PreferenceActivity {
	private FeedbackAgent feedbackAgent = null;
	private IconPreferenceScreen feedbackPreference;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
		feedbackPreference = (IconPreferenceScreen) findPreference("user_feedback_setting");

	}

	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {
		
		// Compared by identity with the entry found in onCreate; each tap creates a new feedback
		// agent.
		if (preference == feedbackPreference) {
			feedbackAgent = new FeedbackAgent(this);
			feedbackAgent.startFeedbackActivity();
			feedbackAgent.sync();
		}
		
		// Returning false leaves default preference handling in place.
		return false;
	}
}
