// Stand-in for Google Play services' GoogleApiClient under its obfuscated name i: connecting always succeeds.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class i {
    public final Context context;
    private final List<k> callbacks;

    i(Context context, List<k> callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    /** connect */
    public void a() {
        // Always connects, with a null hint; the real client may fail.
        new Handler(Looper.getMainLooper()).post(() -> { for (k c : callbacks) c.a((Bundle) null); });
    }

    /** disconnect */
    public void b() {}
}
