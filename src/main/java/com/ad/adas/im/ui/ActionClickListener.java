/*
 * Click handler for the fragment's action button. It runs the fragment's callback at click time
 * and does nothing while no callback is set.
 */
package com.ad.adas.im.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class ActionClickListener implements OnClickListener {

	final ContactsFragment fragment;

	ActionClickListener(ContactsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		if (fragment.callback != null) {
			fragment.callback.onAction();
		}
	}
}
