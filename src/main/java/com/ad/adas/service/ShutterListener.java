/*
 * Shutter callback for the service's camera; it does nothing when the shutter fires.
 */
package com.ad.adas.service;

import android.hardware.Camera;

final class ShutterListener implements Camera.ShutterCallback {

    final LocalCameraService service;

    ShutterListener(LocalCameraService service) {
        this.service = service;
    }

    @Override
    public final void onShutter() {
    }
}
