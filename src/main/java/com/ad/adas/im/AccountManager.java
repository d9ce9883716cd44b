package com.ad.adas.im;

import android.util.Log;

import com.ad.adas.im.listener.AccountListener;
import com.ad.adas.im.login.LoginRequest;
import com.ad.adas.im.login.RegisterRequest;
import com.ad.adas.im.login.GetAccountMessage;
import com.ad.adas.im.packet.ImUser;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends login, register and account requests and passes login, register and account responses to
 * ChatListeners. The copy-on-write list lets listeners be added or removed while a response is
 * being delivered.
 */
public final class AccountManager extends BaseManager {

    final List accountListeners;
    private PacketHandler loginHandler;
    private PacketHandler registerHandler;
    private PacketHandler accountHandler;

    public AccountManager(Connection connection) {
        super(connection);
        accountListeners = new CopyOnWriteArrayList();
        loginHandler = new LoginResponseHandler(this);
        registerHandler = new RegisterResponseHandler(this);
        accountHandler = new AccountResponseHandler(this);
        // Each handler is paired with a filter on type 1, 6 or 7 with response flag 1, so each
        // handler sees only its own kind of response.
        connection.addPacketListener(loginHandler, new LoginPacketFilter(this));
        connection.addPacketListener(registerHandler, new RegisterPacketFilter(this));
        connection.addPacketListener(accountHandler, new AccountPacketFilter(this));
    }

    /**
     * Send packet.
     *
     * @param packet the packet
     * @throws InvalidRequestException the invalid request exception
     * @throws NotConnectedException the not connected exception
     * @throws IOException if connecting fails
     */
    public final void sendPacket(LoginRequest packet)
      throws InvalidRequestException, NotConnectedException, IOException {
        // Connects first if needed; a failed connect throws IOException before anything is sent.
        ensureConnected();
        getConnection().sendPacket(packet);
    }


    /**
     * Register.
     *
     * @param user the user
     * @throws NotConnectedException the not connected exception
     * @throws IOException if connecting fails
     */
    public final void register(ImUser user) throws NotConnectedException, IOException {
        ensureConnected();
        getConnection().sendPacket(new RegisterRequest(user));
    }

    /**
     * Adds the account listener.
     *
     * @param listener the listener
     */
    public final void addAccountListener(AccountListener listener) {
        Log.e("AccountManager", "addAcountListener called!");
        // The contains check keeps a listener from being registered, and then notified, twice.
        if (!accountListeners.contains(listener)) {
            Log.e("AccountManager", "AcountListener added!");
            accountListeners.add(listener);
        }
    }

    /**
     * Unlike register, this skips ensureConnected and relies on an existing connection.
     */
    public final void updateUserInfo(ImUser user) throws NotConnectedException {
        getConnection().sendPacket(new RegisterRequest(user));
    }

    /**
     * Removes the account listener.
     *
     * @param listener the listener
     */
    public final void removeAccountListener(AccountListener listener) {
        accountListeners.remove(listener);
    }

    /**
     * Asks for the account logged in (type 7).
     *
     * @throws NotConnectedException the not connected exception
     */
    public final void requestAccount() throws NotConnectedException {
        // Also skips ensureConnected, so it relies on an existing connection.
        getConnection().sendPacket(new GetAccountMessage());
    }
}
