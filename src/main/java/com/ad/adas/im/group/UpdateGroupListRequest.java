/*
 * Outgoing request for group-list changes since a given time, serialized under UpdateDateTime and
 * sent with type code 103.
 */
package com.ad.adas.im.group;

import android.text.TextUtils;

import com.ad.adas.model.im.SendPacket;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 * "Action": 获取更新的群列表信息,
 * "UpdateDateTime": 指定时间
 * </pre>
 */

public final class UpdateGroupListRequest extends SendPacket {

	@Expose
	@SerializedName("UpdateDateTime")
	private String updateDateTime = "0000-00-00 00:00:00";

	/**
	 * A null or empty argument keeps the default time string instead of sending an empty value.
	 */
	public UpdateGroupListRequest(String updateDateTime) {
		if (!TextUtils.isEmpty(updateDateTime))
			this.updateDateTime = updateDateTime;

	}

	@Override
	public final int getType() {
		return 103;
	}
}
