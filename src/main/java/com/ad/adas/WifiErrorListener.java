/*
 * Takes the camera error on any thread and reposts itself to the UI thread, where run shows the
 * connect guide.
 */
package com.ad.adas;

import com.ad.adas.ui.fragment.WifiErrListener;

/**
 * Wifi摄像头断线监听器: shows the connect guide on the UI thread when the camera is lost.
 */
final class WifiErrorListener implements WifiErrListener, Runnable {
    final MainActivity activity;

    WifiErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onWifiErr() {
        activity.runOnUiThread(this);
    }

    @Override
    public final void run() {
        activity.showWifiCameraView();
    }
}
