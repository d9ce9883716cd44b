// Stand-in for Google Play services' GoogleApiClient.Builder under its obfuscated name j.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class j {
    private final Context context;
    private final List<k> callbacks = new ArrayList<>();

    public j(Context context) { this.context = context; }

    public j a(Api api) { return this; }
    public j a(k callback) { callbacks.add(callback); return this; }
    /**
     * Dropped here, though the real builder keeps it for failures.
     */
    public j a(l listener) { return this; }
    public i a() { return new i(context, callbacks); }
}
