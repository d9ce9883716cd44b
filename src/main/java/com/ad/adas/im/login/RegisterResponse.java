/*
 * A registration reply whose body is ignored; UserRegisterListener reads only the code, and 0
 * means accepted.
 */
package com.ad.adas.im.login;

import com.ad.adas.im.ParsedResponse;
import com.ad.adas.im.packet.ImResponse;
import com.google.gson.JsonObject;

public final class RegisterResponse extends ParsedResponse {
    public RegisterResponse(ImResponse response) {
        super(response);
    }

    @Override
    public final void parseBody(JsonObject body) {
    }
}
