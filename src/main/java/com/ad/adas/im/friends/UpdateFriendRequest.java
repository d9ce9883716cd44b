package com.ad.adas.im.friends;

import android.text.TextUtils;

import com.ad.adas.model.im.SendPacket;
import com.google.b.a.a_2;
import com.google.b.a.c;

/**
 * 更新好友列表 "Action": 更新好友列表, "UpdateDateTime": 指定某时刻, "GroupId": 指定组
 */
public final class UpdateFriendRequest extends SendPacket {

	@a_2
	@c(a = "UpdateDateTime")
	private String updateDateTime = "0000-00-00 00:00:00";

	@a_2
	@c(a = "GroupId")
	private int groupId = 0;

	public UpdateFriendRequest(String updateDateTime) {
		// A null or empty argument keeps the all-zero timestamp default.
		if (!TextUtils.isEmpty(updateDateTime))
			this.updateDateTime = updateDateTime;
	}

	@Override
	public final int getType() {
		return 89;
	}
}
