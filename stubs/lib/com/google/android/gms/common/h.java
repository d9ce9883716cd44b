// Stand-in for Google Play services' GooglePlayServicesUtil under its obfuscated name h.
package com.google.android.gms.common;

import android.content.Context;

public class h {
    public static int a(Context context) { return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context); }
}
