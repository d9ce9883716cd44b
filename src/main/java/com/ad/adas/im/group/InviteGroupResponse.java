/*
 * Reads the reply to a group invitation: GroupInfo, when the body holds it, is converted to a
 * GroupInfo through JsonUtils.
 */
package com.ad.adas.im.group;

import com.ad.adas.util.JsonUtils;
import com.ad.adas.im.Response;
import com.ad.adas.model.im.GroupInfo;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * "Action": 邀请加群的返回,
 */
public final class InviteGroupResponse extends Response {

	/**
	 * The Gson annotations name the key, but parseBody fills this field by hand from that same
	 * key.
	 */
	@Expose
	@SerializedName("GroupInfo")
	private GroupInfo groupInfo;

	@Override
	public final void parseBody(JsonObject jobj) {
		if (jobj != null) {
			if (jobj.has("GroupInfo")) {
				String groupInfoStr = jobj.get("GroupInfo").toString();
				groupInfo = JsonUtils.fromJson(groupInfoStr, GroupInfo.class);
			}
		}
	}

	protected InviteGroupResponse() {
		super(null);
	}
}
