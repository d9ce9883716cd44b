/*
 * Turns each response that passes its filter into one FriendAnswerHandler and hands it to every
 * FriendListener on the manager, in list order. Because that list is copy-on-write, listeners
 * added or removed meanwhile do not disturb the walk.
 */
package com.ad.adas.im;

import com.ad.adas.im.friends.FriendAnswerHandler;
import com.ad.adas.im.listener.FriendListener;
import com.ad.adas.im.packet.ImResponse;

import java.util.Iterator;

final class FriendAckListener implements PacketHandler {
    final FriendManager manager;

    FriendAckListener(FriendManager manager) {
        this.manager = manager;
    }

    @Override
    public final void handle(ImResponse packet) {
        FriendAnswerHandler requestHandler = new FriendAnswerHandler(packet);
        Iterator iterator = manager.listeners.iterator();
        while (iterator.hasNext()) {
            ((FriendListener)iterator.next()).onFriendAnswer(requestHandler);
        }
    }
}
