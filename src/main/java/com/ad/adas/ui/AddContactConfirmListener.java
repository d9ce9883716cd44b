/*
 * Handles the positive button of the add-contact dialog. It reads the name and phone typed into
 * the dialog's layout, passes them to CallActivity.addContact, then shows a short success toast.
 */
package com.ad.adas.ui;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ad.adas.R;

final class AddContactConfirmListener implements DialogInterface.OnClickListener {
     final AddContactClickListener addContactListener;
	private final LinearLayout dialogLayout;

	AddContactConfirmListener(AddContactClickListener addContactListener, LinearLayout dialogLayout) {
		this.addContactListener = addContactListener;
		this.dialogLayout = dialogLayout;
	}

	public void onClick(DialogInterface dialog, int which) {
		EditText nameText = (EditText) this.dialogLayout
				.findViewById(R.id.name);
		EditText phoneText = (EditText) this.dialogLayout
				.findViewById(R.id.phone);
		Log.v("添加", "loading");
		CallActivity callActivity = addContactListener.callActivity;
		// Text is passed exactly as typed, so empty fields reach addContact as empty strings.
		CallActivity.addContact(callActivity, nameText.getText().toString(), phoneText
				.getText().toString());
		Log.v("添加成功", "success");
		Toast.makeText(addContactListener.callActivity, addContactListener.callActivity.getString(R.string.add_success), Toast.LENGTH_SHORT).show();
	}
}
