/*
 * Turns search and add requests from the UI into friend-manager requests on the activity, posting
 * message 50101 to the activity's handler first. When the manager is null the call does nothing. A
 * NotConnectedException is shown as an error.
 */
package com.ad.adas.im.friends;

import com.ad.adas.im.NotConnectedException;

final class FriendActionDispatcher implements OnFriendActionListener {

	final FriendsMainActivity activity;

	FriendActionDispatcher(FriendsMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void searchFriend(int friendId) {
		try {
			if (activity.getFriendManager() != null) {
				activity.getHandler().sendEmptyMessage(50101);
				activity.getFriendManager().requestFriendInfo(friendId);
			}
		} catch (NotConnectedException e) {
			activity.showError(e);
		}
	}

	@Override
	public void addFriend(int friendId) {
		try {
			if (activity.getFriendManager() != null) {
				activity.getHandler().sendEmptyMessage(50101);
				activity.getFriendManager().requestAddFriend(friendId, new FriendOperationCallback(this));
			}
		} catch (NotConnectedException e) {
			activity.showError(e);
		}
	}
}
