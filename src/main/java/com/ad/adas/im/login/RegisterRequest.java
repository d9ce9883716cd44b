package com.ad.adas.im.login;

import com.ad.adas.im.packet.ImRequest;
import com.ad.adas.im.packet.ImUser;

public final class RegisterRequest extends ImRequest {
    private ImUser registerInfo;

    public RegisterRequest(ImUser registerInfo) {
        this.registerInfo = registerInfo;
    }

    @Override
    public final int getType() {
        return 6;
    }
}
