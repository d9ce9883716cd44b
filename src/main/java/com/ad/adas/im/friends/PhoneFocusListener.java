package com.ad.adas.im.friends;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnFocusChangeListener;

final class PhoneFocusListener implements OnFocusChangeListener {
	final PersonalInfoActivityIphone activity;

	PhoneFocusListener(PersonalInfoActivityIphone activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		// Acts once the phone field loses focus. Empty input restores the stored getPhone()
		// value or the unbound label. Other input is saved with setPhone.
		if (!this.activity.phoneEdit.hasFocus()) {
			this.activity.phoneText.setVisibility(View.VISIBLE);
			if (this.activity.phoneEdit.getText().toString().length() == 0) {
				// 用于修改个人资料时的情况
				if (TextUtils.isEmpty(this.activity.currentUser.getPhone())) {
					this.activity.phoneText.setText("未绑定");
				} else {
					this.activity.phoneText.setText(this.activity.currentUser.getPhone());
				}
			} else {
				this.activity.currentUser.setPhone(this.activity.phoneEdit.getText().toString());
				this.activity.phoneText.setText(this.activity.phoneEdit.getText().toString());
			}
			this.activity.phoneEdit.setVisibility(View.GONE);

		}
	}

}
