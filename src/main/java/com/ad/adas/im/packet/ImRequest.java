/*
 * Serializes a request as a JSON object holding a numeric Type from the subclass and a Data tree
 * of its exposed fields, then hands the text to a shared PacketFactory. A callback set by the
 * caller can be fired once the request is done.
 */
package com.ad.adas.im.packet;

import com.ad.adas.im.PacketFactory;
import com.ad.adas.im.json.GsonHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Base class for requests.
 *
 */
public abstract class ImRequest {
    private static final PacketFactory FACTORY = new PacketFactory();

    private RequestCallback callback;

    public abstract int getType();

    public final void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public final String encode() {
        JsonObject packet = new JsonObject();
        packet.addProperty("Type", getType());
        // Uses the runtime class, so subclass fields marked @Expose form Data; the callback field
        // lacks the annotation and is left out.
        JsonElement data = GsonHelper.toJsonTree(this);
        if (data != null) {
            packet.add("Data", data);
        }
        return FACTORY.makeSendPacket(packet.toString());
    }

    public final void notifyCallback() {
        if (callback != null) {
            callback.onComplete();
        }
    }
}
