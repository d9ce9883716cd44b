// Stand-in for Google Maps' GoogleMap under its obfuscated name c: keeps its markers and camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.d;

import java.util.ArrayList;
import java.util.List;

public class c {
    public final List<MarkerOptions> markers = new ArrayList<>();
    public final List<PolylineOptions> polylines = new ArrayList<>();
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    public e myLocationButtonListener;
    private final UiSettings settings = new UiSettings();

    c() {}

    /** moveCamera */
    public void a(CameraUpdate update) { camera = update.position; }

    /** setOnMyLocationButtonClickListener */
    public void a(e listener) { myLocationButtonListener = listener; }

    /** addMarker */
    public d a(MarkerOptions options) {
        // Only recorded, not drawn, unlike the real map; the returned handle removes this same
        // options object.
        markers.add(options);
        return new d(markers, options);
    }

    /** addPolyline */
    public void a(PolylineOptions options) { polylines.add(options); }

    /** getCameraPosition */
    public CameraPosition b() { return camera; }

    /** clear */
    public void c() { markers.clear(); polylines.clear(); }

    public void d() {}
    public void e() {}

    /** getUiSettings */
    public UiSettings f() { return settings; }
}
