/*
 * Adapter for ContactsFragment's horizontal list that shows the same five group drawables as
 * GroupMainAdapter, one image per item. A new item view is inflated on each getView call, and
 * getItem and getItemId both return the position.
 */
package com.ad.adas.im.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ad.adas.R;

import java.util.ArrayList;

final class IconGridAdapter extends BaseAdapter {

	final ContactsFragment fragment;
	private Context context;
	private ArrayList iconIds = new ArrayList();
	private ArrayList entries = new ArrayList();

	/**
	 * The context is the fragment's host activity and is used only to get the layout inflater.
	 */
	public IconGridAdapter(ContactsFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
		iconIds.add(Integer.valueOf(R.drawable.group1));
		iconIds.add(Integer.valueOf(R.drawable.group2));
		iconIds.add(Integer.valueOf(R.drawable.group3));
		iconIds.add(Integer.valueOf(R.drawable.group4));
		iconIds.add(Integer.valueOf(R.drawable.group5));
	}

	@Override
	public final int getCount() {
		return iconIds.size();
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// The Integer cast unboxes the resource id. A position outside 0 to 4 makes get throw
		// IndexOutOfBoundsException.
		convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.item_icon_view, parent, false);
		((ImageView) convertView.findViewById(R.id.icon_image_view)).setImageResource((Integer) iconIds.get(position));
		return convertView;
	}

}
