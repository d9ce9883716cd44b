/*
 * Builds a wait dialog without showing it; the caller shows it and dismisses it.
 */
package com.ad.common;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.ad.adas.R;

/**
 * Dialogs shared by the screens.
 */
public final class DialogFactory {

    /** The wait dialog shown while the next screen opens. */
    public static Dialog createDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.please_wait));
        // Back cannot close this dialog, so only the caller's dismiss removes it.
        dialog.setCancelable(false);
        return dialog;
    }
}
