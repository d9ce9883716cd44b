package com.ad.adas.im.friends;

import android.view.View;
import android.view.View.OnFocusChangeListener;

final class NicknameFocusListener implements OnFocusChangeListener {
	final PersonalInfoActivityIphone activity;

	NicknameFocusListener(PersonalInfoActivityIphone activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		// Acts once the nickname field loses focus. Empty input restores the stored getQq() value
		// or the prompt. Other input is saved with setQq and shown.
		if (!this.activity.nicknameEdit.hasFocus()) {
			this.activity.nicknameText.setVisibility(View.VISIBLE);
			if (this.activity.nicknameEdit.getText().toString().length() == 0) {
				// 用于修改个人资料时的情况
				if (this.activity.currentUser.getQq().length() == 0) {
					this.activity.nicknameText.setText("请输入用户昵称");
				} else {
					this.activity.nicknameText.setText(this.activity.currentUser.getQq());
				}
			} else {
				this.activity.currentUser.setQq(this.activity.nicknameEdit.getText().toString());
				this.activity.nicknameText.setText(this.activity.nicknameEdit.getText().toString());
			}
			this.activity.nicknameEdit.setVisibility(View.GONE);
		}
	}

}
