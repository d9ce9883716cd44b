package com.ad.adas.im.friends;

/**
 * Receives friend search and add requests, each given by a numeric friend id.
 */
public interface OnFriendActionListener {

	void searchFriend(int friendId);

	void addFriend(int friendId);
}
