// Stand-in for Google Maps' CameraPosition (obfuscated fields: b = target, c_3 = zoom).
package com.google.android.gms.maps.model;

public class CameraPosition {
    public final LatLng b;
    public final float c_3;

    public CameraPosition(LatLng target, float zoom) {
        b = target;
        c_3 = zoom;
    }
}
