package com.ad.adas.im.friends;

import com.ad.adas.im.listener.FriendListenerAdapter;

/**
 * When a friend changes, sends message 50102 and then forwards the response to searchFragment if
 * it exists.
 */
final class FriendsEventHandler extends FriendListenerAdapter {

	final FriendsMainActivity activity;

	FriendsEventHandler(FriendsMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFriendChanged(FriendInfoHandler response) {
		// 50102 is also sent by FriendOperationCallback when an add request completes.
		activity.getHandler().sendEmptyMessage(50102);
		if (this.activity.searchFragment != null)
			activity.searchFragment.showSearchResult(response);
	}
}
