// Stand-in for Google Maps' CameraUpdateFactory under its obfuscated name b_2.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public class b_2 {
    public static CameraUpdate a(CameraPosition position) { return new CameraUpdate(position); }
}
