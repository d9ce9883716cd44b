/*
 * Starts FriendsMainActivity and then finishes the current screen, so Back does not return to
 * login or registration.
 */
package com.ad.adas.im.ui;

import android.content.Intent;

import com.ad.adas.im.friends.FriendsMainActivity;

/**
 * Posted to the UI thread to open the friends screen in place of the login screen.
 */
final class OpenFriendsRunnable implements Runnable {

	final ImBaseActivity activity;

	OpenFriendsRunnable(ImBaseActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.startActivity(new Intent(activity, FriendsMainActivity.class));
		activity.finish();
	}
}
