/*
 * Turns a strong accelerometer jolt into an in-app broadcast for the Wi-Fi recorder service.
 */
package com.ad.adas.service;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Wifi抖动传感器监听器
 */
final class WifiShakeSensorListener implements SensorEventListener {

    final WifiCameraRecorderService service;

    WifiShakeSensorListener(WifiCameraRecorderService service) {
        this.service = service;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = sensorEvent.values[0];

            // This is the same test as ShakeSensorListener: only an x reading above 20 triggers.
            // Each qualifying sensor event sends its own broadcast, so a jolt that spans several
            // readings sends several.
            if (x > 20.0F) {
                Intent intent = new Intent("com.ad.adas.action.WIFI_CAMERA_CASH");
                // LocalBroadcastManager delivers the intent only to receivers registered inside
                // this app's process.
                LocalBroadcastManager.getInstance(service).sendBroadcast(intent);
            }
        }
    }
}
