/*
 * Outgoing packet with no fields of its own, sent with type code 105.
 */
package com.ad.adas.im.group;

import com.ad.adas.model.im.SendPacket;

/**
 * "Action": 邀请加群的回复
 */
public final class AnswerInviteGroupRequest extends SendPacket {

	@Override
	public final int getType() {
		return 105;
	}

}
