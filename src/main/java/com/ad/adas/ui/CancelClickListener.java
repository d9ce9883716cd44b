/*
 * Dialog button listener holding a RecordActivity; its onClick has an empty body, so a click runs
 * no code of its own.
 */
package com.ad.adas.ui;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

	final RecordActivity activity;

	CancelClickListener(RecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
	}
}
