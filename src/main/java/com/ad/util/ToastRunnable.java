/*
 * Shows one toast with the stored context, text and duration when run. ToastUtils posts it to the
 * main thread, which has the Looper that Toast needs.
 */
package com.ad.util;

import android.content.Context;
import android.widget.Toast;

final class ToastRunnable implements Runnable {

    private final Context context;
    private final CharSequence text;
    private final int duration;

    ToastRunnable(Context context, CharSequence text, int duration) {
        this.context = context;
        this.text = text;
        this.duration = duration;
    }

    @Override
    public final void run() {
        Toast.makeText(context, text, duration).show();
    }
}
