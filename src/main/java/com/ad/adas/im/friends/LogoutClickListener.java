package com.ad.adas.im.friends;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ad.adas.MyApplication;
import com.ad.adas.R;
import com.ad.adas.im.ui.UserLoginActivity;

final class LogoutClickListener implements OnClickListener {

	final PersonalInfoActivityIphone activity;

	LogoutClickListener(PersonalInfoActivityIphone activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// A tap on the popup's action area logs out. It clears the user on this activity and in
		// MyApplication, then opens login alone in its task: the IM screens under it close.
		if (v.getId() == R.id.share_popup_container) {
			this.activity.currentUser = null;
			((MyApplication) (this.activity.getApplication())).setUser(null);
			this.activity.finish();
			Intent eventIntent = new Intent(this.activity, UserLoginActivity.class);
			eventIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			this.activity.startActivity(eventIntent);
		}
	}

}
