package com.ad.adas.im.account;

import com.ad.adas.model.im.SendPacket;
import com.google.b.a.a_2;
import com.google.b.a.c;

/**
 * "Action": 登录, "Identity": 帐号, "Pwd": 密码
 */
public final class LoginRequest extends SendPacket {

	@a_2
	@c(a = "Identity")
	private String identity;

	@a_2
	@c(a = "Pwd")
	private String pwd;

	/**
	 * With this constructor both identity and pwd stay null.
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
