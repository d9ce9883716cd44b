/*
 * Outgoing query for whether a friend is online, carrying the id as FriendId, sent with type code
 * 88.
 */
package com.ad.adas.im.friends;

import com.ad.adas.model.im.SendPacket;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * "Action": 获取朋友是否在线, "FriendId": "123456", 要获取的朋友id
 */

public final class GetFriendStateRequest extends SendPacket {

	@Expose
	@SerializedName("FriendId")
	private int friendId;

	public GetFriendStateRequest(int friendId) {
		this.friendId = friendId;
	}

	@Override
	public final int getType() {
		return 88;
	}
}
