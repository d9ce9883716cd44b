package com.ad.adas.im.listener;

import com.ad.adas.im.friends.FriendAddHandler;
import com.ad.adas.im.friends.FriendDeleteHandler;
import com.ad.adas.im.friends.FriendInfoHandler;
import com.ad.adas.im.friends.FriendListHandler;
import com.ad.adas.im.friends.ResponseHandler;

/**
 * Empty implementation, so subclasses override only the callbacks they need.
 */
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

    @Override
    public void onFriendRequest(FriendListHandler request) {
    }

    @Override
    public void onFriendAnswer(ResponseHandler answer) {
    }

    @Override
    public void onFriendDeleted(FriendDeleteHandler deletion) {
    }

    @Override
    public void onFriendState(FriendAddHandler state) {
    }
}
