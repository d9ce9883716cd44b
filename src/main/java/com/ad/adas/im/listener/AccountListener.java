package com.ad.adas.im.listener;

import com.ad.adas.im.login.LoginResponse;
import com.ad.adas.im.login.RegisterInfoResponse;
import com.ad.adas.im.login.RegisterResponse;

/**
 * 帐号服务对象的侦听接口: 登录, 注册和帐号信息的应答.
 */
public interface AccountListener {

	/**
	 * 接收到帐号信息 (type 7) 时激活.
	 *
	 * @param accountInfo
	 *            帐号信息对象
	 */
	public void onAccountInfo(RegisterInfoResponse accountInfo);

	/**
	 * 接收到登录应答 (type 1) 后激活.
	 *
	 * @param login
	 *            登录应答
	 */
	public void onLogin(LoginResponse login);

	/**
	 * 接收到注册应答 (type 6) 后激活.
	 *
	 * @param register
	 *            注册应答
	 */
	public void onRegister(RegisterResponse register);

}
