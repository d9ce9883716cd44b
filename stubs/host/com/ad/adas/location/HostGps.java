// Stand-in for the phone's GPS: a fix at a place of the place list (mapapi/model/Place), which also becomes the last known
// location; while the app listens for GPS updates, the fix comes again about every second with a fresh time.
package com.ad.adas.location;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.Place;

import org.robolectric.RuntimeEnvironment;

public final class HostGps {
    private static Location fix;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Runnable TICK = new Runnable() {
        @Override
        public void run() {
            if (!shadowOf(manager()).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty()) {
                send();
            }
            MAIN.postDelayed(this, 1000);
        }
    };

    public static void at(String placeName) {
        for (Place p : Place.ALL) {
            if (p.name.equals(placeName)) {
                fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(p.location.latitude);
                fix.setLongitude(p.location.longitude);
                fix.setAccuracy(10);
                send();
                if (!MAIN.hasCallbacks(TICK)) {
                    MAIN.postDelayed(TICK, 1000);
                }
                return;
            }
        }
        throw new IllegalArgumentException("no place " + placeName);
    }

    private static void send() {
        // Each repeat gives the same point with only its times renewed, whereas real GPS fixes
        // vary in position and accuracy.
        Location next = new Location(fix);
        next.setTime(System.currentTimeMillis());
        next.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(manager()).simulateLocation(next);
    }

    private static LocationManager manager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }
}
