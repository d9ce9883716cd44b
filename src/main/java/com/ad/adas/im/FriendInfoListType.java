/*
 * A Gson type token for a list of FriendInfo, written as a subclass so the generic type survives
 * erasure.
 */
package com.ad.adas.im;

final class FriendInfoListType extends com.google.gson.reflect.TypeToken<java.util.List<com.ad.adas.im.packet.FriendInfo>> {
    final FriendPageResponse response;

    FriendInfoListType(FriendPageResponse response) {
        this.response = response;
    }
}
