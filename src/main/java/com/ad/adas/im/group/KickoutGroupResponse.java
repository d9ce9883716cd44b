package com.ad.adas.im.group;

import com.ad.adas.im.Response;
import com.google.b.z;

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
	public final void parseBody(z jobj) {
		// Either id stays 0 when its key is missing.
		if (jobj.a("GroupId")) {
			groupId = jobj.b("GroupId").e();
		}
		if (jobj.a("FriendId")) {
			friendId = jobj.b("FriendId").e();
		}
	}

	protected KickoutGroupResponse() {
		super(null);
	}
}
