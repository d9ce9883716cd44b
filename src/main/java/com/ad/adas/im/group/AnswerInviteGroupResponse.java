/*
 * Reads the answer to a group invitation: GroupId is read as an int, FriendInfo is converted to a
 * Friend through JsonUtils, and IsAccepted is compared to 1.
 */
package com.ad.adas.im.group;

import com.ad.adas.util.JsonUtils;
import com.ad.adas.im.Response;
import com.ad.adas.model.im.Friend;
import com.google.gson.JsonObject;

/**
 * <pre>
 *  "Action": 邀请加群的回复,
 *  "GroupId": "1",
 * "FriendInfo": { 对方的信息 },
 * "IsAccepted": "1", 0=拒绝，1=接受
 * </pre>
 */

public final class AnswerInviteGroupResponse extends Response {

	private Friend friendInfo;

	private boolean accepted;

	private int groupId;

	@Override
	public final void parseBody(JsonObject jobj) {
		if (jobj.has("GroupId")) {
			groupId = jobj.get("GroupId").getAsInt();
		}
		if (jobj.has("FriendInfo")) {
			friendInfo = JsonUtils.fromJson(jobj.get(
					"FriendInfo").toString(), Friend.class);
		}
		if (jobj.has("IsAccepted")) {
			// Gives true for 1 or "1"; 0, any other number, or a missing key leaves false.
			accepted = jobj.get("IsAccepted").getAsInt() == 1 ? true : false;
		}
	}

	protected AnswerInviteGroupResponse() {
		super(null);
	}
}
