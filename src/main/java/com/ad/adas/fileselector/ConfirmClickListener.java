/*
 * Passes a confirm click to the activity, which returns the current folder to the caller and then
 * finishes.
 */
package com.ad.adas.fileselector;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final FolderSelectorActivity activity;

    ConfirmClickListener(FolderSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View source) {
        activity.confirmSelection();
    }
}
