package com.ad.adas.fileselector;

import android.content.DialogInterface;

/**
 * Negative-button handler for the new-folder dialog; no action is needed here.
 */
final class CancelDialogListener implements DialogInterface.OnClickListener {
    final NewFolderClickListener parent;

    CancelDialogListener(NewFolderClickListener parent) {
        this.parent = parent;
    }

    /**
     * Does nothing; the dialog closes by itself.
     *
     * @param dialog the dialog
     * @param whichButton the which button
     */
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
    }
}
