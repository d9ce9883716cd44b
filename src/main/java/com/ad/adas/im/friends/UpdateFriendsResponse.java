/*
 * Reads an incremental friend-list update: a group id, the update time, the friends added, the ids
 * deleted and the ids online. Each array is re-serialized to JSON text and handed to JsonUtils
 * with a Type from a helper object built with this response, so each list's element type comes
 * from that helper. An absent key leaves its field at the default: 0 for groupId, and null for the
 * string and the lists.
 */
package com.ad.adas.im.friends;

import com.ad.adas.util.JsonUtils;
import com.ad.adas.im.Response;
import com.ad.adas.model.im.Friend;
import com.ad.adas.model.im.ImPacket;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * 更新朋友列表返回 "Action": 更新朋友列表返回, "UpdateDateTime": 时刻
 * "FriendInfoArr": [ 添加过的好友信息列表 ], "DelIdArr": [
 * 删除过的朋友id列表 ], "OnlineIdArr": [ 在线的朋友id列表 ]
 */
public final class UpdateFriendsResponse extends Response {

	private int groupId;
	private String updateDateTime;
	private List<Friend> friendInfoList;
	private List<Integer> delIdList;
	private List<Integer> onlineIdList;

	public UpdateFriendsResponse(ImPacket packet) {
		super(packet);
	}

	@Override
	public final void parseBody(JsonObject jobj) {
		if (jobj != null) {
			if (jobj.has("GroupId")) {
				groupId = jobj.get("GroupId").getAsInt();
			}
			if (jobj.has("UpdateDateTime")) {
				updateDateTime = jobj.get("UpdateDateTime").getAsString();
			}
			if (jobj.has("FriendInfoArr")) {
				String friendInfoStr = jobj.get("FriendInfoArr").toString();
				// The element type must come from FriendInfoListType rather than from the declared
				// List<Friend>, because the generic argument is erased at runtime.
				friendInfoList = JsonUtils.fromJson(
						friendInfoStr, new FriendInfoListType(this).getType());
			}
			if (jobj.has("DelIdArr")) {
				String delIdStr = jobj.get("DelIdArr").toString();
				delIdList = JsonUtils.fromJson(delIdStr,
						new FriendDelIdListType(this).getType());
			}
			if (jobj.has("OnlineIdArr")) {
				String onlineIdStr = jobj.get("OnlineIdArr").toString();
				onlineIdList = JsonUtils.fromJson(
						onlineIdStr, new FriendOnlineIdListType(this).getType());
			}
		}
	}

	public final int getGroupId() {
		return groupId;
	}

	public final String getUpdateDateTime() {
		return updateDateTime;
	}

	public final List<Friend> getFriendInfoList() {
		return friendInfoList;
	}

	public final List<Integer> getDelIdList() {
		return delIdList;
	}

	public final List<Integer> getOnlineIdList() {
		return onlineIdList;
	}
}
