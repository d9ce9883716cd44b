/*
 * Outgoing packet with no fields of its own, sent with type code 106.
 */
package com.ad.adas.im.group;

import com.ad.adas.model.im.SendPacket;

/**
 * "Action": 申请加入群组的回复
 */
public final class AnswerApplyGroupRequest extends SendPacket {

	@Override
	public final int getType() {
		return 106;
	}

}
