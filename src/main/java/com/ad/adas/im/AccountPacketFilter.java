package com.ad.adas.im;

import com.ad.adas.im.filter.ResponseFilter;
import com.ad.adas.im.packet.ImResponse;

final class AccountPacketFilter implements ResponseFilter {

    final AccountManager manager;

    AccountPacketFilter(AccountManager manager) {
        this.manager = manager;
    }

    /**
     * Matches packets of type 7 carrying response flag 1.
     *
     * @param packet the packet
     * @return true, if successful
     */
    @Override
    public final boolean matches(ImResponse packet) {
        // Selects the packets for AccountResponseHandler; a type 7 packet without the response
        // flag is ignored.
        return (7 == packet.getType()
          && packet.getResponseFlag() == 1);
    }

}
