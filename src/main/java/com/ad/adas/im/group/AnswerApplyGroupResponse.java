/*
 * Reads the answer to a group application: IsAccepted is compared to 1, and GroupInfo is converted
 * to a GroupInfo through JsonUtils.
 */
package com.ad.adas.im.group;

import com.ad.adas.util.JsonUtils;
import com.ad.adas.im.Response;
import com.ad.adas.model.im.GroupInfo;
import com.google.gson.JsonObject;

public final class AnswerApplyGroupResponse extends Response {
	private boolean accepted;
	private GroupInfo groupInfo;

	@Override
	public final void parseBody(JsonObject jobj) {
		// Returns early on a null object, leaving the two fields at false and null.
		if (jobj == null) {
			return;
		}
		if (jobj.has("IsAccepted")) {
			accepted = jobj.get("IsAccepted").getAsInt() == 1 ? true : false;
		}
		if (jobj.has("GroupInfo")) {
			groupInfo = JsonUtils.fromJson(jobj.get(
					"GroupInfo").toString(), GroupInfo.class);
		}
	}

	protected AnswerApplyGroupResponse() {
		super(null);
	}
}
