/*
 * Picks out registration replies for the AccountManager it holds; matches looks only at the
 * packet's type and response flag.
 */
package com.ad.adas.im;

import com.ad.adas.im.filter.ResponseFilter;
import com.ad.adas.im.packet.ImResponse;

final class RegisterPacketFilter implements ResponseFilter {

    /**
     * matches never reads this.
     */
    final AccountManager manager;

    RegisterPacketFilter(AccountManager manager) {
        this.manager = manager;
    }

    /**
     * Matches packets of type 6 carrying response flag 1.
     *
     * @param packet the packet
     * @return true, if successful
     */
    @Override
    public final boolean matches(ImResponse packet) {
        // Selects the packets for RegisterResponseHandler; a type 6 packet without the response
        // flag is ignored.
        return (6 == packet.getType()
          && packet.getResponseFlag() == 1);
    }
}
