/*
 * Runs LoginTask unchanged; it only narrows the activity to UserRegisterActivity.
 */
package com.ad.adas.im.ui;

/**
 * Logs in with the account just registered.
 */
final class RegisterLoginTask extends LoginTask {

	RegisterLoginTask(UserRegisterActivity activity, String account, String password) {
		super(activity, account, password);
	}
}
