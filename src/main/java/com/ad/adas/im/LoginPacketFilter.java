package com.ad.adas.im;

import com.ad.adas.im.filter.ResponseFilter;
import com.ad.adas.im.packet.ImResponse;

final class LoginPacketFilter implements ResponseFilter {

    final AccountManager manager;

    LoginPacketFilter(AccountManager manager) {
        this.manager = manager;
    }

    /**
     * Matches packets of type 1 carrying response flag 1.
     *
     * @param packet the packet
     * @return true, if successful
     */
    @Override
    public final boolean matches(ImResponse packet) {
        // Selects the packets for LoginResponseHandler; a type 1 packet without the response flag
        // is ignored.
        return (1 == packet.getType()
          && packet.getResponseFlag() == 1);
    }
}
