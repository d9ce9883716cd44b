/*
 * Outgoing packet with no fields of its own, sent with type code 2.
 */
package com.ad.adas.im.account;

import com.ad.adas.model.im.SendPacket;

/**
 * "Action": 退出服务器,
 */
public final class LogoutRequest extends SendPacket {

	@Override
	public final int getType() {
		return 2;
	}
}
