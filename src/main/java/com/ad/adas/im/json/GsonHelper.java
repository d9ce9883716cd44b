package com.ad.adas.im.json;

import com.ad.adas.im.packet.AvatarStore;
import com.google.b.b.a.j;
import com.google.b.b.af;
import com.google.b.k;
import com.google.b.r;
import com.google.b.w;
import com.google.b.y;

import java.lang.reflect.Type;

public final class GsonHelper {
    /**
     * Built once when the class loads, with AvatarTypeAdapter registered for AvatarStore.
     */
    private static k gson;

    static {
        gson = new r().a().a(AvatarStore.class, new AvatarTypeAdapter()).b();
    }

    /**
     * Null input returns y.a without serializing. Other objects are written by their runtime
     * class, not the declared one.
     */
    public static w toJsonTree(Object src) {
        if (src == null) {
            return y.a;
        }
        j writer = new j();
        gson.a(src, src.getClass(), writer);
        return writer.a();
    }

    public static Object fromJson(String json, Class classOfT) {
        Object result = gson.a(json, classOfT);
        return af.a(classOfT).cast(result);
    }

    public static Object fromJson(String json, Type typeOfT) {
        return gson.a(json, typeOfT);
    }
}
