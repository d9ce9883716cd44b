/*
 * Reads the notice of a group application: GroupId is read as an int, and FriendInfo is converted
 * to a Friend through JsonUtils.
 */
package com.ad.adas.im.group;

import com.ad.adas.util.JsonUtils;
import com.ad.adas.im.Response;
import com.ad.adas.model.im.Friend;
import com.google.gson.JsonObject;

/**
 * "Action": 申请加入群组的返回, "GroupId": "12345", 要加入的群id "FriendInfo": { friendInfo对象
 * }, 申请加入者自己
 */
public final class ApplyGroupResponse extends Response {
	private int groupId;
	private Friend friendInfo;

	@Override
	public final void parseBody(JsonObject jobj) {
		// A null object returns early, leaving groupId at 0 and friendInfo null.
		if (jobj == null) {
			return;
		}
		if (jobj.has("GroupId")) {
			groupId = jobj.get("GroupId").getAsInt();
		}
		if (jobj.has("FriendInfo")) {
			friendInfo = JsonUtils.fromJson(jobj.get(
					"FriendInfo").toString(), Friend.class);
		}
	}

	protected ApplyGroupResponse() {
		super(null);
	}
}
