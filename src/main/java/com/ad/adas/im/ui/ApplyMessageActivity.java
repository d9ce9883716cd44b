/*
 * Lists the logged-in user's pending friend requests, with a back button that closes the screen.
 * onCreate gives the adapter messageList. Each onStart refills that list in place from
 * FriendRepository and then notifies the adapter, so the rows are reloaded every time the screen
 * returns to the foreground.
 */
package com.ad.adas.im.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.ad.adas.MyApplication;
import com.ad.adas.R;
import com.ad.adas.data.FriendRepository;
import com.ad.adas.im.ImClient;
import com.ad.adas.im.listener.ImListener;
import com.ad.adas.im.friends.FriendItem;
import com.ad.adas.im.packet.ImUser;

import java.util.ArrayList;
import java.util.List;

public class ApplyMessageActivity extends ImBaseActivity implements View.OnClickListener {
	private ListView listView;
	private ApplyMessageAdapter messageAdapter;

	/**
	 * Passed to the adapter in onCreate and never reassigned; onStart changes only its contents
	 * and then calls notifyDataSetChanged.
	 */
	private List<FriendItem> messageList = new ArrayList<FriendItem>();

	ImClient imClient = ImClient.getInstance();

	private ImageView backButton;

	/**
	 * Built with this activity, then added to and removed from ImClient by the attach and detach
	 * hooks.
	 */
	ImListener messageListener = new ApplyMessageListener(this);

	@Override
	protected final void attachListeners() {
		// attachListeners and detachListeners are base-class hooks; the null check skips both
		// when no ImClient instance is available.
		if (imClient != null) {
			imClient.addListener(messageListener);
		}
	}

	@Override
	protected final void detachListeners() {
		if (imClient != null) {
			imClient.removeListener(messageListener);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imv_apply_message_return:

			finish();

			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_im_apply_message);
		listView = (ListView) findViewById(R.id.applyMessageList);
		messageAdapter = new ApplyMessageAdapter(this, this, messageList);
		listView.setAdapter(messageAdapter);

		backButton = (ImageView) findViewById(R.id.imv_apply_message_return);
		backButton.setOnClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();

		ImUser rUser = null;
		rUser = ((MyApplication) getApplication()).getImUser();
		
		// With no user, the list keeps whatever it held before.
		if (rUser != null) {
			int userId = rUser.getUserId();
			List<FriendItem> apply = FriendRepository.getInstance().getFriendRequests(userId);
			// Clearing first stops repeated onStart calls from stacking duplicate requests.
			messageList.clear();
			messageList.addAll(apply);
			messageAdapter.notifyDataSetChanged();
		}
	}
}
