/*
 * Fragment that only inflates the group list layout and returns it; GroupMainActivity places it in
 * its list panel. The cast requires that layout's root view to be a RelativeLayout.
 */
package com.ad.adas.im.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ad.adas.R;

public final class GroupListFragment extends Fragment {
	private View rootView;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_group_list, container, false);
		return rootView;
	}
}
