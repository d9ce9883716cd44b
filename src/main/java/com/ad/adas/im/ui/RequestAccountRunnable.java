/*
 * Calls the listener's requestAccount, which UserRegisterListener overrides for its own screen.
 */
package com.ad.adas.im.ui;

/**
 * Posted to the UI thread to ask for the account after an accepted login.
 */
final class RequestAccountRunnable implements Runnable {

	final UserLoginListener listener;

	RequestAccountRunnable(UserLoginListener listener) {
		this.listener = listener;
	}

	public final void run() {
		listener.requestAccount();
	}
}
