/*
 * Opens BleActivity from the main screen, and the dialog is closed by the platform's usual button
 * handling.
 */
package com.ad.adas;

import android.content.DialogInterface;
import android.content.Intent;

import com.ad.adas.ble.BleActivity;

/**
 * The TPMS warning dialog's first button: opens the tyre panel.
 */
final class WarningPositiveListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    WarningPositiveListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(activity, BleActivity.class));
    }
}
