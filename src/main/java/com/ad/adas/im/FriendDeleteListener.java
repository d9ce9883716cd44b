/*
 * Wraps each response its filter passes in a FriendDeleteHandler and calls onFriendDeleted on
 * every FriendListener the manager holds. It iterates a copy-on-write snapshot, so a listener that
 * removes itself during the call is still safely passed over.
 */
package com.ad.adas.im;

import com.ad.adas.im.friends.FriendDeleteHandler;
import com.ad.adas.im.listener.FriendListener;
import com.ad.adas.im.packet.ImResponse;

import java.util.Iterator;

final class FriendDeleteListener implements PacketHandler {
    final FriendManager manager;

    FriendDeleteListener(FriendManager manager) {
        this.manager = manager;
    }

    @Override
    public final void handle(ImResponse packet) {
        FriendDeleteHandler requestHandler = new FriendDeleteHandler(packet);
        Iterator iterator = manager.listeners.iterator();
        while (iterator.hasNext()) {
            ((FriendListener)iterator.next()).onFriendDeleted(requestHandler);
        }
    }
}
