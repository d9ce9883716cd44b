/*
 * Reads a member's departure from a group: GroupId and FriendId are read with getAsInt, and each
 * is left at 0 when its key is absent.
 */
package com.ad.adas.im.group;

import com.ad.adas.im.Response;
import com.google.gson.JsonObject;

/**
 * 群成员主动退群 "Action": 群成员退群 "GroupId": 12
 */
public final class QuiteGroupResponse extends Response {
	private int groupId;
	private int friendId;

	@Override
	public final void parseBody(JsonObject jobj) {
		if (jobj.has("GroupId")) {
			groupId = jobj.get("GroupId").getAsInt();
		}
		if (jobj.has("FriendId")) {
			friendId = jobj.get("FriendId").getAsInt();
		}
	}

	protected QuiteGroupResponse() {
		super(null);
	}
}
