/*
 * Receives account-info responses through its packet listener and passes them to every
 * AccountListener registered with the AccountManager.
 */
package com.ad.adas.im;

import android.util.Log;

import com.ad.adas.im.listener.AccountListener;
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
        // listener's onAccountInfo.
        RegisterInfoResponse response = new RegisterInfoResponse(packet);
        // AccountManager keeps its listeners in a CopyOnWriteArrayList. The loop therefore walks a
        // snapshot, and adding or removing listeners inside a callback does not disturb it.
        for (AccountListener listener : (List<AccountListener>) manager.accountListeners) {
            Log.e("AccountManager", "Listener() called!");
            listener.onAccountInfo(response);
        }
    }
}
