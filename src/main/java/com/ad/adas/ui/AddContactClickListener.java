/*
 * Opens the add-contact dialog when its view is clicked. It inflates a layout holding name and
 * phone fields and hands that same layout to the confirm listener, which reads the fields back
 * when the positive button is pressed.
 */
package com.ad.adas.ui;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.ad.adas.R;

final class AddContactClickListener implements OnClickListener {
	final CallActivity callActivity;

	AddContactClickListener(CallActivity callActivity) {
		this.callActivity = callActivity;
	}

	public void onClick(View view) {
		LinearLayout dialogLayout = (LinearLayout) this.callActivity
				.getLayoutInflater().inflate(R.layout.addcontactlayout, null);
		// A new dialog and layout are built on each click, so no typed values carry over from an
		// earlier attempt.
		new AlertDialog.Builder(this.callActivity)
				.setTitle(this.callActivity.getString(R.string.add_contact))
				.setView(dialogLayout)
				.setPositiveButton(this.callActivity.getString(R.string.determine),
						new AddContactConfirmListener(this, dialogLayout))
				.setNegativeButton(
						this.callActivity.getString(R.string.cancel),
						new DialogCancelListener(this)).show();
	}
}
