/*
 * Negative button listener of the add-contact dialog. Its empty body leaves closing to the
 * AlertDialog, which dismisses itself on a button press.
 */
package com.ad.adas.ui;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
	final AddContactClickListener addContactListener;

	DialogCancelListener(AddContactClickListener addContactListener) {
		this.addContactListener = addContactListener;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
