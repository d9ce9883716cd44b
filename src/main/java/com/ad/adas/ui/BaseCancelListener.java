/*
 * Dialog button listener that cancels its dialog, which also fires any cancel listener set on that
 * dialog.
 */
package com.ad.adas.ui;

import android.content.DialogInterface;

final class BaseCancelListener implements DialogInterface.OnClickListener {
	final BaseActivity baseActivity;

	BaseCancelListener(BaseActivity baseActivity) {
		this.baseActivity = baseActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
