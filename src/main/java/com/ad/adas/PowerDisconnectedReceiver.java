/*
 * On a power-disconnected broadcast, clears the battery icon's charging mark and leaves its level
 * to BatteryReceiver.
 */
package com.ad.adas;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The charger is unplugged: the battery icon stops showing charging.
 */
final class PowerDisconnectedReceiver extends BroadcastReceiver {
    final MainActivity activity;

    PowerDisconnectedReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.batteryIcon.setSelected(false);
    }
}
