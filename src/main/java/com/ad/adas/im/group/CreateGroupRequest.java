/*
 * Outgoing request to create a group, serializing the given GroupInfo under the GroupInfo key,
 * sent with type code 96.
 */
package com.ad.adas.im.group;

import com.ad.adas.model.im.GroupInfo;
import com.ad.adas.model.im.SendPacket;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * "Action": 创建群, "GroupInfo": { 群对象 }
 */
public final class CreateGroupRequest extends SendPacket {

	@Expose
	@SerializedName("GroupInfo")
	private GroupInfo groupInfo;

	public CreateGroupRequest(GroupInfo groupInfo) {
		this.groupInfo = groupInfo;
	}

	@Override
	public final int getType() {
		return 96;
	}

}
