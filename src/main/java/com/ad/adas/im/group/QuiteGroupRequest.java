/*
 * Outgoing packet with no fields of its own, sent with type code 101.
 */
package com.ad.adas.im.group;

import com.ad.adas.model.im.SendPacket;

/**
 * 群成员主动退群 "Action": 群成员退群
 */
public final class QuiteGroupRequest extends SendPacket {

	@Override
	public final int getType() {
		return 101;
	}

}
