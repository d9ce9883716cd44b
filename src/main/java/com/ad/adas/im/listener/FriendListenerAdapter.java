package com.ad.adas.im.listener;

import com.ad.adas.im.friends.FriendInfoHandler;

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
}
