package com.ad.adas.im;

import android.util.Log;

import com.ad.adas.im.listener.AccountListener;
import com.ad.adas.im.login.LoginResponse;
import com.ad.adas.im.packet.ImResponse;

import java.util.List;

final class LoginResponseHandler implements PacketHandler {

    final AccountManager manager;

    LoginResponseHandler(AccountManager manager) {
        this.manager = manager;
    }

    /**
     * Handle.
     *
     * @param packet the packet
     */
    @Override
    public final void handle(ImResponse packet) {
        // One LoginResponse is built per packet and the same object goes to every listener's
        // onLogin.
        LoginResponse response = new LoginResponse(packet);
        for (AccountListener listener : (List<AccountListener>) manager.accountListeners) {
            //Notify account event
            Log.e("AccountManager", "listener.onLogined(response) called!");
            listener.onLogin(response);
        }
    }

}
