/*
 * Passes each raw preview frame from the camera straight to the service for processing.
 */
package com.ad.adas.service;

import android.hardware.Camera;

/**
 * 预览帧回调
 */
final class PreviewFrameCallback implements Camera.PreviewCallback {

    final LocalCameraService service;

    PreviewFrameCallback(LocalCameraService service) {
        this.service = service;
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        service.processPreviewFrame(data);
    }
}
