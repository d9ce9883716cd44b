/*
 * Each step that touches the activity is posted with runOnUiThread. Every refusal ends in fail,
 * which sends handler message 50102 and toasts the reason.
 */
package com.ad.adas.im.ui;

import com.ad.adas.MyApplication;
import com.ad.adas.R;
import com.ad.adas.im.listener.AccountListenerAdapter;
import com.ad.adas.im.login.LoginResponse;
import com.ad.adas.im.login.RegisterInfoResponse;

/**
 * Account events of the login screen. An accepted login asks for the account (type 7, which
 * AccountManager.requestAccount sends); its reply becomes the application's user and opens the friends
 * screen. A refusal shows the server's error code.
 */
class UserLoginListener extends AccountListenerAdapter {
	final ImBaseActivity activity;

	UserLoginListener(ImBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLogin(LoginResponse response) {
		if (response.getCode() == 0) {
			activity.runOnUiThread(new RequestAccountRunnable(this));
		} else {
			// The refusal code is passed as the string's format argument.
			fail(activity.getString(R.string.im_error_login_refused, response.getCode()));
		}
	}

	/**
	 * The activity is cast to UserLoginActivity here; UserRegisterListener overrides this for the
	 * registration screen.
	 */
	void requestAccount() {
		UserLoginActivity.requestAccount((UserLoginActivity) activity);
	}

	@Override
	public void onAccountInfo(RegisterInfoResponse response) {
		// A zero code that arrives with no account info also counts as a refusal.
		if (response.getCode() != 0 || response.getRegisterInfo() == null) {
			fail(activity.getString(R.string.im_error_login_refused, response.getCode()));
			return;
		}
		// 50102 is sent before the user is stored and before the friends screen opens.
		activity.getHandler().sendEmptyMessage(50102);
		((MyApplication) activity.getApplication()).setUser(response.getRegisterInfo());
		activity.runOnUiThread(new OpenFriendsRunnable(activity));
	}

	final void fail(String message) {
		activity.getHandler().sendEmptyMessage(50102);
		activity.runOnUiThread(new FailToastRunnable(activity, message));
	}
}
