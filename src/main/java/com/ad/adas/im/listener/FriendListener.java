package com.ad.adas.im.listener;

import com.ad.adas.im.friends.FriendAnswerHandler;
import com.ad.adas.im.friends.FriendDeleteHandler;
import com.ad.adas.im.friends.FriendInfoHandler;
import com.ad.adas.im.friends.FriendRequestHandler;
import com.ad.adas.im.friends.FriendStateHandler;

/**
 * Listener notified when friend information changes.
 */
public interface FriendListener {
    /**
     * 接受到朋友信息后激活.
     *
     * @param friendinfo
     *            朋友对象
     */
    public void onFriendChanged(FriendInfoHandler friendinfo);

    /** A user asks this account to become a friend (type 80). */
    public void onFriendRequest(FriendRequestHandler request);

    /** A user answers this account's friend request (type 81). */
    public void onFriendAnswer(FriendAnswerHandler answer);

    /** A friend has removed this account (type 82). */
    public void onFriendDeleted(FriendDeleteHandler deletion);

    /** A friend's online state (type 88). */
    public void onFriendState(FriendStateHandler state);
}
