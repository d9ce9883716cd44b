/*
 * Outgoing request to remove a friend, carrying the id as FriendId. Unlike the other requests it
 * extends ImRequest; it is sent with type code 82.
 */
package com.ad.adas.im.friends;

import com.ad.adas.im.packet.ImRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 踢出好友请求 "Action": 踢出好友请求, "FriendId": "12345", 对方的id
 */
public final class KickOutFriendRequest extends ImRequest {
	@Expose
	@SerializedName("FriendId")
	private int friendId;

	public KickOutFriendRequest(int friendId) {
		super();
		this.friendId = friendId;
	}

	@Override
	public final int getType() {
		return 82;
	}
}
