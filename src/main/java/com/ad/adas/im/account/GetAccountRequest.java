/*
 * Outgoing packet with no fields of its own, sent with type code 7.
 */
package com.ad.adas.im.account;

import com.ad.adas.model.im.SendPacket;

/**
 * "Action": 获取自己的帐号信息,
 */
public final class GetAccountRequest extends SendPacket {

	@Override
	public final int getType() {
		return 7;
	}

}
