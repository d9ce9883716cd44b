/*
 * Fragment that inflates the personal-info layout and, on a tap at list position 0, opens the
 * avatar MenuPopupWindow wired to FriendsListClickListener. One instance is held in a static field
 * and replaced whenever getInstance receives a different context. Each construction takes the host
 * activity's ImDao and calls insertUserInfo once with a hardcoded FriendDetail. onCreate then
 * reads a record back into profile with getUserInfo.
 */
package com.ad.adas.im.friends;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ad.adas.R;
import com.ad.adas.im.db.ImDao;
import com.ad.adas.ui.widget.MenuPopupWindow;

/**
 * One shared instance for the screen shown, created through getInstance because the constructor
 * is private.
 */
public final class FriendsListFragment extends Fragment implements OnClickListener, OnItemClickListener {
	public static int TYPE_MALE = 1;
	public static int TYPE_FEMALE = 0;
	private static final String[] LABELS = {"头像", "呢称", "", "手机", "邮箱", "", "qq", "公司名称"};

	private FriendDetail profile;
	private ImDao database;
	private MenuPopupWindow popupWindow;
	private Context context;
	private static FriendsListFragment instance;

	private FriendsListFragment(Context context) {
		this.context = context;
		// The cast throws ClassCastException unless the context is a FriendsMainActivity. Its
		// database must already exist, as FriendsMainActivity.onCreate ensures by creating it
		// before calling getInstance.
		this.database = ((FriendsMainActivity) this.context).getDatabase();
		FriendDetail event = new FriendDetail();
		event.setName("波多野结衣");
		event.setNickName("波波");
		event.setStatus(TYPE_MALE);
		event.setEmail("111111111");
		event.setAddress("0201314");
		event.setGroup("user@mail.example");
		event.setRemark("波波大v");
		event.setNote("一本道 ipondo");
		database.insertUserInfo(event);
	}

	/**
	 * Lazily creates the instance, and again for another context (the screen made anew, as after a
	 * rotation). Later calls with the same context return it unchanged.
	 */
	public static FriendsListFragment getInstance(Context context) {
		// Contexts are compared by reference, so any other context object causes a rebuild.
		if (instance == null || instance.context != context) {
			instance = new FriendsListFragment(context);
		}
		return instance;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.profile = this.database.getUserInfo();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.personal_info_iphone, container, false);
	}

	@Override
	public final void onClick(View v) {
	}

	/**
	 * Built at field initialization with this fragment, so camera and gallery requests from the
	 * popup are started by this fragment.
	 */
	private View.OnClickListener avatarClickListener = new FriendsListClickListener(this);

	@Override
	public final void onItemClick(AdapterView parent, View v, int pos, long id) {
		// Only position 0 acts; other positions do nothing.
		switch (pos) {
			case 0:
				this.popupWindow = new MenuPopupWindow(context, this.avatarClickListener);
				// The context must be an Activity whose current layout contains
				// friends_activity_main, which anchors the popup at the bottom centre.
				this.popupWindow.showAtLocation((View) ((Activity) context).findViewById(R.id.friends_activity_main),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				break;
		}
	}
}
