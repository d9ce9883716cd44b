/*
 * The callback has no arguments, so listeners read the new friend data themselves.
 */
package com.ad.adas.im.listener;

/**
 * Listener of ImClient: told after a friend request, an answer, a deletion or an online change has been kept.
 */
public interface ImListener {
    void onFriendsChanged();
}
