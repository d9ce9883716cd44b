/*
 * Adds handling of the registration reply to the login listener, and sends the account request
 * after login through UserRegisterActivity.
 */
package com.ad.adas.im.ui;

import com.ad.adas.R;
import com.ad.adas.im.login.RegisterResponse;

/**
 * Account events of the registration screen: an accepted registration logs in with the new
 * account, and the login goes on as on the login screen.
 */
final class UserRegisterListener extends UserLoginListener {

	UserRegisterListener(UserRegisterActivity activity) {
		super(activity);
	}

	@Override
	public void onRegister(RegisterResponse response) {
		if (response.getCode() == 0) {
			activity.runOnUiThread(new StartLoginRunnable((UserRegisterActivity) activity));
		} else {
			// Unlike a login refusal, the message here does not include the server's code.
			fail(activity.getString(R.string.register_failed));
		}
	}

	@Override
	void requestAccount() {
		UserRegisterActivity.requestAccount((UserRegisterActivity) activity);
	}
}
