/*
 * Mutable holder for one friend's profile, made of text fields plus an avatar drawable and an
 * integer status. Values are stored as given, with no validation or copying, so unset text fields
 * and the avatar stay null and the status stays zero.
 */
package com.ad.adas.im.friends;

import android.graphics.drawable.Drawable;

public final class FriendDetail
{
    /**
     * The text fields start as null and accept null or empty strings unchanged.
     */
    private String name;
    private String phone;
    /**
     * Status code as given by the caller; nothing in this class limits its range.
     */
    private int status;
    /**
     * The setter stores the reference, so the caller and this object share the same Drawable
     * instance.
     */
    private Drawable avatar;
    private String email;
    private String address;
    private String remark;
    private String group;
    private String note;
    private String nickName;

    public final int getStatus()
    {
        return status;
    }

    public final Drawable getAvatar()
    {
        return avatar;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setAvatar(Drawable avatar) {
        this.avatar = avatar;
    }

    public final String getName() {
        return name;
    }
    public final void setName(String name) {
        this.name = name;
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
    public final void setAddress(String address) {
        this.address = address;
    }
    public final String getAddress() {
        return address;
    }
    public final void setRemark(String remark) {
        this.remark = remark;
    }
    public final String getRemark() {
        return remark;
    }
    public final void setGroup(String group) {
        this.group = group;
    }
    public final String getGroup() {
        return group;
    }
    public final void setNote(String note) {
        this.note = note;
    }
    public final String getNote() {
        return note;
    }
    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
