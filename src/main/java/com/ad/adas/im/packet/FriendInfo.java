/*
 * A Gson-filled user record whose @Expose fields are set from a FriendInfo JSON object by
 * GsonHelper. Keys missing from that object leave the field at 0, null or false.
 */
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
    @Expose
    private String nickName;
    @Expose
    private String phone;
    @Expose
    private String email;
    @Expose
    private AvatarStore avatar;

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final boolean isOnline() {
        return online;
    }

    /**
     * This is the only setter; every other field keeps the value parsing gave it.
     */
    public final void setOnline(boolean online) {
        this.online = online;
    }

    public final String getNickname() {
        return nickName;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getEmail() {
        return email;
    }

    public final AvatarStore getAvatar() {
        return avatar;
    }
}
