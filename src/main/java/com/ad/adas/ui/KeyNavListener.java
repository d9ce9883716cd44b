/*
 * Links a chain of key entry fields backwards: pressing Delete in an empty field moves the focus
 * to the field before it.
 */
package com.ad.adas.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Delete in an empty key field moves the focus back to the previous field.
 */
final class KeyNavListener implements View.OnKeyListener {
	private final EditText previous;

	KeyNavListener(Context context, EditText previous) {
		this.previous = previous;
	}

	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only the key-down of Delete counts, so one press moves the focus once; the cast assumes
		// the listener sits on an EditText.
		if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
				&& ((EditText) v).getText().length() == 0) {
			previous.requestFocus();
			// Returning true consumes the key-down; returning false leaves other keys, and deletes
			// in a non-empty field, to the field itself.
			return true;
		}
		return false;
	}
}
