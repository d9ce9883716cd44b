package com.ad.adas.im.friends;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ad.adas.R;

/**
 * Looks up row views inside the given view. For the friend list this is the SlideView that wraps
 * the inflated layout.
 */
public final class FriendViewHolder {

	public TextView nameText;
	public TextView statusText;
	public ImageView statusIcon;
	public ImageView avatar;
	public ViewGroup deleteArea;

	final FriendsListFragment2 fragment;

	public FriendViewHolder(FriendsListFragment2 fragment, View view) {
		this.fragment = fragment;
		avatar = ((ImageView) view.findViewById(2131362227));
		nameText = (TextView) view.findViewById(2131362228);
		statusIcon = (ImageView) view.findViewById(2131362230);
		statusText = (TextView) view.findViewById(2131362231);
		deleteArea = (ViewGroup) view.findViewById(R.id.delete);
	}
}
