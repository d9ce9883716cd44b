/*
 * Only dismisses the dialog, so the TPMS warning is closed without further action.
 */
package com.ad.adas;

import android.content.DialogInterface;

/**
 * The TPMS warning dialog's second button: closes the dialog.
 */
final class WarningNegativeListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    WarningNegativeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
