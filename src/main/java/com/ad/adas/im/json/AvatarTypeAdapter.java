/*
 * Converts AvatarStore values to and from a single JSON string of Base64 image data, for the Gson
 * instance in GsonHelper. Reading saves the decoded image to a file, and writing reads the stored
 * file back.
 */
package com.ad.adas.im.json;

import android.text.TextUtils;

import com.ad.adas.im.packet.AvatarStore;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonSerializationContext;

import java.io.IOException;
import java.lang.reflect.Type;

public final class AvatarTypeAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        AvatarStore avatar = (AvatarStore) src;
        String base64Avatar = "";
        try {
            // Read failures are logged and written as an empty string, so serialization never
            // fails for I/O reasons.
            base64Avatar = avatar.getAvatarBase64();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new JsonPrimitive(base64Avatar);
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // An AvatarStore is always returned; an empty string or a failed write leaves it without a
        // path, which serializes back to an empty string.
        AvatarStore avatar = new AvatarStore();
        try {
            String base64 = json.getAsString();
            if (!TextUtils.isEmpty(base64)) {
                avatar.saveBase64Avatar(base64);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return avatar;
    }
}
