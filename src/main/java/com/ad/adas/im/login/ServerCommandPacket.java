package com.ad.adas.im.login;

import com.ad.adas.im.packet.ImRequest;

public final class ServerCommandPacket extends ImRequest {
    public ServerCommandPacket() {
    }

    @Override
    public final int getType() {
        return 7;
    }
}
