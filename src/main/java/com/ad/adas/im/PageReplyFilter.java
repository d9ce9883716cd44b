/*
 * Accepts only responses of type 86 with response flag 1. FriendManager routes these to
 * FriendPageListener, which stores the page and requests the next one.
 */
package com.ad.adas.im;

import com.ad.adas.im.filter.ResponseFilter;
import com.ad.adas.im.packet.ImResponse;

final class PageReplyFilter implements ResponseFilter {
    final FriendManager manager;

    PageReplyFilter(FriendManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean matches(ImResponse packet) {
        return 86 == packet.getType() && packet.getResponseFlag() == 1;
    }
}
