// Stand-in for Google Play services' LocationRequest (create and the no-argument setters as called).
package com.google.android.gms.location;

public class LocationRequest {
    public static LocationRequest a() { return new LocationRequest(); }
    /**
     * These setters store nothing, unlike the real request, which keeps each setting.
     */
    public LocationRequest b() { return this; }
    public LocationRequest c() { return this; }
    public LocationRequest d() { return this; }
}
