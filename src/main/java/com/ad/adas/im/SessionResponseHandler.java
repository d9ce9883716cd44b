package com.ad.adas.im;

import com.ad.adas.im.listener.ChatListener;
import com.ad.adas.im.login.RegisterResponseHandler;
import com.ad.adas.im.packet.ImResponse;

import java.util.List;

final class SessionResponseHandler implements PacketHandler {

    final AccountManager manager;

    SessionResponseHandler(AccountManager manager) {
        this.manager = manager;
    }

    /**
     * Handle.
     *
     * @param packet the packet
     */
    @Override
    public final void handle(ImResponse packet) {
        // Handles type 6 responses; one RegisterResponseHandler object goes to every listener's
        // onChatUpdate.
        RegisterResponseHandler response = new RegisterResponseHandler(packet);
        for (ChatListener listener : (List<ChatListener>) manager.accountListeners) {
            //Notify account event
            listener.onChatUpdate(response);
        }
    }

}
