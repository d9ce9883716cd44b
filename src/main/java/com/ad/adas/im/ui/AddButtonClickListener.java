/*
 * Click handler for the fragment's add-group area. It opens GroupMainActivity, using the
 * fragment's host activity as the intent's context.
 */
package com.ad.adas.im.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class AddButtonClickListener implements OnClickListener {

	final ContactsFragment fragment;

	AddButtonClickListener(ContactsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(fragment.getActivity(), GroupMainActivity.class);
		fragment.startActivity(intent);
	}

}
