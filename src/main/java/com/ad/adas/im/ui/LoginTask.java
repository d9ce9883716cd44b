/*
 * The base class of RegisterLoginTask; the account and password are fixed at construction.
 */
package com.ad.adas.im.ui;

import com.ad.adas.im.login.LoginRequest;

/**
 * Logs in off the main thread: shows the progress dialog, connects if needed and sends the login
 * request (type 1). The screen's account listener gets the reply.
 */
class LoginTask implements Runnable {
	final ImBaseActivity activity;
	private final String account;
	private final String password;

	LoginTask(ImBaseActivity activity, String account, String password) {
		this.activity = activity;
		this.account = account;
		this.password = password;
	}

	@Override
	public void run() {
		// Handler message 50101 goes out before sending; UserLoginListener sends 50102 for each
		// outcome.
		activity.getHandler().sendEmptyMessage(50101);
		try {
			activity.getAccountManager().sendPacket(new LoginRequest(account, password));
		} catch (Exception e) {
			// run executes off the main thread, so a send failure is handed to the UI thread for
			// showError.
			activity.runOnUiThread(new ShowErrorRunnable(activity, e));
		}
	}
}
