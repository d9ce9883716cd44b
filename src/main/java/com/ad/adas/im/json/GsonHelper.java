/*
 * Holds the single Gson instance the IM packets use, which serializes only @Expose fields and
 * routes AvatarStore through AvatarTypeAdapter.
 */
package com.ad.adas.im.json;

import com.ad.adas.im.packet.AvatarStore;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.internal.Primitives;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import java.lang.reflect.Type;

public final class GsonHelper {
    private static Gson gson;

    static {
        // With Expose filtering, a field lacking the annotation is neither written nor read, e.g.
        // ImRequest's callback never reaches the JSON.
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().registerTypeAdapter(AvatarStore.class, new AvatarTypeAdapter()).create();
    }

    /**
     * Null input returns JsonNull without serializing. Other objects are written by their runtime
     * class, not the declared one.
     */
    public static JsonElement toJsonTree(Object src) {
        if (src == null) {
            return JsonNull.INSTANCE;
        }
        JsonTreeWriter writer = new JsonTreeWriter();
        gson.toJson(src, src.getClass(), writer);
        return writer.get();
    }

    public static Object fromJson(String json, Class classOfT) {
        Object result = gson.fromJson(json, classOfT);
        // Primitives.wrap maps a primitive class to its wrapper, so fromJson(s, int.class) casts
        // to Integer instead of failing on the primitive class.
        return Primitives.wrap(classOfT).cast(result);
    }

    public static Object fromJson(String json, Type typeOfT) {
        // Overload for generic types such as parameterized lists; the result is not cast-checked.
        return gson.fromJson(json, typeOfT);
    }
}
