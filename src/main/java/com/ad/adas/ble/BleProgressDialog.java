/*
 * Progress dialog that holds a reference to its BleActivity; its cancel override only calls
 * ProgressDialog.cancel().
 */
package com.ad.adas.ble;

import android.app.ProgressDialog;
import android.content.Context;

final class BleProgressDialog extends ProgressDialog {
    final BleActivity activity;

    public BleProgressDialog(BleActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void cancel() {
        super.cancel();
    }
}
