/*
 * Feeds the four-entry tab menu. Titles and icon ids are parallel lists filled in the constructor,
 * so entry i uses the i-th item of each. The row at selectedIndex shows its marker and the
 * selected background, and every other row hides the marker and clears its background. A
 * MenuViewHolder stored as the row tag caches the four subviews.
 */
package com.ad.adas.im.friends;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ad.adas.R;

import java.util.ArrayList;

final class MenuAdapter extends BaseAdapter {

	final FriendsMainActivity activity;

	/**
	 * Starts at 0, so the first entry is highlighted until it is changed. A change shows only when
	 * rows are next bound, because the setter does not notify the list.
	 */
	private int selectedIndex = 0;
	private ArrayList iconIds = new ArrayList();
	private ArrayList titles = new ArrayList();
	private Context context;

	public MenuAdapter(FriendsMainActivity activity,
			Context context) {
		this.activity = activity;
		this.context = context;

		titles.add("信息");
		titles.add("好友");
		titles.add("群组");
		titles.add("轨迹");
		iconIds.add(R.drawable.tab_message);
		iconIds.add(R.drawable.tab_friends);
		iconIds.add(R.drawable.tab_group);
		iconIds.add(R.drawable.tab_track);
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public int getCount() {
		return titles.size();
	}

	public Object getItem(int position) {
		// Returns the position itself, because entries have no model object.
		return Integer.valueOf(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		MenuViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) this.context
					.getSystemService("layout_inflater");
			View itemView = inflater.inflate(
					R.layout.friends_main_tab_item, parent, false);
			holder = new MenuViewHolder(activity);
			RelativeLayout container = (RelativeLayout) itemView
					.findViewById(R.id.friendsTabMainRL);
			holder.container = container;
			ImageView icon = (ImageView) itemView
					.findViewById(R.id.icon);
			holder.icon = icon;
			TextView label = (TextView) itemView
					.findViewById(R.id.friendsTabContentTV);
			holder.label = label;
			ImageView selectedMarker = (ImageView) itemView
					.findViewById(R.id.friendsTabIndicatorIV);
			holder.selectedMarker = selectedMarker;
			itemView.setTag(holder);
			convertView = itemView;
		}
		else {
			holder = (MenuViewHolder) convertView.getTag();
		}
		ImageView iconView = holder.icon;
		// Icon ids are stored boxed in a raw list, so each one is cast and unboxed before use.
		int iconId = ((Integer) ((Integer) this.iconIds.get(position))).intValue();
		iconView.setImageResource(iconId);

		holder.label.setText((CharSequence) this.titles
				.get(position));
		if (this.selectedIndex == position) {
			// 0 and 8 are the values of the View.VISIBLE and View.GONE constants.
			holder.selectedMarker.setVisibility(0);
			holder.container
					.setBackgroundResource(R.drawable.menu_item_selected);
		} else {
			holder.selectedMarker.setVisibility(8);
			// Clearing the background matters for recycled rows that were selected before.
			holder.container.setBackground(null);
		}
		return convertView;
	}
}
