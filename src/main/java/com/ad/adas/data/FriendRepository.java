/*
 * Keeps, for each account id, a map of friends and a map of friend requests, both keyed by the
 * other user's id and held only in memory. Every public method is synchronized on the one
 * instance. The helper of creates an account's inner map on first use, so reads for an unknown
 * account return null or an empty list instead of failing.
 */
package com.ad.adas.data;

import com.ad.adas.im.friends.FriendItem;
import com.ad.adas.im.packet.FriendInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The friends and the friend requests of each IM account, by user id, while the app runs.
 */
public final class FriendRepository {
    private static final FriendRepository INSTANCE = new FriendRepository();
    /**
     * The inner maps are LinkedHashMaps, so entries come out in the order the users were first
     * added.
     */
    private final Map<Integer, Map<Integer, FriendInfo>> friends = new HashMap<Integer, Map<Integer, FriendInfo>>();
    private final Map<Integer, Map<Integer, FriendItem>> requests = new HashMap<Integer, Map<Integer, FriendItem>>();

    public static FriendRepository getInstance() {
        return INSTANCE;
    }

    public synchronized void putFriend(int userId, FriendInfo friend) {
        // A friend whose id is already stored replaces the stored one but keeps its position.
        of(friends, userId).put(friend.getId(), friend);
    }

    /**
     * Even a read creates the account's empty map.
     */
    public synchronized FriendInfo getFriend(int userId, int friendId) {
        return of(friends, userId).get(friendId);
    }

    /** groupId: the group the friend is listed in; one list holds every group here. */
    public synchronized void removeFriend(int userId, int groupId, int friendId) {
        of(friends, userId).remove(friendId);
    }

    /** A later request from the same user replaces the earlier one. */
    public synchronized void addFriendRequest(int userId, FriendInfo applicant) {
        FriendItem item = new FriendItem();
        // The id is boxed to Long for FriendItem, while the map key stays the int id.
        item.setId(Long.valueOf(applicant.getId()));
        // Shows the nickname when present, otherwise the account name; the account name also fills
        // the signature.
        item.setName(applicant.getNickname() != null ? applicant.getNickname() : applicant.getName());
        item.setSignature(applicant.getName());
        of(requests, userId).put(applicant.getId(), item);
    }

    public synchronized List<FriendItem> getFriendRequests(int userId) {
        // Returns a copy, so callers may change the list without touching the stored requests,
        // though the items themselves are shared.
        return new ArrayList<FriendItem>(of(requests, userId).values());
    }

    /**
     * Must be called with the lock held, because it both reads and writes the outer map.
     */
    private static <T> Map<Integer, T> of(Map<Integer, Map<Integer, T>> all, int userId) {
        Map<Integer, T> map = all.get(userId);
        if (map == null) {
            map = new LinkedHashMap<Integer, T>();
            all.put(userId, map);
        }
        return map;
    }
}
