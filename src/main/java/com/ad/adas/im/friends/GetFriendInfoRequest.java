/*
 * Outgoing request for one friend's details, carrying the id as FriendId, sent with type code 87.
 */
package com.ad.adas.im.friends;

import com.ad.adas.model.im.SendPacket;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 获取朋友信息 "Action": 获取朋友信息, "FriendId": "12345", 要获取的朋友id
 */
public final class GetFriendInfoRequest extends SendPacket {

	@Expose
	@SerializedName("FriendId")
	private int friendId;

	public GetFriendInfoRequest(int friendId) {
		this.friendId = friendId;
	}

	@Override
	public final int getType() {
		return 87;
	}

}
