/*
 * Routes messages sent to the main screen's handler either to the screen's weather refresh or to
 * the TPMS dialog, on the handler's thread.
 */
package com.ad.adas;

import android.os.Handler;
import android.os.Message;

/**
 * The main screen's handler: MSG_WEATHER_REFRESH refreshes the weather, 8 shows a TPMS warning.
 */
final class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Message codes other than these two are ignored.
        switch (msg.what) {
            case MainActivity.MSG_WEATHER_REFRESH:
                activity.refreshLocationAndWeather();
                break;
            case 8:
                // The warning text travels in the message's data under this key, and a missing key
                // gives null.
                MainActivity.showTpmsWarning(activity, msg.getData().getString("TPMS_KEY_ERROR_MSG"));
                break;
        }
    }
}
