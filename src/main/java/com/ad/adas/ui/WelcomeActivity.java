/*
 * Shows the welcome layout, then hands control to WelcomeNavigator after a fixed delay;
 * isFirstInstall reads a flag from the default preferences.
 */
package com.ad.adas.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.ad.adas.R;

/**
 * The splash screen the app starts with; WelcomeNavigator then opens the guide or the main screen.
 */
public class WelcomeActivity extends Activity {

	/** True until the guide has been shown once. */
	static boolean isFirstInstall(WelcomeActivity activity) {
		// A missing key reads as true, so a fresh install counts as first until something stores
		// false.
		return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isFirstInstall", true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		// new Handler() binds to the looper of the thread running onCreate, the main thread, so
		// the navigator runs there 1500 ms later.
		new Handler().postDelayed(new WelcomeNavigator(this), 1500);
	}
}
