/*
 * Accepts only responses of type 87 with response flag 1. FriendManager routes these to
 * FriendInfoListener as friend-info changes.
 */
package com.ad.adas.im;

import com.ad.adas.im.filter.ResponseFilter;
import com.ad.adas.im.packet.ImResponse;

final class InfoReplyFilter implements ResponseFilter {
    final FriendManager manager;

    InfoReplyFilter(FriendManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean matches(ImResponse packet) {
        return 87 == packet.getType() && packet.getResponseFlag() == 1;
    }
}
