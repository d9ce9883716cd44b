/*
 * Holds an IM account as exchanged with the server in JSON. Every field is marked @Expose, so
 * GsonHelper reads and writes them all under their field names. The avatar goes through
 * AvatarTypeAdapter as Base64 text.
 */
package com.ad.adas.im.packet;

import com.ad.adas.MyApplication;
import com.google.gson.annotations.Expose;

/**
 * im user
 *
 */
public class ImUser {
    @Expose
    private String name;
    /**
     * Exposed like every other field, so it is included whenever an ImUser is serialized.
     */
    @Expose
    private String password;
    @Expose
    private String qq;
    @Expose
    private String nickName;
    /**
     * No setter here; the value comes from deserialization.
     */
    @Expose
    private int sex;
    @Expose
    private AvatarStore avatar = null;
    /**
     * Sent and received under the JSON key id and read by getUserId; with no setter, it is filled
     * only by deserialization.
     */
    @Expose
    private int id;
    @Expose
    private String phone;
    @Expose
    private String email;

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

    public final int getUserId() {
        return id;
    }

    public final String getPhone() {
        return phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final String getEmail() {
        return email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    /** Makes this copy of the account, as the server sent it, the application's IM user. */
    public final void process() {
        MyApplication.getInstance().setUser(this);
    }
}
