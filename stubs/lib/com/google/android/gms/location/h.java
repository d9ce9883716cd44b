// Stand-in for Google Play services' LocationServices under its obfuscated name h (a = API, b = FusedLocationApi).
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public class h {
    public static final Api a = new Api();
    public static final FusedLocationProviderApi b = new FusedLocationProviderApi();
}
