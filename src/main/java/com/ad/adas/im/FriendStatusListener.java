/*
 * Turns each response its filter passes into one FriendStateHandler and reports it through
 * onFriendState to every FriendListener on the manager. Iteration runs over a copy-on-write
 * snapshot taken when the loop starts.
 */
package com.ad.adas.im;

import com.ad.adas.im.friends.FriendStateHandler;
import com.ad.adas.im.listener.FriendListener;
import com.ad.adas.im.packet.ImResponse;

import java.util.Iterator;

final class FriendStatusListener implements PacketHandler {
    final FriendManager manager;

    FriendStatusListener(FriendManager manager) {
        this.manager = manager;
    }

    @Override
    public final void handle(ImResponse packet) {
        FriendStateHandler requestHandler = new FriendStateHandler(packet);
        Iterator iterator = manager.listeners.iterator();
        while (iterator.hasNext()) {
            ((FriendListener)iterator.next()).onFriendState(requestHandler);
        }
    }
}
