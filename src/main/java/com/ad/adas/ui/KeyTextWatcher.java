/*
 * Links key entry fields forwards: each edit is checked after it lands, and the focus moves on
 * once the field is full.
 */
package com.ad.adas.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Moves the focus to the next key field once this one holds its four characters.
 */
final class KeyTextWatcher implements TextWatcher {
	private static final int PART_LENGTH = 4;
	private final EditText next;

	KeyTextWatcher(Context context, EditText next) {
		this.next = next;
	}

	public void afterTextChanged(Editable s) {
		// Using >= rather than == also moves on when a paste brings in more than PART_LENGTH
		// characters at once, for example six.
		if (s.length() >= PART_LENGTH) {
			next.requestFocus();
		}
	}

	/**
	 * Only the text after the edit matters, so the other two callbacks stay empty.
	 */
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
