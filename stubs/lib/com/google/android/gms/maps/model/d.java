// Stand-in for Google Maps' Marker under its obfuscated name d (a = remove).
package com.google.android.gms.maps.model;

import java.util.List;

public class d {
    private final List<MarkerOptions> map;
    private final MarkerOptions options;

    public d(List<MarkerOptions> map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public void a() { map.remove(options); }
}
