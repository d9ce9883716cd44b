/*
 * Handles friend-page responses. For a successful page of group 0, it stores the page's friends on
 * the manager. While friends remain, it asks for the next page, chaining requests until the
 * server's total is covered.
 */
package com.ad.adas.im;

import com.ad.adas.im.friends.FriendNotifyHandler;
import com.ad.adas.im.packet.ImResponse;

import java.util.Iterator;
import java.util.List;

final class FriendPageListener implements PacketHandler {
    final FriendManager manager;

    FriendPageListener(FriendManager manager) {
        this.manager = manager;
    }

    @Override
    public final void handle(ImResponse packet) throws NotConnectedException {
        // A page with a nonzero error code, or one for another group, is ignored and ends the
        // chain.
        if (packet.getErrCode() == 0) {
            FriendPageResponse pageInfo = new FriendPageResponse(manager, packet);

            if (pageInfo.getGroupId() == 0) {
                if (pageInfo.getCount() > 0) {
                    List friends = pageInfo.getFriendList();
                    if (friends != null) {
                        manager.friends.addAll(friends);
                    }
                }

                int startIndex = pageInfo.getStartIndex();
                // A page that reports count 0 while its start is below the total asks for the same
                // start again.
                int count = pageInfo.getCount();
                int allCount = pageInfo.getAllCount();
                // more friends remain: request the page after this one
                if (startIndex + count < allCount) {
                    // Example: start 0, count 20 and total 45 request start 20, then start 40. The
                    // page at start 40 with count 5 reaches 45 and ends the chain.
                    manager.requestFriendPageFrom(startIndex + count);
                } else {
                    Iterator iterator = manager.listeners.iterator();
                    while (iterator.hasNext()) {
                        iterator.next();
                        FriendNotifyHandler notify = new FriendNotifyHandler();
                    }
                }
            }
        }
    }
}
