/*
 * Holds the name and phone text views of one contact row; ContactAdapter stores it as the row's
 * tag.
 */
package com.ad.adas.ui;

import android.widget.TextView;

final class ContactViewHolder {
	TextView nameView;
	TextView phoneView;
	final ContactAdapter adapter;

	ContactViewHolder(ContactAdapter adapter) {
		this.adapter = adapter;
	}
}
