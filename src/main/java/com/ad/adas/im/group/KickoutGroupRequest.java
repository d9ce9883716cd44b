/*
 * Outgoing packet with no fields of its own, sent with type code 102.
 */
package com.ad.adas.im.group;

import com.ad.adas.model.im.SendPacket;

/**
 * "Action": 群主踢出群成员或者管理员踢出群成员
 */
public final class KickoutGroupRequest extends SendPacket {

	@Override
	public final int getType() {
		return 102;
	}
}
