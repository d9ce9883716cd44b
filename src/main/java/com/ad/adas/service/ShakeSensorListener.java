/*
 * Watches the accelerometer and, when the x-axis reading goes above 20 m/s², takes a photo and
 * asks the service handler to restart recording.
 */
package com.ad.adas.service;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * 抖动传感器监听器
 */
final class ShakeSensorListener implements SensorEventListener {

    final LocalCameraService service;

    ShakeSensorListener(LocalCameraService service) {
        this.service = service;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = sensorEvent.values[0];

            // Only positive x counts: a strong jolt the other way, below -20, does not trigger
            // anything.
            if (x > 20.0F) {
                service.takePhoto();
                service.handler.sendEmptyMessage(1);
            }
        }
    }
}
