/*
 * Keeps an avatar image as a file on external storage and tracks its path, converting between that
 * file and Base64 text for JSON. Saving names the file after a hash of its bytes, and encoding
 * reads the file back.
 */
package com.ad.adas.im.packet;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.ad.util.Md5Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AvatarStore {
    /**
     * Resolved once, at class load, from the external storage root.
     */
    private static final String AVATAR_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AiDriving/Im/Avatar";
    private String avatarPath;

    private static byte[] readFileBytes(File file) throws IOException {
        InputStream in = null;
        byte[] bytes = null;
        try {
            // The array size comes from the file length; a missing file reports length 0, its
            // FileNotFoundException is caught, and an empty array is returned.
            bytes = new byte[(int) file.length()];
            in = new FileInputStream(file);
            in.read(bytes);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                in.close();
            }
        }
        return bytes;
    }

    public final String getAvatarPath() {
        return avatarPath;
    }

    public final void saveBase64Avatar(String base64Avatar) throws IOException {
        if (!TextUtils.isEmpty(base64Avatar)) {
            saveAvatarBytes(Base64.decode(base64Avatar, Base64.DEFAULT));
        }
    }

    public final void saveAvatarBytes(byte[] data) throws IOException {
        // Naming the file by a content hash means equal images share one file; saving the same
        // bytes again overwrites it with identical data.
        String fileMd5 = Md5Utils.md5Base36(data);
        String fileName = fileMd5 + ".png";
        File dir = new File(AVATAR_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(AVATAR_DIR, fileName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
        // The path is set only after the write succeeds; if writing throws, the previous path
        // remains.
        avatarPath = file.getAbsolutePath();
    }

    public final String getAvatarBase64() throws IOException {
        // A new instance has no path until a save method runs; it is written as no avatar, "".
        if (avatarPath == null) {
            return "";
        }
        File file = new File(avatarPath);
        // DEFAULT encoding inserts line breaks into long output.
        return Base64.encodeToString(readFileBytes(file), Base64.DEFAULT);
    }

}
