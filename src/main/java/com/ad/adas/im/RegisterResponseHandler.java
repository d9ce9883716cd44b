/*
 * Connects AccountManager's registration replies to its AccountListeners. It keeps no state beyond
 * the manager whose listener list it reads on each call.
 */
package com.ad.adas.im;

import com.ad.adas.im.listener.AccountListener;
import com.ad.adas.im.login.RegisterResponse;
import com.ad.adas.im.packet.ImResponse;

import java.util.List;

final class RegisterResponseHandler implements PacketHandler {

    final AccountManager manager;

    RegisterResponseHandler(AccountManager manager) {
        this.manager = manager;
    }

    /**
     * Handle.
     *
     * @param packet the packet
     */
    @Override
    public final void handle(ImResponse packet) {
        // Handles type 6 responses; one RegisterResponse object goes to every listener's
        // onRegister.
        RegisterResponse response = new RegisterResponse(packet);
        // The cast is unchecked, so an element that is not an AccountListener fails with
        // ClassCastException here, not when it was added.
        for (AccountListener listener : (List<AccountListener>) manager.accountListeners) {
            //Notify account event
            listener.onRegister(response);
        }
    }

}
