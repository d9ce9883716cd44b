/*
 * Carries the failure text of a licence request and shows it to the user as a toast.
 */
package com.ad.adas;

import android.content.Context;

import com.ad.util.ToastUtils;

/**
 * A licence request that failed; report shows its message.
 */
public class ActivationException extends Exception {

	public ActivationException(String message) {
		super(message);
	}

	public void report(Context context) {
		// The notice string comes first, then a colon and the failure text.
		ToastUtils.showToast(context, context.getString(R.string.activation_fail_notice) + ": " + getMessage());
	}
}
