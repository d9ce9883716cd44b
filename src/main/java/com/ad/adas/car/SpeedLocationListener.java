/*
 * Updates the detector's speed in km/h from each location fix, either from the GPS-reported speed
 * or from distance over time since the previous fix, then notifies onSpeedChanged. Test mode pins
 * the speed at 36 km/h.
 */
package com.ad.adas.car;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.ad.util.AppConfig;

final class SpeedLocationListener implements LocationListener {
    final SpeedDetector detector;

    SpeedLocationListener(SpeedDetector detector) {
        this.detector = detector;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // 打开测试模式
        if (AppConfig.isTestMode(detector.context)) {
            detector.speed.set(36);
            detector.onSpeedChanged(detector.speed.get());
        } else if (location != null) {
            float speed = 0;

            // 获取速度
            if ("gps".equalsIgnoreCase(location.getProvider()) && detector.provider != null
                    && detector.provider.supportsSpeed() && location.hasSpeed()) {
                speed = location.getSpeed();
                // Speed in m/s times 3.6, truncated, e.g. 12.5 m/s gives 45 km/h.
                detector.speed.set((int) (speed * 3.6));
                detector.onSpeedChanged(detector.speed.get());
            } else {
                Location lastLocation = detector.lastLocation.get();
                if (lastLocation != null) {
                    String provider = location.getProvider();
                    String lastProvider = lastLocation.getProvider();
                    // Only a previous fix from the same provider, with a null provider matching
                    // null, is used for distance over time.
                    if (provider == null ? lastProvider == null : provider.equals(lastProvider)) {
                        // 计算速度
                        float time = location.getTime() - lastLocation.getTime();
                        float distance = location.distanceTo(lastLocation);
                        // Gaps of 2000 ms or more, or not above zero, leave the speed unchanged;
                        // e.g. 10 m in 1000 ms gives 10 m/s, which is 36 km/h.
                        if (time > 0 && time < 2000) {
                            speed = Math.abs(distance) * 1000 / time;
                            detector.speed.set((int) (speed * 3.6));
                            detector.onSpeedChanged(detector.speed.get());
                        }
                    }
                }
            }

        }

        // Every fix, even in test mode or when null, becomes the previous fix for the next call.
        detector.lastLocation.set(location);
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
