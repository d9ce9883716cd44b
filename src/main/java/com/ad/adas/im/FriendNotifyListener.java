/*
 * Wraps each response its filter passes in a FriendRequestHandler and calls onFriendRequest on
 * every FriendListener on the manager. The same handler object is shared by all of them, and the
 * copy-on-write list lets listeners register during delivery.
 */
package com.ad.adas.im;

import com.ad.adas.im.listener.FriendListener;
import com.ad.adas.im.packet.ImResponse;
import com.ad.adas.im.friends.FriendRequestHandler;

import java.util.Iterator;

final class FriendNotifyListener implements PacketHandler {
    final FriendManager manager;

    FriendNotifyListener(FriendManager manager) {
        this.manager = manager;
    }

    @Override
    public final void handle(ImResponse packet) {
        FriendRequestHandler requestHandler = new FriendRequestHandler(packet);
        Iterator iterator = manager.listeners.iterator();
        while (iterator.hasNext()) {
            ((FriendListener)iterator.next()).onFriendRequest(requestHandler);
        }
    }
}
