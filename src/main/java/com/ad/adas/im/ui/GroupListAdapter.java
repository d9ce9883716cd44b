/*
 * Adapter for GroupActivity's created-groups list. It shows one text row per entry in names, which
 * the constructor fills with ten copies of one fixed label.
 */
package com.ad.adas.im.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ad.adas.R;

import java.util.ArrayList;

final class GroupListAdapter extends BaseAdapter {

	final GroupActivity activity;
	private Context context;
	private ArrayList items = new ArrayList();
	private ArrayList names = new ArrayList();
	private ArrayList extras = new ArrayList();

	public GroupListAdapter(GroupActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		names.add("一起去草原");
		names.add("一起去草原");
		names.add("一起去草原");
		names.add("一起去草原");
		names.add("一起去草原");
		names.add("一起去草原");
		names.add("一起去草原");
		names.add("一起去草原");
		names.add("一起去草原");
		names.add("一起去草原");
	}

	@Override
	public final int getCount() {
		// The count comes from names alone, so the list shows ten rows.
		return names.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, not the label, so callers get 0 to 9.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused. Passing parent with
		// false gives the row its layout params without attaching it.
		convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.item_icon, parent, false);
		((TextView) convertView.findViewById(R.id.icon_title)).setText((String) names.get(position));
		return convertView;
	}
}
