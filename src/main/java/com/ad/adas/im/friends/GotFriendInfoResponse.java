/*
 * Reads a friend's details from a reply: FriendInfo, when present, is re-serialized and converted
 * to a Friend through JsonUtils.
 */
package com.ad.adas.im.friends;

import com.ad.adas.util.JsonUtils;
import com.ad.adas.im.Response;
import com.ad.adas.model.im.Friend;
import com.ad.adas.model.im.ImPacket;
import com.google.gson.JsonObject;

/**
 * "Action": 获取朋友信息, "FriendInfo": {}, 朋友信息
 */
public final class GotFriendInfoResponse extends Response {

	private Friend friendInfo;

	public GotFriendInfoResponse(ImPacket packet) {

		super(packet);
	}

	@Override
	public final void parseBody(JsonObject jobj) {
		if (jobj != null) {
			if (jobj.has("FriendInfo")) {
				String friendStr = jobj.get("FriendInfo").toString();
				// Any exception from the conversion is printed and swallowed, so a bad FriendInfo
				// leaves friendInfo null instead of failing the constructor.
				try {
					friendInfo = JsonUtils.fromJson(
							friendStr,
							Friend.class);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
	}

	public final Friend getFriendInfo() {
		return friendInfo;
	}
}
