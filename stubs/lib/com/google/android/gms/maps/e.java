// Stand-in for Google Maps' GoogleMap.OnMyLocationButtonClickListener under its obfuscated name e.
package com.google.android.gms.maps;

public interface e {
    boolean a();
}
