/*
 * Shows one friend's profile, chosen by the "friendId" intent extra, and lets the user delete that
 * friend. onCreate starts an ActivationTask with this activity as its callback. doInBackground
 * stores the user id, friend id and loaded FriendInfo in fields, and onPostExecute fills the views
 * from those fields. The delete handler also reads userId and friendId from those fields.
 */
package com.ad.adas.im.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ad.adas.MyApplication;
import com.ad.adas.R;
import com.ad.adas.data.FriendRepository;
import com.ad.adas.im.ImClient;
import com.ad.adas.im.ImException;
import com.ad.adas.im.packet.FriendInfo;
import com.ad.adas.im.packet.ImUser;
import com.ad.adas.task.ActivationTask;
import com.ad.adas.task.callback.AsyncCallback;
import com.ad.adas.ui.widget.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class FriendDetailActivity extends ImBaseActivity implements
		View.OnClickListener, AsyncCallback {
	private TextView nameView;
	private TextView signatureView;
	private TextView phoneView;
	private TextView ageView;
	private CircleImageView avatarView;
	private Button deleteButton;
	private ImageView backButton;
	private DisplayImageOptions displayOptions;
	
	/**
	 * Written by doInBackground; read by onPostExecute and, together with userId and friendId, by
	 * the delete branch of onClick.
	 */
	private FriendInfo friend;
	private int userId;
	private int friendId;

	ImClient imClient = ImClient.getInstance();

	@Override
	protected final void attachListeners() {

	}

	@Override
	protected final void detachListeners() {

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.imv_person_info_return) {
			finish();
		}
		if (id == R.id.btn_im_delete) {
			if (imClient != null) {
				// The server delete is attempted first; the finally block removes the local
				// repository entry and the cached friend, and closes the screen even when
				// deleteFriend throws ImException.
				try {
					imClient.deleteFriend(friendId);
				} catch (ImException e) {
					e.printStackTrace();

				} finally {
					FriendRepository.getInstance().removeFriend(userId, 0, friendId);
					// Boxing the id makes it an object key for remove, not a list position.
					imClient.getFriends().remove(Integer.valueOf(friendId));
					finish();
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_im_friend_detail);
		// Avatars are cached in memory and on disk and follow EXIF orientation; a failed load
		// shows default_avator; RGB_565 keeps two bytes per pixel.
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.showImageOnFail(R.drawable.default_avator)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		nameView = (TextView) findViewById(R.id.txv_person_info_nickname_value);
		signatureView = (TextView) findViewById(R.id.txv_person_info_phone_value);
		phoneView = (TextView) findViewById(R.id.txv_person_info_email_value);
		ageView = (TextView) findViewById(R.id.txv_person_info_gender_value);
		avatarView = (CircleImageView) findViewById(R.id.civ_person_info_avatar_value);
		backButton = (ImageView) findViewById(R.id.imv_person_info_return);
		backButton.setOnClickListener(this);
		deleteButton = (Button) findViewById(R.id.btn_im_delete);
		deleteButton.setOnClickListener(this);
		
		// The friend is loaded off the UI thread, and the views are filled only in onPostExecute.
		new ActivationTask(this, this, getString(R.string.handling)).execute();		
	}

	@Override
	public final Object doInBackground(Object params) {
		ImUser rUser = null;
		rUser = ((MyApplication) getApplication()).getImUser();
		// With no user, friend stays null and the screen stays empty.
		if(rUser != null)
		{
			userId = rUser.getUserId();
			// A missing extra gives -1, so only non-negative ids are looked up.
			friendId = getIntent().getIntExtra("friendId", -1);
			if(friendId >= 0){
				friend = FriendRepository.getInstance().getFriend(userId, friendId);
			}
		}
		
		return friend;
	}

	@Override
	public final void onPostExecute(Object data, Object parm1) {
		// The result is read from the friend field set in doInBackground, not from data, so a
		// null friend leaves the screen blank.
		if (friend != null) {
			FriendInfo f = friend;
			// Each value goes to the view whose layout id it matches (phone to phone_value, email
			// to email_value); the numeric id is shown in the gender_value view.
			nameView.setText(friend.getNickname());
			signatureView.setText(friend.getPhone());
			phoneView.setText(friend.getEmail());
			ageView.setText(String.valueOf(friend.getId()));
			if (friend.getAvatar() != null) {
				if (friend.getAvatar().getAvatarPath() != null) {
					String path = friend.getAvatar().getAvatarPath();
					// The avatar path is a local file, so it is wrapped in the file scheme that
					// ImageLoader expects.
					ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(path), avatarView, displayOptions);
				}
			}
		}		
	}
}
