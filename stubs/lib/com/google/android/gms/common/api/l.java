// Stand-in for Google Play services' GoogleApiClient.OnConnectionFailedListener under its obfuscated name l.
package com.google.android.gms.common.api;

import com.google.android.gms.common.a_2;

public interface l {
    void a(a_2 result);
}
