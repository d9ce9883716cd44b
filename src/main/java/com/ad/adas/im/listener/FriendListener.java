package com.ad.adas.im.listener;

import com.ad.adas.im.friends.FriendInfoHandler;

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

}
