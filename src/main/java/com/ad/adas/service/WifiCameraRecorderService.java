/*
 * Keeps a WifiShakeSensorListener registered on the accelerometer for exactly as long as the
 * service exists.
 */
package com.ad.adas.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

/**
 * Wifi摄像头录像服务: runs while the Wi-Fi camera records and watches the accelerometer for a
 * crash.
 */
public class WifiCameraRecorderService extends Service {

    private SensorManager sensorManager;
    private SensorEventListener shakeListener;

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        shakeListener = new WifiShakeSensorListener(this);
        sensorManager.registerListener(shakeListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the registration in onCreate, so the listener gets no events
        // once the service is destroyed.
        sensorManager.unregisterListener(shakeListener);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can start this service but not bind to it.
        return null;
    }
}
