/*
 * Receives the result of the update check and, when a newer version is offered, asks the main
 * screen to show the update dialog with the version's link and number.
 */
package com.ad.adas;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

/**
 * The update check's answer: a new version shows the update dialog.
 */
final class AppUpdateListener implements UmengUpdateListener {
    final MainActivity activity;

    AppUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        // Any other status, or a missing answer, leaves the screen as it is.
        if (updateStatus == UpdateStatus.Yes && updateInfo != null) {
            MainActivity.showUpdateDialog(activity, updateInfo.path, updateInfo.version);
        }
    }
}
