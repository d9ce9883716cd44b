/*
 * Handles the call screen's buttons: the add button dials whatever is typed in the search field,
 * the back button closes the activity, and any other id does nothing.
 */
package com.ad.adas.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import com.ad.adas.R;

final class CallButtonListener implements OnClickListener {
	final CallActivity callActivity;

	CallButtonListener(CallActivity callActivity) {
		this.callActivity = callActivity;
	}

	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		default:
			return;
		case R.id.btn_add:
			intent = new Intent("android.intent.action.CALL", Uri
					.parse("tel:" + this.callActivity.searchInput.getText().toString()));
			this.callActivity.startActivity(intent);
			return;
		// This empty case falls out of the switch so that finish below runs.
		case R.id.btn_back:
		}
		this.callActivity.finish();
	}
}
