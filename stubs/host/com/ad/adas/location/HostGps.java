// Stand-in for the phone's GPS: a fix at a place of the place list (mapapi/model/Place), which also becomes the last known location.
package com.ad.adas.location;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.mapapi.model.Place;

import org.robolectric.RuntimeEnvironment;

public final class HostGps {

    public static void at(String placeName) {
        for (Place p : Place.ALL) {
            if (p.name.equals(placeName)) {
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(p.location.latitude);
                fix.setLongitude(p.location.longitude);
                fix.setAccuracy(10);
                fix.setTime(System.currentTimeMillis());
                LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
                shadowOf(manager).simulateLocation(fix);
                return;
            }
        }
        throw new IllegalArgumentException("no place " + placeName);
    }
}
