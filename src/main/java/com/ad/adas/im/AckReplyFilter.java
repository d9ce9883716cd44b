/*
 * Accepts only responses of type 81 with response flag 0. FriendManager pairs it with
 * FriendAckListener, so these responses reach listeners as friend answers.
 */
package com.ad.adas.im;

import com.ad.adas.im.filter.ResponseFilter;
import com.ad.adas.im.packet.ImResponse;

final class AckReplyFilter implements ResponseFilter {
    final FriendManager manager;

    AckReplyFilter(FriendManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean matches(ImResponse response) {
        return 81 == response.getType() && response.getResponseFlag() == 0;
    }
}
