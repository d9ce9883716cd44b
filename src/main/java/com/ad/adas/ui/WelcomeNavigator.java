/*
 * Picks the screen that follows the welcome screen. On first install it clears the isFirstInstall
 * preference and opens UserGuideActivity; otherwise it opens MainActivity. Either way, the welcome
 * activity finishes.
 */
package com.ad.adas.ui;

import android.content.Intent;

import com.ad.adas.MainActivity;
import com.ad.util.PrefUtils;

/**
 * 跳轉到主界面，或者用戶引導界面
 * 
 */
final class WelcomeNavigator implements Runnable {
	final WelcomeActivity welcomeActivity;

	WelcomeNavigator(WelcomeActivity welcomeActivity) {
		this.welcomeActivity = welcomeActivity;
	}

	@Override
	public void run() {
		if (WelcomeActivity.isFirstInstall(welcomeActivity)) {
			// The flag is cleared before the guide starts, so the preference is already false
			// however the guide is left.
			PrefUtils.putBoolean(welcomeActivity,
					"isFirstInstall", false);
			Intent mainIntent = new Intent();
			mainIntent.setClass(welcomeActivity, UserGuideActivity.class);
			welcomeActivity.startActivity(mainIntent);
			welcomeActivity.finish();
		} else {
			Intent mainIntent = new Intent();
			mainIntent.setClass(welcomeActivity, MainActivity.class);
			welcomeActivity.startActivity(mainIntent);
			welcomeActivity.finish();
		}
	}
}
