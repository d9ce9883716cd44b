/*
 * Shows the message as a toast when run; both the context and the message are fixed at
 * construction.
 */
package com.ad.adas.im.ui;

import android.content.Context;

import com.ad.util.ToastUtils;

/**
 * Posted to the UI thread to toast why a login or registration failed.
 */
final class FailToastRunnable implements Runnable {

	final Context context;
	final String message;

	FailToastRunnable(Context context, String message) {
		this.context = context;
		this.message = message;
	}

	public final void run() {
		ToastUtils.showToast(context, message);
	}
}
