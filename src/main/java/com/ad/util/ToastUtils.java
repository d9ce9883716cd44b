/*
 * Shows toasts from any thread by posting a ToastRunnable to a handler on the main looper. The
 * public overloads check the context, resolve the text and settle the duration before that post.
 */
package com.ad.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    /**
     * Bound to the main looper once, at class load, so posts run on the UI thread whichever thread
     * calls.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showToast(Context ctx, int resId) {
        showToast(ctx, resId, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context ctx, int resId, int duration) {
        // A null context fails here on the caller's thread, not later inside the posted runnable.
        if (ctx == null) {
            throw new NullPointerException("The ctx is null!");
        }
        // Negative durations become LENGTH_SHORT: -1 shows a short toast, while LENGTH_LONG passes
        // through.
        duration = duration < 0 ? Toast.LENGTH_SHORT : duration;
        showToastInternal(ctx, ctx.getResources().getString(resId), duration);
    }

    public static void showToast(Context ctx, CharSequence cs) {
        if (ctx == null) {
            throw new NullPointerException("The ctx is null!");
        }
        // Text given directly is always shown for the short duration.
        showToastInternal(ctx, cs, Toast.LENGTH_SHORT);
    }

    private static void showToastInternal(final Context ctx, final CharSequence cs,
                                          final int duration) {
        mainHandler.post(new ToastRunnable(ctx, cs, duration));
    }
}
