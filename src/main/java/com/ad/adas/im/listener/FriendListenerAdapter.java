/*
 * Implements every FriendListener callback as a no-op, so a subclass such as FriendsEventHandler
 * in FriendsMainActivity overrides only the events it needs.
 */
package com.ad.adas.im.listener;

import com.ad.adas.im.friends.FriendAnswerHandler;
import com.ad.adas.im.friends.FriendDeleteHandler;
import com.ad.adas.im.friends.FriendInfoHandler;
import com.ad.adas.im.friends.FriendRequestHandler;
import com.ad.adas.im.friends.FriendStateHandler;

public class FriendListenerAdapter implements FriendListener {
    /**
     * 接受到朋友信息后激活.
     *
     * @param friendinfo
     *            朋友对象
     */
    @Override
    public void onFriendChanged(FriendInfoHandler friendinfo) {

    }

    /**
     * Requests, answers, deletions and state changes are ignored unless a subclass overrides them.
     */
    @Override
    public void onFriendRequest(FriendRequestHandler request) {
    }

    @Override
    public void onFriendAnswer(FriendAnswerHandler answer) {
    }

    @Override
    public void onFriendDeleted(FriendDeleteHandler deletion) {
    }

    @Override
    public void onFriendState(FriendStateHandler state) {
    }
}
