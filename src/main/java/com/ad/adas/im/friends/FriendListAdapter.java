package com.ad.adas.im.friends;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ad.adas.R;
import com.ad.adas.ui.widget.SlideView;

import java.util.List;

/**
 * Supplies rows for the friends list from a raw List of FriendItem. Each row is a SlideView that
 * wraps the inflated friend_item layout, with a FriendViewHolder kept as its tag so recycled rows
 * skip view lookups. On bind, the row is closed and filled in, and its delete area gets a
 * DeleteClickListener for that position.
 */
final class FriendListAdapter extends BaseAdapter {
	private List items = null;
	private Context context = null;
	final FriendsListFragment2 fragment;

	public FriendListAdapter(FriendsListFragment2 fragment, List items,
			Context context) {
		this.fragment = fragment;
		this.items = items;
		this.context = context;
	}

	public void setItems(List items) {
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when rows above it are deleted.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		SlideView slideView = (SlideView) convertView;
		FriendViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.friend_item,
					null);
			slideView = new SlideView(fragment.context);
			slideView.addItem(convertView);
			holder = new FriendViewHolder(
					fragment, slideView);
			slideView.setSlideListener(fragment);
			slideView.setTag(holder);
		} else {
			holder = (FriendViewHolder) slideView.getTag();
		}
		FriendItem friendItem = (FriendItem) items.get(position);
		friendItem.view = slideView;
		// Closing on bind keeps a recycled row from showing another item's open slide state.
		friendItem.view.close();
		holder.nameText.setText(friendItem.getName());
		holder.statusText.setText("在线");
		holder.statusIcon.setImageResource(R.drawable.status_online);
		holder.deleteArea.setOnClickListener(new DeleteClickListener(
				this, position));
		return slideView;
	}
}
