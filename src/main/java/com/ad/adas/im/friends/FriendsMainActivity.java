/*
 * Main friends screen: a header with avatar and name, a menu ListView that swaps fragments inside
 * R.id.container, and friend-event listening. onCreate builds the views, creates the ImDao before
 * FriendsListFragment.getInstance reads it, prepares the fragments and adds the home fragment.
 * Menu taps replace the container fragment or start GroupActivity. attachListeners and
 * detachListeners add and remove the same friendListener on the friend manager. onStart fills the
 * header from the logged-in ImUser, decoding the avatar file scaled toward 80 pixels. The back key
 * and the return icon open login when no user is set, and MainActivity otherwise.
 */
package com.ad.adas.im.friends;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ad.adas.MainActivity;
import com.ad.adas.MyApplication;
import com.ad.adas.R;
import com.ad.adas.im.db.ImDao;
import com.ad.adas.im.listener.FriendListenerAdapter;
import com.ad.adas.im.packet.ImUser;
import com.ad.adas.im.ui.GroupActivity;
import com.ad.adas.im.ui.ImBaseActivity;
import com.ad.adas.im.ui.UserLoginActivity;
import com.ad.adas.ui.widget.CircleImageView;

import java.io.File;

/**
 * 客户端 - 聊天主面板.
 */
public class FriendsMainActivity extends ImBaseActivity implements OnClickListener, OnItemClickListener {

	/**
	 * Created in onCreate, so getDatabase returns null before then; FriendsListFragment's
	 * constructor reads it through getDatabase.
	 */
	private ImDao database;

	private ListView menuList;
	private MenuAdapter menuAdapter;
	private CircleImageView avatarView;
	private ImageView returnButton;
	private FriendsPageFragment homeFragment;
	FriendSearchFragment searchFragment;
	private FriendsListFragment listFragment;
	private FriendsListFragment2 contactsFragment;
	private TextView nameText;

	public final ImDao getDatabase() {
		return this.database;
	}

