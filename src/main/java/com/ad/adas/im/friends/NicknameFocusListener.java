package com.ad.adas.im.friends;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnFocusChangeListener;

final class NicknameFocusListener implements OnFocusChangeListener {
	final PersonalInfoActivityIphone activity;

	NicknameFocusListener(PersonalInfoActivityIphone activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		// Acts once the nickname field loses focus. Empty input restores the stored getNickName() value
		// or the prompt. Other input is saved with setNickName and shown.
		if (!this.activity.nicknameEdit.hasFocus()) {
			this.activity.nicknameText.setVisibility(View.VISIBLE);
			if (this.activity.nicknameEdit.getText().toString().length() == 0) {
				// 用于修改个人资料时的情况
				if (TextUtils.isEmpty(this.activity.currentUser.getNickName())) {
					this.activity.nicknameText.setText("请输入用户昵称");
				} else {
					this.activity.nicknameText.setText(this.activity.currentUser.getNickName());
				}
			} else {
				this.activity.currentUser.setNickName(this.activity.nicknameEdit.getText().toString());
				this.activity.nicknameText.setText(this.activity.nicknameEdit.getText().toString());
			}
			this.activity.nicknameEdit.setVisibility(View.GONE);
		}
	}

}
