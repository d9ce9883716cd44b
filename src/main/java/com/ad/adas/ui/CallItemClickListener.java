/*
 * Places a call to the phone number of the tapped contact row.
 */
package com.ad.adas.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class CallItemClickListener implements OnItemClickListener {
	final CallActivity callActivity;

	CallItemClickListener(CallActivity callActivity) {
		this.callActivity = callActivity;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The row position indexes selectedContacts directly, so this relies on the list showing
		// that same list in the same order.
		Intent intent = new Intent("android.intent.action.CALL", Uri
				.parse("tel:"
						+ ((Contact) this.callActivity.selectedContacts
								.get(position)).getPhone()));
		this.callActivity.startActivity(intent);
	}
}
