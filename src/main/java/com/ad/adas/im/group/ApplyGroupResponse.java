package com.ad.adas.im.group;

import com.ad.adas.util.JsonUtils;
import com.ad.adas.im.Response;
import com.ad.adas.model.im.Friend;
import com.google.b.z;

/**
 * "Action": 申请加入群组的返回, "GroupId": "12345", 要加入的群id "FriendInfo": { friendInfo对象
 * }, 申请加入者自己
 */
public final class ApplyGroupResponse extends Response {
	private int groupId;
	private Friend friendInfo;

	@Override
	public final void parseBody(z jobj) {
		// A null body returns early; missing keys leave groupId at 0 and friendInfo null.
		if (jobj == null) {
			return;
		}
		if (jobj.a("GroupId")) {
			groupId = jobj.b("GroupId").e();
		}
		if (jobj.a("FriendInfo")) {
			friendInfo = JsonUtils.fromJson(jobj.b(
					"FriendInfo").toString(), Friend.class);
		}
	}

	protected ApplyGroupResponse() {
		super(null);
	}
}
