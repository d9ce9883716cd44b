/*
 * Holds one GroupMainAdapter row's four child views; it is stored as the row's tag so recycled
 * rows skip the lookups.
 */
package com.ad.adas.im.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {

	final GroupMainActivity activity;
	public ImageView icon;
	public TextView detail;
	public TextView subtitle;
	public TextView title;

	public ViewHolder(GroupMainActivity activity) {
		this.activity = activity;
	}
}
