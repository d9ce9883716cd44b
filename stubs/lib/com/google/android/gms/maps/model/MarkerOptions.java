// Stand-in for Google Maps' MarkerOptions (obfuscated setters a: position, title, icon).
package com.google.android.gms.maps.model;

public class MarkerOptions {
    public LatLng position;
    public String title;
    public BitmapDescriptor icon;

    public MarkerOptions a(LatLng position) { this.position = position; return this; }
    public MarkerOptions a(String title) { this.title = title; return this; }
    public MarkerOptions a(BitmapDescriptor icon) { this.icon = icon; return this; }
}
