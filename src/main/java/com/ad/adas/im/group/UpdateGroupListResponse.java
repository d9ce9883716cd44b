package com.ad.adas.im.group;

import com.ad.adas.util.JsonUtils;
import com.ad.adas.im.Response;
import com.ad.adas.model.im.GroupInfo;
import com.ad.adas.model.im.ImPacket;
import com.google.b.z;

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
	public final void parseBody(z jobj) {
		if (jobj != null) {
			// Each key is optional. A missing key leaves its field null, not an empty list, so
			// callers must null-check.
			if (jobj.a("UpdateDateTime")) {
				updateDateTime = jobj.b("UpdateDateTime").b();
			}
			if (jobj.a("GroupInfoArr")) {
				// Each array is turned back into text with toString() and parsed again by
				// JsonUtils into a typed list.
				String groupInfoStr = jobj.b("GroupInfoArr").toString();
				groupInfoList = JsonUtils.fromJson(groupInfoStr,
						new GroupInfoListType(this).b());
			}
			if (jobj.a("DelIdArr")) {
				String delIdStr = jobj.b("DelIdArr").toString();
				delIdList = JsonUtils.fromJson(delIdStr,
						new GroupDelIdListType(this).b());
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
