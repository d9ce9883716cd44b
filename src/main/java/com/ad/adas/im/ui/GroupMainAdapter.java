/*
 * Adapter behind GroupMainActivity's list that shows one row per drawable in iconIds, five in all.
 * Rows are recycled with the ViewHolder pattern. A row is inflated only when convertView is null,
 * its four child views are found once and stored as its tag, and later calls reuse them.
 */
package com.ad.adas.im.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ad.adas.R;

import java.util.ArrayList;

public final class GroupMainAdapter extends BaseAdapter {

	final GroupMainActivity activity;
	private LayoutInflater inflater;
	private ArrayList iconIds = new ArrayList();

	public GroupMainAdapter(GroupMainActivity activity, Context context) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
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
		// Every position gives a null item and an id of 0, so callers cannot tell rows apart by
		// item or id.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0L;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder(activity);
			// With a null parent, the layout params declared on the row's root in XML are not
			// applied.
			convertView = inflater.inflate(R.layout.grop_list_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.group_icon);
			holder.title = (TextView) convertView.findViewById(R.id.group_title);
			holder.subtitle = (TextView) convertView.findViewById(R.id.group_member);
			holder.detail = (TextView) convertView.findViewById(R.id.group_state);
			// Storing the holder in the tag lets the else branch skip every findViewById call.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Each row shows its own icon; the text views are left as inflated.
		holder.icon.setImageResource(((Integer) iconIds.get(position)).intValue());
		return convertView;
	}
}
