/*
 * Commits the email field of PersonalInfoActivityIphone when it loses focus. The edit box is
 * hidden, the read-only text is shown again, and the user's email changes only when something was
 * typed.
 */
package com.ad.adas.im.friends;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnFocusChangeListener;

final class EmailFocusListener implements OnFocusChangeListener {
	final PersonalInfoActivityIphone activity;

	EmailFocusListener(PersonalInfoActivityIphone activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		// Acts once the email field loses focus. Empty input restores the stored getEmail()
		// value or the unbound label. Other input is saved with setEmail.
		if (!this.activity.emailEdit.hasFocus()) {
			this.activity.emailText.setVisibility(View.VISIBLE);
			if (this.activity.emailEdit.getText().toString().length() == 0) {
				// 用于修改个人资料时的情况
				if (TextUtils.isEmpty(this.activity.currentUser.getEmail())) {
					this.activity.emailText.setText("未绑定");
				} else {
					this.activity.emailText.setText(this.activity.currentUser.getEmail());
				}
			} else {
				// The address is stored as typed; nothing here checks its format.
				this.activity.currentUser.setEmail(this.activity.emailEdit.getText().toString());
				this.activity.emailText.setText(this.activity.emailEdit.getText().toString());
			}
			// This is hidden on both paths, so only the text view remains until editing starts
			// again.
			this.activity.emailEdit.setVisibility(View.GONE);
		}
	}

}
