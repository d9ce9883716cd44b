/*
 * Accepts only responses of type 88 with response flag 1. FriendManager routes these to
 * FriendStatusListener as friend state updates.
 */
package com.ad.adas.im;

import com.ad.adas.im.filter.ResponseFilter;
import com.ad.adas.im.packet.ImResponse;

final class StatusReplyFilter implements ResponseFilter {
    final FriendManager manager;

    StatusReplyFilter(FriendManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean matches(ImResponse packet) {
        return 88 == packet.getType() && packet.getResponseFlag() == 1;
    }
}
