/*
 * Finish-button handler for the user guide: it opens MainActivity, shows a progress dialog built
 * by DialogFactory on the guide activity, then finishes the guide.
 */
package com.ad.adas.ui;

import android.content.Intent;
import android.view.View;

import com.ad.common.DialogFactory;
import com.ad.adas.MainActivity;
import com.ad.adas.R;

final class GuideFinishClickListener implements View.OnClickListener {

	final UserGuideActivity activity;

	GuideFinishClickListener(UserGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity, MainActivity.class);
		intent.addFlags(101);
		activity.startActivity(intent);
		activity.getString(R.string.please_wait);
		// The dialog is stored on the activity so that its onStop can dismiss it once the guide
		// has closed.
		activity.progressDialog = DialogFactory.createDialog(activity);
		activity.progressDialog.show();
		activity.finish();

	}
}
