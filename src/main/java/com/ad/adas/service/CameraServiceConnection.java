/*
 * On connect, publishes the bound camera service into LocalCameraServiceConnector's static field.
 * On disconnect, it releases all of that service's resources and clears the field.
 */
package com.ad.adas.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * 摄像头服务连接器
 */
final class CameraServiceConnection implements ServiceConnection {

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The binder is cast to LocalBinder, so the bound service must return one from onBind.
        LocalCameraServiceConnector.service = ((LocalBinder)iBinder).getService();
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        if (LocalCameraServiceConnector.service != null) {
            LocalCameraServiceConnector.service.releaseAll();
            LocalCameraServiceConnector.service = null;
        }
    }
}
