/*
 * Builds a video thumbnail bitmap, turning any Exception from the library call into a logged error
 * and a null result.
 */
package com.ad.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.utils.ThumbnailUtils;

public final class ThumbnailLoader {

    public static Bitmap createVideoThumbnail(String videoUrl) {
        Bitmap bitmap = null;
        try {
            bitmap = ThumbnailUtils.createVideoThumbnail(videoUrl);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
        return bitmap;
    }

}
