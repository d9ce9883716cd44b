/*
 * Writes the photo path to the log. Then, if the service has a detector with a known location, it
 * queues a PhotoInfo with the converted coordinates and the current speed and starts a reverse
 * geocode. Each geocode result later takes the oldest queued photo, so the queue and the lookups
 * must stay paired in order.
 */
package com.ad.adas.service;

import android.location.Location;

import com.ad.adas.sugar.PhotoInfo;
import com.ad.log.LogUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

/**
 * 照片定位任务
 */
final class PhotoLocationRunnable implements Runnable {

    final LocalCameraService service;

    private final String path;
    private final String photoName;

    PhotoLocationRunnable(LocalCameraService service, String path, String photoName) {
        this.service = service;
        this.path = path;
        this.photoName = photoName;
    }

    public final void run() {
        LogUtil.flush();
        LogUtil.record(path);

        if (service.detector != null) {
            Location lastLocation = service.detector.getLastLocation();
            int speed = service.detector.getSpeed();

            if (lastLocation != null) {
                // The raw GPS latitude and longitude pass through the service's converter before
                // being stored or looked up.
                LatLng latLng = LocalCameraService.convertGpsCoord(
                    lastLocation.getLatitude(),
                    lastLocation.getLongitude()
                );
                // If the converted coordinate is null, nothing is queued or looked up for this
                // photo.
                if (latLng != null) {
                    // The address starts empty and is filled in by the reverse geocode listener
                    // when a lookup succeeds.
                    final PhotoInfo photoInfo = new PhotoInfo(photoName, latLng.latitude, latLng.longitude, "");
                    photoInfo.setSpeed(speed);
                    // The photo is queued before the lookup starts, so the result listener finds
                    // it waiting.
                    service.pendingPhotos.add(photoInfo);

                    service.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
                }
            }
        }
    }
}
