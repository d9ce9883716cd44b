/*
 * Outgoing registration packet that serializes the given CurrentUser under the RegisterInfo key,
 * sent with type code 6.
 */
package com.ad.adas.im.account;

import com.ad.adas.model.im.CurrentUser;
import com.ad.adas.model.im.SendPacket;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 注册 "Action": "注册", "RegisterInfo": 注册信息
 */
public final class RegisterRequest extends SendPacket {

	@Expose
	@SerializedName("RegisterInfo")
	private CurrentUser registerInfo;

	public RegisterRequest(CurrentUser registerInfo) {
		this.registerInfo = registerInfo;
	}

	@Override
	public final int getType() {
		return 6;
	}

}
