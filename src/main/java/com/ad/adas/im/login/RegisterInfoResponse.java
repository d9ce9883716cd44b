/*
 * Reads a registration reply. parseBody turns the RegisterInfo object of a JSON body into an
 * ImUser by parsing its text again with GsonHelper. With a null body or no RegisterInfo key,
 * getRegisterInfo returns null.
 */
package com.ad.adas.im.login;

import com.ad.adas.im.ParsedResponse;
import com.ad.adas.im.packet.ImResponse;
import com.ad.adas.im.packet.ImUser;
import com.ad.adas.im.json.GsonHelper;
import com.google.gson.JsonObject;

public final class RegisterInfoResponse extends ParsedResponse {
    private ImUser registerInfo;

    public RegisterInfoResponse(ImResponse response) {
        super(response);
    }

    public final ImUser getRegisterInfo() {
        return registerInfo;
    }

    @Override
    public final void parseBody(JsonObject body) {
        if (body != null) {
            if (body.has("RegisterInfo")) {
                registerInfo = (ImUser) GsonHelper.fromJson(body.get("RegisterInfo").toString(), ImUser.class);
            }

        }
    }
}
