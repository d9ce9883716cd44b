package com.ad.adas.service;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * 本地摄像头服务连接控制器
 */
public final class LocalCameraServiceConnector {

    /**
     * Shared by every bind and unbind, so the same connection object can be unbound later.
     */
    private static ServiceConnection connection = new CameraServiceConnection();

    public static LocalCameraService service = null;

    public static Context appContext = null;

    /**
     * Unbinds whenever a context was kept by bind, connected yet or not; both fields are cleared
     * either way.
     */
    public static void release() {
        if (appContext != null) {
            appContext.unbindService(connection);
        }

        service = null;
        appContext = null;
    }

    /**
     * Skips binding while a service is connected; the service field is filled in later by the
     * connection callback.
     */
    public static void bind(Context context) {
        if (service == null) {
            appContext = context;
            context.bindService(new Intent(appContext, LocalCameraService.class), connection, Context.BIND_AUTO_CREATE);
        }
    }
}
