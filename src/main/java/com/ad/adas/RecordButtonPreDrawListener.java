/*
 * Runs once, just before a draw, when the record button already has its measured size.
 */
package com.ad.adas;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Before the record button is first drawn, sizes the round progress bar to it, so the ring
 * surrounds the button.
 */
final class RecordButtonPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final MainActivity activity;

    RecordButtonPreDrawListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreDraw() {
        // Removed first, so later draws do not resize the bar again.
        activity.recordButton.getViewTreeObserver().removeOnPreDrawListener(this);
        ViewGroup.LayoutParams params = activity.progressBar.getLayoutParams();
        params.width = activity.recordButton.getWidth();
        params.height = activity.recordButton.getHeight();
        activity.progressBar.setLayoutParams(params);
        // Returning true lets the current draw go ahead; the new size takes effect on the next
        // layout pass.
        return true;
    }
}
