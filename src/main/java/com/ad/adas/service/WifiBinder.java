/*
 * Binder that holds the Wi-Fi detect-car service instance it was created with.
 */
package com.ad.adas.service;

import android.os.Binder;

/**
 * Wifi绑定器
 */
public final class WifiBinder extends Binder {

    final WifiCameraDetectCarService service;

    public WifiBinder(WifiCameraDetectCarService service){
        this.service = service;
    }
}
