/*
 * A type 86 request carrying the index where the friend page starts, written by Gson as Start.
 */
package com.ad.adas.im.friends;

import com.ad.adas.im.packet.ImRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the page of the friend list that begins at Start (type 86).
 */
public final class FriendPageRequest extends ImRequest {
    @Expose
    @SerializedName("Start")
    private int start;

    /**
     * Resets start to 0, so a reused request asks for the first page unless setStart follows;
     * endBody does nothing.
     */
    public final void beginBody() {
        start = 0;
    }

    public final void setStart(int start) {
        this.start = start;
    }

    public final void endBody() {
    }

    @Override
    public final int getType() {
        return 86;
    }
}
