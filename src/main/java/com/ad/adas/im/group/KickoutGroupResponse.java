/*
 * Reads a removal notice from a group: GroupId and FriendId are each read with getAsInt and left
 * at 0 when absent.
 */
package com.ad.adas.im.group;

import com.ad.adas.im.Response;
import com.google.gson.JsonObject;

public final class KickoutGroupResponse extends Response {
	/**
	 * <pre>
	 * "GroupId": 1, 群ID
	 * "FriendId": 12 踢出者的FriendId
	 * </pre>
	 */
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

	protected KickoutGroupResponse() {
		super(null);
	}
}
