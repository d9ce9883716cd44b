/*
 * Outgoing request for friend-list changes since a given time, serialized with UpdateDateTime and
 * with GroupId fixed at 0, sent with type code 89.
 */
package com.ad.adas.im.friends;

import android.text.TextUtils;

import com.ad.adas.model.im.SendPacket;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 更新好友列表 "Action": 更新好友列表, "UpdateDateTime": 指定某时刻, "GroupId": 指定组
 */
public final class UpdateFriendRequest extends SendPacket {

	@Expose
	@SerializedName("UpdateDateTime")
	private String updateDateTime = "0000-00-00 00:00:00";

	@Expose
	@SerializedName("GroupId")
	private int groupId = 0;

	/**
	 * A null or empty argument keeps the default time string; any other text is sent as given.
	 */
	public UpdateFriendRequest(String updateDateTime) {
		if (!TextUtils.isEmpty(updateDateTime))
			this.updateDateTime = updateDateTime;
	}

	@Override
	public final int getType() {
		return 89;
	}
}
