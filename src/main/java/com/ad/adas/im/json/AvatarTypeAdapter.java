package com.ad.adas.im.json;

import android.text.TextUtils;

import com.ad.adas.im.packet.AvatarStore;
import com.google.b.ac;
import com.google.b.ae;
import com.google.b.v;
import com.google.b.w;

import java.io.IOException;
import java.lang.reflect.Type;

public final class AvatarTypeAdapter implements ae, v {

    /**
     * Writes the avatar as Base64 text. If the file cannot be read, the error is only printed and
     * base64Avatar stays empty.
     */
    @Override
    public final w a(Object src) {
        AvatarStore avatar = (AvatarStore) src;
        String base64Avatar = "";
        try {
            base64Avatar = avatar.getAvatarBase64();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new ac(base64Avatar);
    }

    /**
     * Always returns a new AvatarStore. Empty input or a failed save gives one with no avatarPath.
     */
    @Override
    public final Object a(w json, Type typeOfT) {
        AvatarStore avatar = new AvatarStore();
        try {
            String base64 = json.b();
            if (!TextUtils.isEmpty(base64)) {
                avatar.saveBase64Avatar(base64);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return avatar;
    }
}
