/*
 * Login request of type 1. Its annotations name the account Identity and the password Pwd in JSON.
 * The no-argument constructor leaves both fields null.
 */
package com.ad.adas.im.login;

import com.ad.adas.im.packet.ImRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LoginRequest extends ImRequest {
    @Expose @SerializedName("Identity")
    private String account;
    @Expose @SerializedName("Pwd")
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
