package com.ad.adas.im.packet;

import com.google.gson.annotations.Expose;

/**
 * A user as the server describes a friend or a search result.
 */
public class FriendInfo {
    @Expose
    private int id;
    @Expose
    private String name;
    @Expose
    private boolean online;

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final boolean isOnline() {
        return online;
    }
}
