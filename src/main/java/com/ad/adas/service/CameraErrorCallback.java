/*
 * Handles camera errors for the service. When the media server dies or an unknown error occurs, it
 * stops any recording, releases the camera and ends the capture.
 */
package com.ad.adas.service;

import android.hardware.Camera;

import com.ad.util.Logger;

/**
 * 摄像头错误监听器
 */
final class CameraErrorCallback implements Camera.ErrorCallback {

    final LocalCameraService service;

    CameraErrorCallback(LocalCameraService service) {
        this.service = service;
    }

    @Override
    public final void onError(int error, Camera camera) {
        // Error codes other than these two fall through with no action.
        switch (error) {
            case Camera.CAMERA_ERROR_SERVER_DIED:
            case Camera.CAMERA_ERROR_UNKNOWN:
                try {
                    if (service.isRecording) {
                        service.stopRecording();
                    }

                    service.releaseCamera();
                } catch (Exception e) {
                    Logger.logException(e);
                } finally {
                    service.finishCapture();
                }
                break;
        }
    }
}
