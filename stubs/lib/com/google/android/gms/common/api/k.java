// Stand-in for Google Play services' GoogleApiClient.ConnectionCallbacks under its obfuscated name k.
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface k {
    void a(Bundle connectionHint);
    void a(int cause);
}
