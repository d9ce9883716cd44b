package com.ad.adas.im.login;

import com.ad.adas.im.ParsedResponse;
import com.ad.adas.im.packet.ImResponse;
import com.ad.adas.im.packet.ImUser;
import com.ad.adas.im.json.GsonHelper;
import com.google.b.z;

public final class RegisterInfoResponse extends ParsedResponse {
    private ImUser registerInfo;

    public RegisterInfoResponse(ImResponse response) {
        super(response);
    }

    public final ImUser getRegisterInfo() {
        return registerInfo;
    }

    @Override
    public final void parseBody(z body) {
        if (body != null) {
            if (body.a("RegisterInfo")) {
                registerInfo = (ImUser) GsonHelper.fromJson(body.b("RegisterInfo").toString(), ImUser.class);
            }

        }
    }
}
