/*
 * Outgoing packet with no fields of its own, sent with type code 98.
 */
package com.ad.adas.im.group;

import com.ad.adas.model.im.SendPacket;

/**
 * "Action": 申请加入群组
 */
public final class ApplyGroupRequest extends SendPacket {

	@Override
	public final int getType() {
		return 98;
	}

}
