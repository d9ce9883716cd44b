/*
 * Outgoing packet with no fields of its own, sent with type code 104.
 */
package com.ad.adas.im.group;

import com.ad.adas.model.im.SendPacket;

/**
 * "Action": 获取当前活动中的群详细信息
 */
public final class GroupDetailRequest extends SendPacket {

	@Override
	public final int getType() {
		return 104;
	}

}
