// Stand-in for Google Play services' FusedLocationProviderApi (the code never names this type): the host's last known location.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.i;

public class FusedLocationProviderApi {
    /** requestLocationUpdates: hands the newest last known fix of the host's providers to the listener. */
    public void a(i client, LocationRequest request, final g listener) {
        // Delivers at most one last known fix and ignores the request's settings, unlike the real
        // provider's repeating updates.
        Location fix = null;
        LocationManager manager = (LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager.getAllProviders()) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (fix == null || l.getTime() > fix.getTime())) fix = l;
            }
        } catch (SecurityException e) {
            return;
        }
        if (fix == null) return;
        final Location location = fix;
        new Handler(Looper.getMainLooper()).post(() -> listener.a(location));
    }
}
