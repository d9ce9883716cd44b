/*
 * Reads group details: GroupInfo, when present, is re-serialized to JSON text and converted to a
 * GroupInfo through JsonUtils; otherwise the field stays null.
 */
package com.ad.adas.im.group;

import com.ad.adas.util.JsonUtils;
import com.ad.adas.im.Response;
import com.ad.adas.model.im.GroupInfo;
import com.google.gson.JsonObject;

/**
 * "Action": 接受有关群的详细信息, "GroupInfo": { 群对象 } ,
 */
public final class GroupDetailResponse extends Response {
	private GroupInfo groupInfo;

	@Override
	public final void parseBody(JsonObject jobj) {
		if (jobj.has("GroupInfo")) {
			groupInfo = JsonUtils.fromJson(jobj.get(
					"GroupInfo").toString(), GroupInfo.class);
		}
	}

	protected GroupDetailResponse() {
		super(null);
	}
}
