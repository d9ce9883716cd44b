/*
 * Opens the dropdown on touch when the search box is empty, so saved history shows before typing.
 * It returns false, so the normal touch handling for focus and the cursor still runs.
 */
package com.ad.adas.navigator;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

final class SearchTouchListener
  implements View.OnTouchListener
{
	final BNaviMapActivity activity;

	SearchTouchListener(BNaviMapActivity paramBNaviMapActivity)
	{
		this.activity = paramBNaviMapActivity;
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		if (TextUtils.isEmpty(this.activity.searchInput.getText().toString()))
		{
			this.activity.searchInput.showDropDown();
		}
		return false;
	}
}
