// Stand-in for the ThumbnailUtils that universal-image-loader 1.9.5 lacks, over android.media.ThumbnailUtils.
package com.nostra13.universalimageloader.utils;

import android.graphics.Bitmap;
import android.provider.MediaStore;

public final class ThumbnailUtils {
    private static final int TARGET_SIZE = 320;

    public static Bitmap createVideoThumbnail(String path) {
        return android.media.ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    public static Bitmap extractThumbnail(Bitmap source) {
        if (source == null) {
            return null;
        }
        float scale = Math.min(1f, (float) TARGET_SIZE / Math.max(source.getWidth(), source.getHeight()));
        return android.media.ThumbnailUtils.extractThumbnail(source,
                Math.max(1, Math.round(source.getWidth() * scale)), Math.max(1, Math.round(source.getHeight() * scale)));
    }
}
