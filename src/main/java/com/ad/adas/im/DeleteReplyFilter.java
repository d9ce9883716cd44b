/*
 * Accepts only responses of type 82 with response flag 0. FriendManager pairs it with
 * FriendDeleteListener, which reports them as friend deletions.
 */
package com.ad.adas.im;

import com.ad.adas.im.filter.ResponseFilter;
import com.ad.adas.im.packet.ImResponse;

final class DeleteReplyFilter implements ResponseFilter {
    final FriendManager manager;

    DeleteReplyFilter(FriendManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean matches(ImResponse packet) {
        return 82 == packet.getType() && packet.getResponseFlag() == 0;
    }
}
