package com.ad.adas.im.friends;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Per-row cache of MenuAdapter's subviews, filled right after inflation and kept as the row's tag.
 */
final class MenuViewHolder {

	final FriendsMainActivity activity;

	ImageView icon;
	TextView label;
	ImageView selectedMarker;
	RelativeLayout container;

	MenuViewHolder(FriendsMainActivity activity) {
		this.activity = activity;
	}
}
