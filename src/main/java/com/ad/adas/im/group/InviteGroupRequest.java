/*
 * Outgoing packet with no fields of its own, sent with type code 99.
 */
package com.ad.adas.im.group;

import com.ad.adas.model.im.SendPacket;

/**
 * "Action": 邀请加群
 */

public final class InviteGroupRequest extends SendPacket {

	@Override
	public final int getType() {
		return 99;
	}

}
