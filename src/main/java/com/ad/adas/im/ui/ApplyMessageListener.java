/*
 * Passes ImClient's friend notifications on to the open request list.
 */
package com.ad.adas.im.ui;

import com.ad.adas.im.listener.ImListener;

/**
 * Shows the friend requests again when one arrives while the apply messages are open.
 */
final class ApplyMessageListener implements ImListener {
	final ApplyMessageActivity activity;

	ApplyMessageListener(ApplyMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFriendsChanged() {
		// The refresh touches views, so it is posted to the UI thread.
		activity.runOnUiThread(new RefreshRequestsRunnable(activity));
	}
}
