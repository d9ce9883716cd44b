package com.ad.adas.im.login;

import com.ad.adas.im.packet.ImRequest;

public final class LoginRequest extends ImRequest {
    private String account;
    private String password;

    public LoginRequest() {
    }

    public LoginRequest(String account, String password) {
        this.account = account;
        this.password = password;
    }

    @Override
    public final int getType() {
        return 1;
    }
}
