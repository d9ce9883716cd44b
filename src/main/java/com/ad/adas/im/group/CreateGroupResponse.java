/*
 * Reads the created group from a reply: GroupInfo, when present, is re-serialized and converted to
 * a GroupInfo through JsonUtils.
 */
package com.ad.adas.im.group;

import com.ad.adas.util.JsonUtils;
import com.ad.adas.im.Response;
import com.ad.adas.model.im.GroupInfo;
import com.ad.adas.model.im.ImPacket;
import com.google.gson.JsonObject;

/**
 * "Action": 创建群返回, "GroupInfo": { 群对象 }
 */
public final class CreateGroupResponse extends Response {
	private GroupInfo groupInfo;

	public CreateGroupResponse(ImPacket packet) {
		super(packet);
	}

	@Override
	public final void parseBody(JsonObject jobj) {
		// jobj is non-null here, since Response only calls parseBody with a parsed object.
		if (jobj.has("GroupInfo")) {
			String groupInfoStr = jobj.get("GroupInfo").toString();
			groupInfo = JsonUtils.fromJson(groupInfoStr, GroupInfo.class);
		}
	}
}
