/*
 * Turns detection message codes into sounds on the handler's thread: 1 plays caution, 2 plays
 * danger and 4 plays the notice; any other code is ignored.
 */
package com.ad.adas.car;

import android.os.Handler;
import android.os.Message;

final class SpeedHandler extends Handler {
    final SpeedDetector detector;

    SpeedHandler(SpeedDetector detector) {
        this.detector = detector;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                SoundPlayer.getInstance(detector.context).playCaution();
                break;
            case 2:
                SoundPlayer.getInstance(detector.context).playDanger();
                break;
            case 4:
                SoundPlayer.getInstance(detector.context).playNotice();
                break;
            default:
                break;
        }
    }
}
