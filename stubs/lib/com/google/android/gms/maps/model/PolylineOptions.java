// Stand-in for Google Maps' PolylineOptions (a = add a point).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
    public final List<LatLng> points = new ArrayList<>();

    public PolylineOptions a(LatLng point) { points.add(point); return this; }
}
