package com.ad.adas.im.group;

import com.ad.adas.util.JsonUtils;
import com.ad.adas.im.Response;
import com.ad.adas.model.im.GroupInfo;
import com.google.b.a.a_2;
import com.google.b.a.c;
import com.google.b.z;

/**
 * "Action": 邀请加群的返回,
 */
public final class InviteGroupResponse extends Response {

	@a_2
	@c(a = "GroupInfo")
	private GroupInfo groupInfo;

	@Override
	public final void parseBody(z jobj) {
		if (jobj != null) {
			// groupInfo stays null when the GroupInfo key is missing, so callers must null-check
			// it.
			if (jobj.a("GroupInfo")) {
				String groupInfoStr = jobj.b("GroupInfo").toString();
				groupInfo = JsonUtils.fromJson(groupInfoStr, GroupInfo.class);
			}
		}
	}

	protected InviteGroupResponse() {
		super(null);
	}
}
