package com.ad.adas.im.listener;

import com.ad.adas.im.login.LoginResponse;
import com.ad.adas.im.login.RegisterInfoResponse;
import com.ad.adas.im.login.RegisterResponse;

/**
 * 帐号服务侦听接口的适配器类.
 */
public class AccountListenerAdapter implements AccountListener {

    /**
     * 接收到帐号信息 (type 7) 时激活.
     *
     * @param accountInfo
     *            帐号信息对象
     */
    @Override
    public void onAccountInfo(RegisterInfoResponse accountInfo) {
    }

    /**
     * 接收到登录应答 (type 1) 后激活.
     *
     * @param login
     *            登录应答
     */
    @Override
    public void onLogin(LoginResponse login) {
    }

    /**
     * 接收到注册应答 (type 6) 后激活.
     *
     * @param register
     *            注册应答
     */
    @Override
    public void onRegister(RegisterResponse register) {
    }

}
