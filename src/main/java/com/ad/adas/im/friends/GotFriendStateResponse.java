/*
 * Reads a friend's online state from a reply: FriendId is read as an int, and IsOnline is compared
 * to 1.
 */
package com.ad.adas.im.friends;

import com.ad.adas.im.Response;
import com.ad.adas.model.im.ImPacket;
import com.google.gson.JsonObject;

/**
 * "Action": 获取朋友是否在线, "FriendId": "123456", 朋友id "IsOnline": 1, 0=离线，1=在线
 */
public final class GotFriendStateResponse extends Response {

	private int friendId;
	private boolean online;

	public GotFriendStateResponse(ImPacket packet) {
		super(packet);
	}

	
	@Override
	public final void parseBody(JsonObject jobj) {

		if (jobj.has("FriendId")) {
			friendId = jobj.get("FriendId").getAsInt();
		}

		if (jobj.has("IsOnline")) {
			// False when IsOnline is absent or holds any value other than 1; both "1" and 1 give
			// true.
			online = jobj.get("IsOnline").getAsInt() == 1;
		}

	}

	public final int getFriendId() {
		return friendId;
	}

	public final boolean isOnline() {
		return online;
	}
}
