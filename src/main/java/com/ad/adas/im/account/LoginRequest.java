/*
 * Outgoing login packet that carries an identity and a password under the JSON keys Identity and
 * Pwd, sent with type code 1.
 */
package com.ad.adas.im.account;

import com.ad.adas.model.im.SendPacket;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * "Action": 登录, "Identity": 帐号, "Pwd": 密码
 */
public final class LoginRequest extends SendPacket {

	@Expose
	@SerializedName("Identity")
	private String identity;

	@Expose
	@SerializedName("Pwd")
	private String pwd;

	/**
	 * The no-argument form leaves both fields null.
	 */
	public LoginRequest() {
	}

	public LoginRequest(String identity, String pwd) {
		this.identity = identity;
		this.pwd = pwd;
	}

	@Override
	public final int getType() {
		return 1;
	}

}
