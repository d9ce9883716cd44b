/*
 * Loads contacts off the main thread, then wires them into the call screen. onPreExecute shows
 * dialog 0, and doInBackground fills the activity's contacts from the phone store and from two SIM
 * provider URIs. Back on the UI thread, onPostExecute sorts the list, builds the list adapter and
 * the autocomplete entries, and then removes dialog 0. If nothing was loaded, it shows the empty
 * view instead.
 */
package com.ad.adas.ui;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Collections;

final class LoadContactsTask extends AsyncTask {
	final CallActivity callActivity;

	private LoadContactsTask(CallActivity callActivity) {
		this.callActivity = callActivity;
	}

	/**
	 * The marker byte only distinguishes this constructor from the private one; its value is
	 * ignored.
	 */
	LoadContactsTask(CallActivity callActivity, byte marker) {
		this(callActivity);
	}

	public Object doInBackground(Object[] params) {
		CallActivity.loadPhoneContacts(this.callActivity);
		CallActivity.loadSimContacts(this.callActivity, "content://icc/adn");
		CallActivity.loadSimContacts(this.callActivity, "content://sim/adn");
		return "";
	}

	public void onPostExecute(Object result) {
		if (this.callActivity.selectedContacts.size() != 0) {
			CallActivity activity = this.callActivity;
			ContactNameComparator comparator = new ContactNameComparator(activity);
			// Sorting must come before the adapter and the suggestion array are built, because row
			// positions and suggestion order both follow this list.
			Collections.sort(this.callActivity.selectedContacts, comparator);
			String numbersNotInContacts = CallActivity.getNumbersNotInContacts(this.callActivity.existingNumbers,
							this.callActivity.selectedContacts);
			activity.selectedNumbers = (numbersNotInContacts + 
					this.callActivity.selectedNumbers);
			ArrayList contacts = this.callActivity.selectedContacts;
			activity.contactAdapter = new ContactAdapter(callActivity,
					contacts);
			this.callActivity.contactList.setAdapter(this.callActivity.contactAdapter);
			this.callActivity.contactList.setTextFilterEnabled(true);
			this.callActivity.blockedNumbers = new String[this.callActivity.selectedContacts
					.size()];
			// Each suggestion reads "name(phone)", the shape NumberTextWatcher parses to pull the
			// number back out; for example, phone 13800000000 gives an entry ending in
			// "(13800000000)".
			for (int i = 0; i < this.callActivity.selectedContacts.size(); i++)
				this.callActivity.blockedNumbers[i] = (((Contact) this.callActivity.selectedContacts
						.get(i)).name
						+ "(" + ((Contact) this.callActivity.selectedContacts.get(i)).phone + ")");
			ArrayAdapter adapter = new ArrayAdapter(
					this.callActivity, android.R.layout.simple_dropdown_item_1line,
					this.callActivity.blockedNumbers);
			this.callActivity.searchInput.setAdapter(adapter);
			this.callActivity.searchInput.addTextChangedListener(this.callActivity.searchWatcher);
		} else {
			// The empty view shows only when no contact was loaded.
			this.callActivity.emptyView.setVisibility(View.VISIBLE);
		}
		this.callActivity.removeDialog(0);
	}

	protected void onPreExecute() {
		this.callActivity.showDialog(0);
	}
}
