/*
 * Dialog button listener whose handler is empty, so a press has no effect beyond the dialog's
 * default behaviour.
 */
package com.ad.adas.ui;

import android.content.DialogInterface;

final class CancelDialogListener implements
		DialogInterface.OnClickListener {
	final RecordActivity recordActivity;

	CancelDialogListener(RecordActivity recordActivity) {
		this.recordActivity = recordActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
