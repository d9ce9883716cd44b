/*
 * Reloads the current IM user's friend requests from FriendRepository into the apply message list.
 */
package com.ad.adas.im.ui;

import android.widget.ListView;

import com.ad.adas.MyApplication;
import com.ad.adas.R;
import com.ad.adas.data.FriendRepository;
import com.ad.adas.im.packet.ImUser;

/**
 * Posted to the UI thread to list the friend requests again.
 */
final class RefreshRequestsRunnable implements Runnable {

	final ApplyMessageActivity activity;

	RefreshRequestsRunnable(ApplyMessageActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		ImUser user = ((MyApplication) activity.getApplication()).getImUser();
		ListView list = (ListView) activity.findViewById(R.id.applyMessageList);
		// Nothing happens without an IM user or the list view. The list's adapter must be an
		// ApplyMessageAdapter, or the cast fails.
		if (user != null && list != null) {
			((ApplyMessageAdapter) list.getAdapter()).setItems(FriendRepository.getInstance().getFriendRequests(user.getUserId()));
		}
	}
}
