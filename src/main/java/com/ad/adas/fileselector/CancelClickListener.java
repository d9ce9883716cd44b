/*
 * Closes the folder selector on a cancel click without setting a result, so the caller gets
 * Android's default cancelled result.
 */
package com.ad.adas.fileselector;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final FolderSelectorActivity activity;

    CancelClickListener(FolderSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View source) {
        activity.finish();
    }
}
