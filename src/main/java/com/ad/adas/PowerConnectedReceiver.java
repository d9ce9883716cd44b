/*
 * On a power-connected broadcast, marks the battery icon as charging and leaves its level to
 * BatteryReceiver.
 */
package com.ad.adas;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The charger is plugged in: the battery icon shows charging.
 */
final class PowerConnectedReceiver extends BroadcastReceiver {
    final MainActivity activity;

    PowerConnectedReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.batteryIcon.setSelected(true);
    }
}
