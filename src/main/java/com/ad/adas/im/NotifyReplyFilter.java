/*
 * Accepts only responses of type 80 with response flag 0. FriendManager routes these to
 * FriendNotifyListener as incoming friend requests.
 */
package com.ad.adas.im;

import com.ad.adas.im.filter.ResponseFilter;
import com.ad.adas.im.packet.ImResponse;

final class NotifyReplyFilter implements ResponseFilter {
    final FriendManager manager;

    NotifyReplyFilter(FriendManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean matches(ImResponse packet) {
        return 80 == packet.getType() && packet.getResponseFlag() == 0;
    }
}
