package com.ad.adas.im;

final class FriendPageCache extends com.google.gson.reflect.TypeToken<java.util.List<com.ad.adas.im.packet.FriendInfo>> {
    final FriendPageResponse response;

    FriendPageCache(FriendPageResponse response) {
        this.response = response;
    }
}
