/*
 * Outgoing friend request that names the other user's id under FriendId, sent with type code 80.
 */
package com.ad.adas.im.friends;

import com.ad.adas.model.im.SendPacket;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 好友请求 "Action": 好友请求, "FriendId": "12345", 对方的id
 */
public final class ApplyFriendRequest extends SendPacket {

	/**
	 * Serialized as a JSON number, since the field is an int.
	 */
	@Expose
	@SerializedName("FriendId")
	private int friendId;

	public ApplyFriendRequest(int friendId) {
		super();
		this.friendId = friendId;
	}

	@Override
	public final int getType() {
		return 80;
	}

}
