/*
 * Turns each battery broadcast into the battery icon's drawable level and its charging state.
 */
package com.ad.adas;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Shows the battery level, and whether it charges, in the battery icon.
 */
final class BatteryReceiver extends BroadcastReceiver {
    final MainActivity activity;

    BatteryReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Drawable levels run from 0 to 10000, so level 45 of scale 100 gives 4500; a scale of 0
        // shows empty instead of dividing by zero.
        activity.batteryIcon.setImageLevel(scale > 0 ? level * 10000 / scale : 0);
        // Any plug type counts as charging, and a missing extra counts as unplugged.
        activity.batteryIcon.setSelected(intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0);
    }
}