	/**
	 * Only valid after onCreate has created searchFragment.
	 */
	public final void showSearchFragment() {
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.container, this.searchFragment);
		transaction.commit();
	}

	/**
	 * Both are built at field initialization with this activity; onCreate hands listener to
	 * searchFragment.
	 */
	private OnFriendActionListener listener = new FriendActionDispatcher(this);
	private FriendListenerAdapter friendListener = new FriendsEventHandler(this);

	/**
	 * The same friendListener instance must be passed to detachListeners so the helper can find
	 * and drop it.
	 */
	@Override
	protected final void attachListeners() {
		// When no friend manager is available, nothing is registered and events are not received.
		if (getFriendManager() != null) {
			getFriendManager().addFriendListener(this.friendListener);
		}
	}

	@Override
	protected final void detachListeners() {
		if (getFriendManager() != null) {
			getFriendManager().removeFriendListener(this.friendListener);
		}
	}

	@Override
	public void onClick(View v) {
		// Two separate ifs rather than else-if; a view can only match one of the ids.
		if (v.getId() == R.id.friends_usr_icon_img) {
			Intent intent = new Intent(FriendsMainActivity.this, PersonalInfoActivityIphone.class);
			startActivity(intent);
		}
		if (v.getId() == R.id.friends_main_return_iv) {
			// Without a logged-in ImUser the return icon opens login instead of MainActivity;
			// onKeyDown applies the same rule to back.
			if (((MyApplication) getApplication()).getImUser() == null) {
				Intent intent = new Intent(FriendsMainActivity.this, UserLoginActivity.class);
				startActivity(intent);
			} else {
				Intent intent = new Intent(FriendsMainActivity.this, MainActivity.class);
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friends_main);

		// init header
		this.returnButton = (ImageView) findViewById(R.id.friends_main_return_iv);
		this.returnButton.setOnClickListener(FriendsMainActivity.this);

		this.avatarView = (CircleImageView) findViewById(R.id.friends_usr_icon_img);
		this.avatarView.setOnClickListener(FriendsMainActivity.this);
		this.nameText = (TextView) findViewById(R.id.friends_usr_nick_tv);

		// init body
		this.menuList = (ListView) findViewById(R.id.friends_tab_list_view);
		this.menuAdapter = new MenuAdapter(FriendsMainActivity.this, FriendsMainActivity.this);
		this.menuList.setAdapter(this.menuAdapter);
		// Must come before FriendsListFragment.getInstance below, whose constructor reads this
		// database through getDatabase.
		this.database = new ImDao(FriendsMainActivity.this);
		this.menuList.setOnItemClickListener(FriendsMainActivity.this);

		// init fragment
		this.contactsFragment = new FriendsListFragment2(FriendsMainActivity.this);
		// Returns the shared static instance, made anew when the context is another screen.
		this.listFragment = FriendsListFragment.getInstance(FriendsMainActivity.this);
		this.searchFragment = new FriendSearchFragment(FriendsMainActivity.this);
		this.searchFragment.setListener(this.listener);
		this.homeFragment = new FriendsPageFragment();
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Only the home fragment is added; the others are later swapped in with replace on the
		// same container.
		transaction.add(R.id.container, this.homeFragment);
		transaction.commit();
		MyApplication.getInstance();
		MyApplication.addActivity(FriendsMainActivity.this);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long id) {
		// The selection is stored before the switch, so every position, including 2, updates the
		// highlighted row; notifyDataSetInvalidated makes the list redraw with it.
		this.menuAdapter.setSelectedIndex(pos);
		this.menuAdapter.notifyDataSetInvalidated();

		switch (pos) {
			case 0:
				FragmentManager fragmentManager1 = getFragmentManager();
				FragmentTransaction transaction1 = fragmentManager1.beginTransaction();
				transaction1.replace(R.id.container, this.homeFragment);
				transaction1.commit();
				break;
			case 1:
				FragmentManager fragmentManager2 = getFragmentManager();
				FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
				transaction2.replace(R.id.container, this.contactsFragment);
				transaction2.commit();
				break;
			// Position 2 starts another activity, and the container keeps whichever fragment it
			// held.
			case 2:
				Intent intent = new Intent(FriendsMainActivity.this, GroupActivity.class);
				startActivity(intent);
				break;
		}
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (((MyApplication) getApplication()).getImUser() == null) {
				Intent intent = new Intent(FriendsMainActivity.this, UserLoginActivity.class);
				startActivity(intent);
			} else {
				Intent intent = new Intent(FriendsMainActivity.this, MainActivity.class);
				startActivity(intent);
			}

			// Returning true consumes back, so the default finish of this activity does not
			// happen.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ImUser user = ((MyApplication) this.getApplication()).getImUser();
		// Without a user logged in the header stays empty; back then leads to login.
		if (user == null) {
			return;
		}
		if (user.getAvatar() != null) {
			if (user.getAvatar().getAvatarPath() != null) {
				File avatarFile = new File(user.getAvatar().getAvatarPath());
				if (avatarFile.exists()) {
					BitmapFactory.Options opts = new BitmapFactory.Options();
					// The first decode only fills outWidth and outHeight, without loading pixels.
					opts.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(avatarFile.getPath(), opts);

					// 计算缩放比
					int mHeight = opts.outHeight;
					int mWidth = opts.outWidth;
					int input = 80, reqHeight = input, reqWidth = input;
					int inSampleSize = 1;
					// inSampleSize is the smaller of the rounded ratios. For example, a 400 by 300
					// image gives width round(5.0)=5 and height round(3.75)=4, so it is decoded at
					// 1/4, about 100 by 75. A 100 by 90 image gives round(1.25)=1 and
					// round(1.125)=1, so it stays at full size.
					if (mHeight > reqHeight || mWidth > reqWidth) {
						float heightRatio = Math.round((float) mHeight / (float) reqHeight);
						float widthRatio = Math.round((float) mWidth / (float) reqWidth);
						inSampleSize = heightRatio < widthRatio ? (int) heightRatio : (int) widthRatio;
					}

					opts.inSampleSize = inSampleSize;
					opts.inJustDecodeBounds = false;
					Bitmap m = BitmapFactory.decodeFile(avatarFile.getPath(), opts);
					this.avatarView.setImageBitmap(m);
				}
			}
		}
		// getQq() must not return null here. An empty qq shows the nickname, and any other value
		// shows the qq itself.
		if (user.getQq().length() == 0) {
			this.nameText.setText(user.getNickName());
		} else {
			this.nameText.setText(user.getQq());
		}

	}
}
