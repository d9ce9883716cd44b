/*
 * Reads an incremental group-list update: the update time as a string, the group records, and the
 * deleted group ids. Each array is re-serialized to JSON text and handed to JsonUtils with a Type
 * from a helper built with this response; a missing key leaves its field null.
 */
package com.ad.adas.im.group;

import com.ad.adas.util.JsonUtils;
import com.ad.adas.im.Response;
import com.ad.adas.model.im.GroupInfo;
import com.ad.adas.model.im.ImPacket;
import com.google.gson.JsonObject;

import java.util.List;

public final class UpdateGroupListResponse extends Response {

	/**
	 * <pre>
	 * "UpdateDateTime": 指定时间
	 * "GroupInfoArr": [] 群信息集合
	 * "DelIdArr": [] 删除的群id集合
	 * </pre>
	 */
	private String updateDateTime;
	private List<GroupInfo> groupInfoList;
	private List<Integer> delIdList;

	public UpdateGroupListResponse(ImPacket packet) {
		super(packet);
	}

	@Override
	public final void parseBody(JsonObject jobj) {
		if (jobj != null) {
			if (jobj.has("UpdateDateTime")) {
				// getAsString turns a numeric value into its text, so a number here is kept as a
				// string.
				updateDateTime = jobj.get("UpdateDateTime").getAsString();
			}
			if (jobj.has("GroupInfoArr")) {
				String groupInfoStr = jobj.get("GroupInfoArr").toString();
				groupInfoList = JsonUtils.fromJson(groupInfoStr,
						new GroupInfoListType(this).getType());
			}
			if (jobj.has("DelIdArr")) {
				String delIdStr = jobj.get("DelIdArr").toString();
				delIdList = JsonUtils.fromJson(delIdStr,
						new GroupDelIdListType(this).getType());
			}
		}
	}

	public final List<GroupInfo> getGroupInfoList() {
		return groupInfoList;
	}

	public final List<Integer> getDelIdList() {
		return delIdList;
	}

}
