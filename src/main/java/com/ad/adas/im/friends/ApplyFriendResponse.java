/*
 * Reads the reply to a friend request: when the body holds FriendInfo, its JSON text is converted
 * to a Friend through JsonUtils.
 */
package com.ad.adas.im.friends;

import com.ad.adas.util.JsonUtils;
import com.ad.adas.im.Response;
import com.ad.adas.model.im.Friend;
import com.ad.adas.model.im.ImPacket;
import com.google.gson.JsonObject;

/**
 * 好友请求 返回自己的好友信息
 */
public class ApplyFriendResponse extends Response {

	// 返回自己的好友信息
	private Friend friendInfo;

	/**
	 * Parsing happens in the super constructor, so friendInfo is already set by the time this
	 * constructor returns.
	 */
	public ApplyFriendResponse(ImPacket packet) {
		super(packet);
	}

	@Override
	public final void parseBody(JsonObject jobj) {
		if (jobj != null) {
			if (jobj.has("FriendInfo")) {
				String friendInfoStr = jobj.get("FriendInfo").toString();
				friendInfo = JsonUtils.fromJson(friendInfoStr, Friend.class);
			}
		}
	}

	public final Friend getFriendInfo() {
		return friendInfo;
	}

}
