/*
 * Hands the activity to UserRegisterActivity.startLogin after an accepted registration.
 */
package com.ad.adas.im.ui;

/**
 * Posted to the UI thread to log in with the account just registered.
 */
final class StartLoginRunnable implements Runnable {

	final UserRegisterActivity activity;

	StartLoginRunnable(UserRegisterActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		UserRegisterActivity.startLogin(activity);
	}
}
