/*
 * Lists friend requests for ApplyMessageActivity in Android's two-line row, with the FriendItem's
 * name on top and its signature below. The list given to the constructor is the adapter's backing
 * store. setItems changes that list in place, and RefreshRequestsRunnable calls setItems.
 */
package com.ad.adas.im.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ad.adas.im.friends.FriendItem;

import java.util.List;

/**
 * The friend requests received: one row a request, the user's nickname over the account name.
 */
final class ApplyMessageAdapter extends BaseAdapter {
	final ApplyMessageActivity activity;
	private final Context context;
	private final List<FriendItem> items;

	ApplyMessageAdapter(ApplyMessageActivity activity, Context context, List<FriendItem> items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
	}

	/** Shows these requests instead of those shown. */
	final void setItems(List<FriendItem> requests) {
		// The list is cleared and then filled by copying, so the caller's list is not kept.
		// notifyDataSetChanged makes the ListView redraw with the new count.
		items.clear();
		items.addAll(requests);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are the FriendItem ids, not list positions.
		return items.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Colours are set only when a row is inflated, because a recycled convertView keeps
			// them.
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
			// The IM screens' row colours, readable on the screen's dark background.
			((TextView) convertView.findViewById(android.R.id.text1)).setTextColor(0xFFFFFFFF);
			((TextView) convertView.findViewById(android.R.id.text2)).setTextColor(0xFFB0BEC5);
		}
		FriendItem item = items.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getName());
		((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getSignature());
		return convertView;
	}
}
