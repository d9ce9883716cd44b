/*
 * Manages the friend side of the client. Its constructor registers six handler and filter pairs on
 * the connection, so that page, info, answer, delete, request and status responses each reach
 * their own handler. Those handlers read back the shared listeners and friends lists, which are
 * copy-on-write so they can be iterated while being changed. Requests for a friend page, a
 * friend's info or a friend application go out through the same connection and throw
 * NotConnectedException before connect.
 */
package com.ad.adas.im;

import com.ad.adas.im.listener.FriendListener;
import com.ad.adas.im.friends.ApplyFriendMessage;
import com.ad.adas.im.friends.FriendPageRequest;
import com.ad.adas.im.friends.GetFriendInfoMessage;
import com.ad.adas.im.packet.RequestCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class FriendManager extends BaseManager {
    private AtomicInteger requestCounter = new AtomicInteger(0);
    /**
     * The FriendListener instances that every handler notifies. addFriendListener keeps duplicates
     * out.
     */
    final List listeners = new CopyOnWriteArrayList();
    /**
     * Filled by FriendPageListener, which appends the friends of each successful page.
     */
    final List friends = new CopyOnWriteArrayList();
    private PacketHandler friendPageListener = new FriendPageListener(this);
    private PacketHandler friendInfoListener = new FriendInfoListener(this);
    private PacketHandler friendAckListener = new FriendAckListener(this);
    private PacketHandler friendDeleteListener = new FriendDeleteListener(this);
    private PacketHandler friendNotifyListener = new FriendNotifyListener(this);
    private PacketHandler friendStatusListener = new FriendStatusListener(this);

    /**
     * Registering here makes the handlers live as soon as the manager exists, even before connect.
     * Each handler is its own map key, so the six registrations stay distinct.
     */
    public FriendManager(Connection connection) {
        super(connection);
        connection.addPacketListener(friendPageListener, new PageReplyFilter(this));
        connection.addPacketListener(friendInfoListener, new InfoReplyFilter(this));
        connection.addPacketListener(friendAckListener, new AckReplyFilter(this));
        connection.addPacketListener(friendDeleteListener, new DeleteReplyFilter(this));
        connection.addPacketListener(friendNotifyListener, new NotifyReplyFilter(this));
        connection.addPacketListener(friendStatusListener, new StatusReplyFilter(this));
    }

    /**
     * FriendPageListener calls this again with start plus count until the server's total is
     * reached, so a single call from start 0 pulls every page in turn.
     */
    final void requestFriendPageFrom(int start) throws NotConnectedException {
        FriendPageRequest request = new FriendPageRequest();
        request.beginBody();
        request.setStart(start);
        request.endBody();
        getConnection().sendPacket(request);
    }

    public final void requestFriendInfo(int friendId) throws NotConnectedException {
        GetFriendInfoMessage requestMessage = new GetFriendInfoMessage(friendId);
        getConnection().sendPacket(requestMessage);
    }

    /**
     * Only this request carries a callback. Replies to info and page requests arrive through the
     * registered handlers instead.
     */
    public final void requestAddFriend(int friendId, RequestCallback callback) throws NotConnectedException {
        ApplyFriendMessage requestMessage = new ApplyFriendMessage(friendId);
        getConnection().sendPacket(requestMessage, callback);
    }

    public final void addFriendListener(FriendListener listener) {
        // The contains check keeps one listener from being called twice for the same event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void removeFriendListener(FriendListener listener) {
        listeners.remove(listener);
    }
}
