package com.ad.adas.im.friends;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ad.adas.R;

/**
 * Caches a row's subviews, looked up once from the SlideView passed in, so FriendListAdapter can
 * refill a recycled row without repeated findViewById calls. Any id that is not found leaves its
 * field null.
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
		avatar = ((ImageView) view.findViewById(R.id.friend_photo));
		nameText = (TextView) view.findViewById(R.id.friend_name);
		statusIcon = (ImageView) view.findViewById(R.id.friend_status);
		statusText = (TextView) view.findViewById(R.id.friend_status_txt);
		deleteArea = (ViewGroup) view.findViewById(R.id.delete);
	}
}
