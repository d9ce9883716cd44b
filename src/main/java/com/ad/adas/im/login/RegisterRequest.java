/*
 * Registration request of type 6 carrying one ImUser, serialized under the RegisterInfo key that
 * RegisterInfoResponse reads back.
 */
package com.ad.adas.im.login;

import com.ad.adas.im.packet.ImRequest;
import com.ad.adas.im.packet.ImUser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class RegisterRequest extends ImRequest {
    @Expose @SerializedName("RegisterInfo")
    private ImUser registerInfo;

    public RegisterRequest(ImUser registerInfo) {
        this.registerInfo = registerInfo;
    }

    @Override
    public final int getType() {
        return 6;
    }
}
