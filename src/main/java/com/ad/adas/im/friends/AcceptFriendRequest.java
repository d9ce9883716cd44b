/*
 * Outgoing answer to a friend request, carrying the friend id and the decision as FriendId and
 * IsAccepted, sent with type code 81.
 */
package com.ad.adas.im.friends;

import com.ad.adas.model.im.SendPacket;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 接受好友请求 "Action": 接受好友请求, "FriendId": "123456", 好友Id "IsAccepted": "1",
 * 0=拒绝，1=接受
 */
public final class AcceptFriendRequest extends SendPacket {

	@Expose
	@SerializedName("FriendId")
	private int friendId;

	@Expose
	@SerializedName("IsAccepted")
	private int isAccepted;

	public AcceptFriendRequest(int friendId, boolean isAccepted) {
		super();
		this.friendId = friendId;
		// Stored as an int because the wire form is 0 or 1: true gives 1 and false gives 0.
		this.isAccepted = isAccepted ? 1 : 0;
	}

	@Override
	public final int getType() {
		return 81;
	}

}
