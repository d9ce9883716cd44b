/*
 * Ties the camera's lifetime to the preview surface. On creation it ensures the video folder
 * exists and opens the camera; on a change it reattaches the display and restarts preview; on
 * destruction it removes preview, stops any recording and releases the camera. In non-default mode
 * it also places a transparent overlay SurfaceView into MainActivity's static overlay layout.
 */
package com.ad.adas.service;

import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ad.adas.MainActivity;

import java.io.IOException;

/**
 * 实时预览表面回调
 */
final class PreviewSurfaceCallback implements SurfaceHolder.Callback {

    final LocalCameraService service;

    PreviewSurfaceCallback(LocalCameraService service) {
        this.service = service;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        if (service.camera != null) {
            try {
                // If attaching the display fails, the exception is only printed and preview is
                // restarted anyway.
                service.camera.setPreviewDisplay(surfaceHolder);
            } catch (IOException e) {
                e.printStackTrace();
            }

            service.restartPreview();
        }
    }

    /**
     * The video directory is ensured before the camera opens. Without the default preview, a new
     * transparent overlay surface replaces everything in the overlay layout.
     */
    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        service.ensureVideoDir();

        if (service.camera == null) {
            // The camera is opened only if the service has none, so a recreated surface reuses an
            // existing camera.
            service.openCamera();
        }

        if (!service.useDefaultPreview) {
            MainActivity.previewSurface = new SurfaceView(service);
            MainActivity.previewSurface.getHolder().setFormat(PixelFormat.TRANSPARENT);
            // setZOrderMediaOverlay puts this surface above the camera's preview surface but below
            // the window, so anything drawn on it shows over the video.
            MainActivity.previewSurface.setZOrderMediaOverlay(true);
            MainActivity.overlayLayout.removeAllViews();
            MainActivity.overlayLayout.addView(MainActivity.previewSurface);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Teardown runs in order: preview is removed, a running recording is stopped, and only
        // then is the camera released.
        service.removePreview();

        if (service.isRecording) {
            service.stopRecording();
        }

        service.releaseCamera();
    }
}
