/*
 * Main instant-messaging screen: a header with the current user's avatar and nickname, a menu
 * list, and a content frame whose fragment is swapped on selection. onCreate creates the three
 * fragments once and shows recent chats. Menu items replace the frame with recent chats or the
 * friend list, or open the group screen. The back key and the menu button open login when no user
 * is set and the main screen otherwise. onStart redraws the header each time, downsampling the
 * avatar file before decoding it.
 */
package com.ad.adas.im.ui;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ad.adas.AppContext;
import com.ad.adas.MainActivity;
import com.ad.adas.R;
import com.ad.adas.im.ImClient;
import com.ad.adas.im.listener.ImListener;
import com.ad.adas.model.im.CurrentUser;
import com.ad.adas.ui.widget.CircleImageView;
import com.ad.util.DisplayUtil;

import java.io.File;

public class FriendsMainActivity extends ImBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private ImageView userButton;
	private CircleImageView avatarView;
	private TextView nicknameView;
	RecentChatsFragment recentFragment;
	ContactsLoader contactsFragment;
	FriendListFragment friendsFragment;
	private ImHelper imHelper;

	private ListView listView;
	private FriendsAdapter listAdapter;
	ImClient imClient = ImClient.getInstance();

	private ImListener imListener = new FriendsListener(this);

	private ItemCallback itemCallback = new FriendsCallback(this);

	/**
	 * Base-class hooks; the listener is built with this activity and is added and removed as a
	 * pair.
	 */
	@Override
	protected final void registerListener() {
		imClient.addListener(imListener);
	}

	@Override
	protected final void unregisterListener() {
		imClient.removeListener(imListener);
	}

	/**
	 * Reuses the same ContactsLoader instance created in onCreate each time it is shown.
	 */
	public final void showContactsFragment() {
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		ft.replace(R.id.flt_main_content, contactsFragment);
		ft.commit();
	}

	// 处理点击事件
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.civ_main_avatar) {
			Intent intent = new Intent(this, PersonalInfoActivityIphone.class);
			startActivity(intent);
		}
		if (v.getId() == R.id.btn_imenu_main) {
			Intent intent;
			if (((AppContext) getApplication()).getCurrentUser() == null) {
				intent = new Intent(this, UserLoginActivity.class);
			} else {
				intent = new Intent(this, MainActivity.class);
			}
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_im_friends_main);
		userButton = (ImageView) findViewById(R.id.btn_imenu_main);
		userButton.setOnClickListener(this);
		avatarView = (CircleImageView) findViewById(R.id.civ_main_avatar);
		avatarView.setOnClickListener(this);
		nicknameView = (TextView) findViewById(R.id.txv_imain_nickname);

		// 构造导航栏菜单
		listView = (ListView) findViewById(R.id.lsv_com_im);

		// 设置菜单可单击
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listAdapter = new FriendsAdapter(this, this);
		listView.setAdapter(listAdapter);

		// 菜单点击事件监听器
		listView.setOnItemClickListener(this);

		friendsFragment = new FriendListFragment();
		imHelper = ImHelper.getInstance(this);
		contactsFragment = new ContactsLoader(this);
		contactsFragment.setItemCallback(itemCallback);
		recentFragment = new RecentChatsFragment();

		
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		// The frame is empty at creation, so add is used here; later switches use replace so only
		// one fragment is shown.
		ft.add(R.id.flt_main_content, recentFragment);
		ft.commit();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Stores the highlighted row and invalidates the list so that every row redraws with the
		// new selection.
		listAdapter.setSelectedPosition(position);
		listAdapter.notifyDataSetInvalidated();

		switch (position) {
		// 聊天历史采用RecentChatsFragment 显示
		case 0: {
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			ft.replace(R.id.flt_main_content, recentFragment);
			ft.commit();
		}
			break;
		case 1: {
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			ft.replace(R.id.flt_main_content, friendsFragment);
			ft.commit();
		}
			break;

		// Opens a separate activity and leaves the content frame unchanged, though the highlight
		// still moves to this row.
		case 2:
			Intent intent = new Intent(this, GroupActivity.class);
			startActivity(intent);
			break;
		default:

			break;

		}

	}

	// 监听系统返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;

		// The key is consumed and this activity stays in the back stack; a new login or main
		// screen is started on top.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent;
			if (((AppContext) getApplication()).getCurrentUser() == null) {
				intent = new Intent(this, UserLoginActivity.class);
			} else {
				intent = new Intent(this, MainActivity.class);
			}
			startActivity(intent);
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}

	@Override
	protected void onStart() {
		super.onStart();
		CurrentUser rUser = ((AppContext) getApplication()).getCurrentUser();
		// Without a user logged in the header stays empty; back then leads to login.
		if (rUser == null) {
			return;
		}

		if (rUser.getAvatar() != null && rUser.getAvatar().getPath() != null) {
			File avatarFile = new File(rUser.getAvatar().getPath());
			if(avatarFile.exists())
			{
				// Target box for the header avatar, 80dp square converted to pixels.
				int height = DisplayUtil.dip2px(this, 80.0f);
				int width = DisplayUtil.dip2px(this, 80.0f);
				
				BitmapFactory.Options opts = new BitmapFactory.Options();
				// A bounds-only decode fills outWidth and outHeight without allocating pixels.
				opts.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(avatarFile.getPath(), opts);
				
				
				// With a square target, taking outHeight into realWidth and outWidth into
				// realHeight gives the same ratio either way.
				final int realWidth = opts.outHeight;
				final int realHeight = opts.outWidth;
				int sampleRatio = 1;

				// Example: with a 160 px target and a 1200x800 image, the ratios are round(7.5)=8
				// and round(5.0)=5; the smaller, 5, is used, so both sides stay at least about the
				// target size. Images within the box decode at full size.
				if (realWidth > width || realHeight > height) {

					// Calculate ratios of height and width to requested height
					// and width
					final int heightRatio = Math.round((float) realHeight
							/ (float) height);
					final int widthRatio = Math.round((float) realWidth
							/ (float) width);

					// Choose the smallest ratio as inSampleSize value
					sampleRatio = heightRatio < widthRatio ? heightRatio : widthRatio;
				}
				
				opts.inSampleSize = sampleRatio;
				opts.inJustDecodeBounds = false;
				Bitmap photoImage = BitmapFactory.decodeFile(avatarFile.getPath(), opts);
				avatarView.setImageBitmap(photoImage);
				avatarView.setBorderColor(Color.parseColor("#c0e2e5ea"));
				avatarView.applyBorder();
			}
		}
		// An empty nickname falls back to the phone number.
		if (rUser.getNickname().length() == 0) {
			nicknameView.setText(rUser.getPhone());
		} else {
			nicknameView.setText(rUser.getNickname());
		}
	}
}
