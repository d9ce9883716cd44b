/*
 * Binder given to bound clients; getService returns the service instance passed in at
 * construction.
 */
package com.ad.adas.service;

import android.os.Binder;

/**
 * 本地服务绑定器
 */
public final class LocalBinder extends Binder {

    final LocalCameraService service;

    public LocalBinder(LocalCameraService service) {
        this.service = service;
    }

    public final LocalCameraService getService() {
        return service;
    }
}
