// Stand-in for Google Maps' BitmapDescriptor (the code never names this type).
package com.google.android.gms.maps.model;

public class BitmapDescriptor {}
