/*
 * Turns playback-time messages (what 1, with a Long time in obj) into seek bar progress on
 * StartPlayBackActivity. Progress is scaled against the PBStartTime..PBStopTime range held
 * statically on WifiCameraFragment. Other message codes go to the base Handler.
 */
package com.ad.adas.ui;

import android.os.Handler;
import android.os.Message;

import com.ad.adas.ui.fragment.WifiCameraFragment;

final class PlayProgressHandler extends Handler {

    final StartPlayBackActivity activity;

    PlayProgressHandler(StartPlayBackActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // progress updates are ignored while the user drags the seek bar
                if (activity.progressBar != null) {
                    if (activity.playing.get()) {
                        long currentTime = ((Long) msg.obj).longValue();
                        // Reaching or passing the stop time pins the bar at 100 instead of
                        // computing it.
                        if (currentTime >= WifiCameraFragment.PBStopTime) {
                            activity.progressBar.setProgress(100);
                        } else {
                            // Example: start 1000, stop 3000 and current 1500 give (500 * 100) /
                            // 2000 = 25; multiplying by 100 before dividing keeps the long
                            // arithmetic from truncating to 0.
                            int progress = (int) ((currentTime - WifiCameraFragment.PBStartTime) * 100 / (WifiCameraFragment.PBStopTime - WifiCameraFragment.PBStartTime));
                            activity.progressBar.setProgress(progress);
                        }
                    }
                }
                break;

            default:
                super.handleMessage(msg);
        }
    }

}
