package com.ad.adas.im.ui;

import android.widget.ListView;

import com.ad.adas.MyApplication;
import com.ad.adas.R;
import com.ad.adas.data.FriendRepository;
import com.ad.adas.im.listener.ImListener;
import com.ad.adas.im.packet.ImUser;

/**
 * Shows the friend requests again when one arrives while the apply messages are open.
 */
final class ApplyMessageListener implements ImListener {
	final ApplyMessageActivity activity;

	ApplyMessageListener(ApplyMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFriendsChanged() {
		activity.runOnUiThread(() -> {
			ImUser user = ((MyApplication) activity.getApplication()).getImUser();
			ListView list = (ListView) activity.findViewById(R.id.applyMessageList);
			if (user != null && list != null) {
				((ApplyMessageAdapter) list.getAdapter()).setItems(FriendRepository.getInstance().getFriendRequests(user.getUserId()));
			}
		});
	}
}
