// Stand-in for Google Maps' BitmapDescriptorFactory under its obfuscated name b_2 (a = defaultMarker).
package com.google.android.gms.maps.model;

public class b_2 {
    public static BitmapDescriptor a() { return new BitmapDescriptor(); }
}
