package com.ad.adas.im.group;

import com.ad.adas.im.Response;
import com.google.b.z;

/**
 * 群成员主动退群 "Action": 群成员退群 "GroupId": 12
 */
public final class QuiteGroupResponse extends Response {
	private int groupId;
	private int friendId;

	@Override
	public final void parseBody(z jobj) {
		// Either id stays 0 when its key is missing.
		if (jobj.a("GroupId")) {
			groupId = jobj.b("GroupId").e();
		}
		if (jobj.a("FriendId")) {
			friendId = jobj.b("FriendId").e();
		}
	}

	protected QuiteGroupResponse() {
		super(null);
	}
}
