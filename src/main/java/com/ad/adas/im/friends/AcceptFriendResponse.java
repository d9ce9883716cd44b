/*
 * Reads the result of answering a friend request: FriendInfo becomes a Friend through JsonUtils,
 * and IsAccepted becomes a boolean.
 */
package com.ad.adas.im.friends;

import com.ad.adas.util.JsonUtils;
import com.ad.adas.im.Response;
import com.ad.adas.model.im.Friend;
import com.ad.adas.model.im.ImPacket;
import com.google.gson.JsonObject;

/**
 * "Action": 接受好友请求结果, "FriendInfo": {},
 */
public final class AcceptFriendResponse extends Response {

	// 接受好友请求后，返回
	private Friend friendInfo;

	private boolean isAccepted;

	public AcceptFriendResponse(ImPacket packet) {
		super(packet);
	}

	@Override
	public final void parseBody(JsonObject jobj) {
		// No null check is done here; Response only calls parseBody with a parsed object.
		if (jobj.has("FriendInfo")) {
			String friendStr = jobj.get("FriendInfo").toString();
			friendInfo = JsonUtils.fromJson(friendStr, Friend.class);
		}

		if (jobj.has("IsAccepted")) {
			// getAsInt reads both 1 and "1", so either gives true; 0 or any other number gives
			// false.
			isAccepted = jobj.get("IsAccepted").getAsInt() == 1;
		}
	}

	public final boolean isAccepted() {
		return isAccepted;
	}

	public final Friend getFriendInfo() {
		return friendInfo;
	}
}
