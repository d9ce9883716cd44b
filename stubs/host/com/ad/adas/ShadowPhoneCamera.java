// Stand-in for the phone's camera: it sees the picture of -Dcamera.scene (else a plain grey), gives it as its
// preview frames (NV21 at the preview size, at the preview rate), on its preview display and as the JPEG of a photo.
package com.ad.adas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

@Implements(Camera.class)
public class ShadowPhoneCamera extends ShadowCamera {
    @RealObject
    private Camera camera;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private byte[] frame;
    private long frameMillis;
    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (isPreviewing() && !isReleased()) {
                invokePreviewCallback(frame.clone());
                handler.postDelayed(this, frameMillis);
            }
        }
    };

    /**
     * The real camera delivers preview frames in the format set on its parameters and keeps the
     * preview display live. This stub always builds NV21 frames from the scene, whatever format is
     * set, and draws a single still image on the display.
     */
    @Implementation
    @Override
    protected void startPreview() {
        super.startPreview();
        Camera.Parameters parameters = camera.getParameters();
        frame = nv21(scene(parameters.getPreviewSize().width, parameters.getPreviewSize().height));
        frameMillis = 1000 / parameters.getPreviewFrameRate();
        handler.removeCallbacks(nextFrame);
        handler.post(nextFrame);
        SurfaceHolder display = getPreviewDisplay();
        Canvas canvas = display == null ? null : display.lockCanvas();
        if (canvas != null) {
            BufferedImage image = scene(canvas.getWidth(), canvas.getHeight());
            int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
            canvas.drawBitmap(Bitmap.createBitmap(pixels, image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888), 0, 0, null);
            display.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * The real takePicture needs an active preview, calls its callbacks later from the camera's
     * event looper and stops the preview. Here the callbacks run at once inside the call, with no
     * preview check, and preview frames keep coming.
     */
    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        if (raw != null) {
            raw.onPictureTaken(null, camera);
        }
        if (jpeg != null) {
            Camera.Size size = camera.getParameters().getPictureSize();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(scene(size.width, size.height), "jpg", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }

    /** What the lens sees, at the given size. */
    private static BufferedImage scene(int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        String path = System.getProperty("camera.scene", "");
        try {
            if (path.isEmpty()) {
                g.setColor(java.awt.Color.GRAY);
                g.fillRect(0, 0, width, height);
            } else {
                g.drawImage(ImageIO.read(new File(path)), 0, 0, width, height, null);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            g.dispose();
        }
        return image;
    }

    /** The Y plane, then V and U interleaved for each 2x2 block (BT.601). */
    private static byte[] nv21(BufferedImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] frame = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = image.getRGB(x, y);
                int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
                frame[y * width + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if (y % 2 == 0 && x % 2 == 0) {
                    int vu = width * height + (y / 2) * width + x;
                    frame[vu] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    frame[vu + 1] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return frame;
    }
}
