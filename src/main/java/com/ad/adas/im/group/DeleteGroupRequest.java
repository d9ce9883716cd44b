/*
 * Outgoing packet with no fields of its own, sent with type code 97.
 */
package com.ad.adas.im.group;

import com.ad.adas.model.im.SendPacket;

/**
 * "Action": 群主解散群
 */

public final class DeleteGroupRequest extends SendPacket {

	@Override
	public final int getType() {
		return 97;
	}
}
