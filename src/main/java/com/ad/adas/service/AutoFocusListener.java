/*
 * Receives the camera's autofocus outcome on behalf of the service; the callback body is empty, so
 * the result is ignored.
 */
package com.ad.adas.service;

import android.hardware.Camera;

/**
 * 自动调焦监听器
 */
final class AutoFocusListener implements Camera.AutoFocusCallback {

    final LocalCameraService service;

    AutoFocusListener(LocalCameraService service) {
        this.service = service;
    }

    @Override
    public final void onAutoFocus(boolean focused, Camera camera) {
    }
}
