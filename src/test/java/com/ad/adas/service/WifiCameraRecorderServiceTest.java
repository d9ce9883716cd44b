/*
 * Checks that the wifi camera recorder service watches the accelerometer while it exists. A
 * reading past its threshold is sent as a local broadcast inside the app, and once the service is
 * destroyed no further reading is reported.
 */
package com.ad.adas.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v4.content.LocalBroadcastManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class WifiCameraRecorderServiceTest {

    @Test
    public void aShakeAboveTwentyIsReportedAsACrashInsideTheApp() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        final List<String> crashes = new ArrayList<>();
        // The receiver is registered before the service is created, so the first broadcast cannot
        // be missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                crashes.add(intent.getAction());
            }
        }, new IntentFilter("com.ad.adas.action.WIFI_CAMERA_CASH"));
        ServiceController<WifiCameraRecorderService> service = Robolectric.buildService(WifiCameraRecorderService.class).create();

        // 12 on x stays under the threshold and 25 passes it, so exactly one broadcast arrives.
        shake(sensors, accelerometer, 12);
        shake(sensors, accelerometer, 25);
        assertEquals(1, crashes.size());

        service.destroy();
        // After destroy the same strong reading goes unreported, which shows the service stopped
        // listening.
        shake(sensors, accelerometer, 25);
        assertEquals(1, crashes.size());
    }

    /**
     * Sends one accelerometer reading with the given x, 0 on y and 9.8 on z. It then idles the
     * main looper, because local broadcasts are delivered from it.
     */
    private static void shake(ShadowSensorManager sensors, Sensor accelerometer, float x) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[] {x, 0, 9.8f}).setTimestamp(1).build());
        ShadowLooper.idleMainLooper();
    }
}
