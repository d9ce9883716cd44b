/*
 * Builds an ImUser holding only the name and password, and passes it to the account manager's
 * register.
 */
package com.ad.adas.im.ui;

import com.ad.adas.im.packet.ImUser;

/**
 * Registers the account off the main thread (type 6); the screen's account listener gets the reply.
 */
final class RegisterTask implements Runnable {
	final UserRegisterActivity activity;
	private final String account;
	private final String password;

	RegisterTask(UserRegisterActivity activity, String account, String password) {
		this.activity = activity;
		this.account = account;
		this.password = password;
	}

	@Override
	public void run() {
		ImUser user = new ImUser();
		user.setName(account);
		user.setPassword(password);
		// This is the same handler message 50101 as in LoginTask. If register throws, the
		// exception goes to showError on the UI thread.
		activity.getHandler().sendEmptyMessage(50101);
		try {
			activity.getAccountManager().register(user);
		} catch (Exception e) {
			activity.runOnUiThread(new ShowErrorRunnable(activity, e));
		}
	}
}
