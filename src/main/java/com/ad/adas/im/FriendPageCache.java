package com.ad.adas.im;

final class FriendPageCache extends com.google.b.c.a_2 {
    final FriendPageResponse response;

    FriendPageCache(FriendPageResponse response) {
        this.response = response;
    }
}
