package com.ad.adas.im.packet;

import com.google.gson.annotations.Expose;

/**
 * im user
 *
 */
public class ImUser {
    /**
     * Holder for one IM account's fields. avatar stays null until setAvatar is called; sex has a
     * getter but no setter in this class.
     */
    @Expose
    private String name;
    @Expose
    private String password;
    @Expose
    private String qq;
    @Expose
    private String nickName;
    @Expose
    private int sex;
    @Expose
    private AvatarStore avatar = null;

    public final String getNickName() {
        return nickName;
    }

    public final void setAvatar(AvatarStore avatar) {
        this.avatar = avatar;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getPassword() {
        return password;
    }
    public final void setNickName(String name) {
        this.nickName = name;
    }
    public final String getQq() {
        return qq;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final AvatarStore getAvatar() {
        return avatar;
    }

    public final void setQq(String qq) {
        this.qq = qq;
    }

    public final int getSex() {
        return sex;
    }
}
