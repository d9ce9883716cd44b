/*
 * Connects the IM connection and the friend manager to the screens. attach registers this one
 * instance for login replies and friend events. handle sets the account id, and each friend
 * callback updates the id set and FriendRepository, then notifies the listeners through changed.
 * attach must come before deleteFriend, and friend events that arrive before a login reply are
 * filed under account -1.
 */
package com.ad.adas.im;

import com.ad.adas.data.FriendRepository;
import com.ad.adas.im.friends.FriendStateHandler;
import com.ad.adas.im.friends.FriendDeleteHandler;
import com.ad.adas.im.friends.FriendRequestHandler;
import com.ad.adas.im.friends.KickOutFriendRequest;
import com.ad.adas.im.friends.FriendAnswerHandler;
import com.ad.adas.im.listener.FriendListenerAdapter;
import com.ad.adas.im.listener.ImListener;
import com.ad.adas.im.login.RegisterInfoResponse;
import com.ad.adas.im.packet.FriendInfo;
import com.ad.adas.im.packet.ImResponse;
import com.ad.adas.im.packet.ImUser;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The friends side of the client for the screens: one instance, joined to the service's connection when the
 * service starts. It keeps what the server sends the account logged in (friend requests, friends, their online
 * state) in FriendRepository, sends friend deletions, and tells its ImListeners of each change.
 */
public final class ImClient extends FriendListenerAdapter implements PacketHandler {
    private static final ImClient INSTANCE = new ImClient();
    /**
     * Copy-on-write, so listeners may add or remove themselves while changed is iterating.
     */
    private final List<ImListener> listeners = new CopyOnWriteArrayList<ImListener>();
    /** The ids of this account's friends. */
    private final Collection<Integer> friends = new CopyOnWriteArraySet<Integer>();
    /**
     * Null until attach is called; until then deleteFriend throws NotConnectedException.
     */
    private Connection connection;
    /**
     * -1 means no login reply has set an account yet.
     */
    private int userId = -1;

    public static ImClient getInstance() {
        return INSTANCE;
    }

    /**
     * Stores the connection that deleteFriend uses, then registers this object for the packets
     * LoginPacketFilter passes and for the manager's friend events.
     */
    public final void attach(Connection connection, AccountManager accounts, FriendManager manager) {
        this.connection = connection;
        connection.addPacketListener(this, new LoginPacketFilter(accounts));
        manager.addFriendListener(this);
    }

    public final void addListener(ImListener listener) {
        // Skips a listener already registered, so each one is called once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void removeListener(ImListener listener) {
        listeners.remove(listener);
    }

    public final Collection<Integer> getFriends() {
        // Returns the live set, not a copy, so callers see later changes.
        return friends;
    }

    /** Asks the server to end the friendship (type 82). */
    public final void deleteFriend(int friendId) throws ImException {
        if (connection == null) {
            throw new NotConnectedException();
        }
        // Only sends the request; the local set and the repository change when onFriendDeleted
        // arrives.
        connection.sendPacket(new KickOutFriendRequest(friendId));
    }

    /** The login reply names the account logged in on this connection; its friends are not known yet. */
    @Override
    public final void handle(ImResponse packet) {
        ImUser user = new RegisterInfoResponse(packet).getRegisterInfo();
        // A reply without registration info resets the account to -1.
        userId = user == null ? -1 : user.getUserId();
        // Drops the ids of the previous account, while FriendRepository keeps its entries under
        // that account's id.
        friends.clear();
    }

    @Override
    public final void onFriendRequest(FriendRequestHandler request) {
        // A request without applicant info is dropped, and nobody is notified.
        if (request.getFriendInfo() != null) {
            FriendRepository.getInstance().addFriendRequest(userId, request.getFriendInfo());
            changed();
        }
    }

    @Override
    public final void onFriendAnswer(FriendAnswerHandler answer) {
        FriendInfo friend = answer.getFriendInfo();
        // Refusals, and answers without friend info, change nothing.
        if (friend != null && answer.isAccepted()) {
            friends.add(friend.getId());
            FriendRepository.getInstance().putFriend(userId, friend);
            changed();
        }
    }

    @Override
    public final void onFriendDeleted(FriendDeleteHandler deletion) {
        friends.remove(deletion.getFriendId());
        // Passes group 0, which the repository ignores.
        FriendRepository.getInstance().removeFriend(userId, 0, deletion.getFriendId());
        // Listeners are told even when the id was not a known friend.
        changed();
    }

    @Override
    public final void onFriendState(FriendStateHandler state) {
        FriendInfo friend = FriendRepository.getInstance().getFriend(userId, state.getFriendId());
        if (friend != null) {
            // Changes the stored FriendInfo in place, so anyone holding it sees the new state; a
            // friend not in the repository is ignored.
            friend.setOnline(state.isOnline());
            changed();
        }
    }

    private void changed() {
        for (ImListener listener : listeners) {
            // Called on whatever thread delivered the event, so a listener that updates views must
            // switch to the UI thread itself.
            listener.onFriendsChanged();
        }
    }
}
