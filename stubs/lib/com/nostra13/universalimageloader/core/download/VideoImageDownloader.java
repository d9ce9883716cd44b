// Stand-in for the video scheme universal-image-loader 1.9.5 lacks: "video://<path>" loads the video's thumbnail.
package com.nostra13.universalimageloader.core.download;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.utils.ThumbnailUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class VideoImageDownloader extends BaseImageDownloader {
    private static final String VIDEO = "video://";

    public VideoImageDownloader(Context context) {
        super(context);
    }

    public static String wrap(String path) {
        return VIDEO + path;
    }

    @Override
    protected InputStream getStreamFromOtherSource(String imageUri, Object extra) throws IOException {
        // Any other scheme reaching this method is one BaseImageDownloader does not handle, and
        // its own version throws UnsupportedOperationException.
        if (!imageUri.startsWith(VIDEO)) {
            return super.getStreamFromOtherSource(imageUri, extra);
        }
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(imageUri.substring(VIDEO.length()));
        if (bitmap == null) {
            throw new IOException("No thumbnail for " + imageUri);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return new ByteArrayInputStream(out.toByteArray());
    }
}
