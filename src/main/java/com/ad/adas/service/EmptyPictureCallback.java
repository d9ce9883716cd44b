/*
 * Picture callback for the service that discards the delivered image bytes without doing anything.
 */
package com.ad.adas.service;

import android.hardware.Camera;

/**
 * 空图片回调
 */
final class EmptyPictureCallback implements Camera.PictureCallback {

    final LocalCameraService service;

    EmptyPictureCallback(LocalCameraService service) {
        this.service = service;
    }

    @Override
    public final void onPictureTaken(byte[] bytes, Camera camera) {
    }
}
