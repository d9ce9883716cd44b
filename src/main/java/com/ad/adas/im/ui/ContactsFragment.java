/*
 * Inflates the contacts layout, fills its horizontal icon list from IconGridAdapter, and wires two
 * click targets. The add-group area opens GroupMainActivity, and the action button runs whatever
 * GroupCallback the host has set. Because ActionClickListener reads the callback field at click
 * time, setCallback can be called before or after the view is created.
 */
package com.ad.adas.im.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ad.adas.R;
import com.ad.adas.ui.fragment.BaseCameraFragment;
import com.ad.adas.ui.widget.HorizontalListView;

public final class ContactsFragment extends BaseCameraFragment {
	private HorizontalListView horizontalList;
	GroupCallback callback;
	private View rootView;
	private LinearLayout addButtonLayout;
	private Button actionButton;

	public final void setCallback(GroupCallback callback) {
		this.callback = callback;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_contact, container, false);
		horizontalList = (HorizontalListView) rootView.findViewById(R.id.imglist);
		// The list is initialised before the adapter is handed to it.
		horizontalList.init();
		addButtonLayout = (LinearLayout) rootView.findViewById(R.id.add_group);
		addButtonLayout.setOnClickListener(new AddButtonClickListener(this));

		actionButton = (Button) rootView.findViewById(R.id.refresh_status);
		actionButton.setOnClickListener(new ActionClickListener(this));
		// An IllegalArgumentException from setting the adapter is only printed, so the view is
		// still returned, without a filled list.
		try {
			horizontalList.setListAdapter(new IconGridAdapter(this, getActivity()));
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return rootView;
	}
}
