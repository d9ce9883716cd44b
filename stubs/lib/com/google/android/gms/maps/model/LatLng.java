// Stand-in for Google Maps' LatLng (obfuscated fields: b = latitude, c_3 = longitude).
package com.google.android.gms.maps.model;

public class LatLng {
    public final double b;
    public final double c_3;

    public LatLng(double latitude, double longitude) {
        // Stored as given; the real class clamps latitude to ±90 and wraps longitude into [-180,
        // 180).
        b = latitude;
        c_3 = longitude;
    }
}
