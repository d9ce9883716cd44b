package com.ad.adas.im;

import android.util.Log;

import com.ad.adas.im.listener.ChatListener;
import com.ad.adas.im.login.RegisterInfoResponse;
import com.ad.adas.im.packet.ImResponse;

import java.util.List;

final class AccountResponseHandler implements PacketHandler {
    final AccountManager manager;

    AccountResponseHandler(AccountManager manager) {
        this.manager = manager;
    }

    @Override
    public final void handle(ImResponse packet) {
        Log.e("AccountManager", "gotAccountListener() called!");
        // Handles type 7 responses; one RegisterInfoResponse is built and passed to every
        // listener's onChatMessage.
        RegisterInfoResponse response = new RegisterInfoResponse(packet);
        for (ChatListener listener : (List<ChatListener>) manager.accountListeners) {
            Log.e("AccountManager", "Listener() called!");
            listener.onChatMessage(response);
        }
    }
}
