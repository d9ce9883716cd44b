/*
 * Builds one FriendInfoHandler per response its filter passes and delivers it through
 * onFriendChanged to each FriendListener on the manager. The copy-on-write list means
 * registrations changed during delivery take effect for the next response.
 */
package com.ad.adas.im;

import com.ad.adas.im.listener.FriendListener;
import com.ad.adas.im.friends.FriendInfoHandler;
import com.ad.adas.im.packet.ImResponse;

import java.util.Iterator;

final class FriendInfoListener implements PacketHandler {
    final FriendManager manager;

    FriendInfoListener(FriendManager manager) {
        this.manager = manager;
    }

    @Override
    public final void handle(ImResponse packet) {
        FriendInfoHandler requestHandler = new FriendInfoHandler(packet);
        Iterator iterator = manager.listeners.iterator();
        while (iterator.hasNext()) {
            ((FriendListener)iterator.next()).onFriendChanged(requestHandler);
        }
    }
}
