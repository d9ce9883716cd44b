package com.ad.adas;

import android.os.Handler;
import android.os.Message;

/**
 * The main screen's handler: 1008 refreshes the weather, 8 shows a TPMS warning.
 */
final class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1008:
                activity.refreshLocationAndWeather();
                break;
            case 8:
                MainActivity.showTpmsWarning(activity, msg.getData().getString("TPMS_KEY_ERROR_MSG"));
                break;
        }
    }
}
