/*
 * Drives the waiting dialog with three messages. 50101 shows it and schedules 50103 after 50000
 * ms, 50102 hides it and cancels that pending timeout, and 50103 hides it and shows a timeout
 * toast.
 */
package com.ad.adas.im.ui;

import android.os.Handler;
import android.os.Message;

import com.ad.adas.R;
import com.ad.util.ToastUtils;

final class ImHandler extends Handler {

	final ImBaseActivity activity;

	ImHandler(ImBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 50101:
			// Nothing happens if the dialog is already showing, so a repeated 50101 does not queue
			// a second timeout.
			if (activity.progressDialog != null && !activity.progressDialog.isShowing()) {
				activity.progressDialog.show();
				sendEmptyMessageDelayed(50103, 50000);
			}
			break;
		case 50102:
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			if (hasMessages(50103)) {
				removeMessages(50103);
			}
			break;
		case 50103:
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			ToastUtils.showToast(activity.getApplicationContext(), R.string.error_timeout);
			break;
		default:
			break;
		}
	}
}
