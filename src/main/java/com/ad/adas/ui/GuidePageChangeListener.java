/*
 * Page-change listener for the guide's ViewPager. It shows the finish button only on the last page
 * and keeps the page indicator in step with the current position. It also counts idle scroll
 * states on the last page to detect a swipe past the end. overScrollCount lives on
 * UserGuideActivity and is reset by any settling state.
 */
package com.ad.adas.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ad.common.DialogFactory;
import com.ad.adas.MainActivity;
import com.ad.adas.R;

final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

	final UserGuideActivity activity;

	GuidePageChangeListener(UserGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		switch (state) {
		case ViewPager.SCROLL_STATE_IDLE:
			if (activity.viewPager.getCurrentItem() == activity.pages.size() - 1) {
				// Each idle state on the last page adds one, and a settle resets the count to 0.
				// Arriving at the last page therefore gives 1, and one more idle there with no
				// settle in between brings it to 2.
				activity.overScrollCount++;
			}
			break;
		case ViewPager.SCROLL_STATE_SETTLING:
			activity.overScrollCount = 0;
			break;

		}
		// swiping past the last page closes the guide
		if (activity.overScrollCount > 1 && state == ViewPager.SCROLL_STATE_IDLE) {
			// firstInfo comes from the isFirstInfo intent extra; only when it is 0 is MainActivity
			// started before the guide closes, otherwise the guide just finishes.
			if (activity.firstInfo == 0) {
				Intent intent = new Intent();
				intent.setClass(activity, MainActivity.class);
				intent.addFlags(101);
				activity.startActivity(intent);
				activity.getString(R.string.please_wait);
				activity.progressDialog = DialogFactory.createDialog(activity);
				activity.progressDialog.show();
				activity.finish();
			}
			activity.finish();
		}
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		// The finish button is visible only at index pages.size() - 1; with the four guide pages
		// that is position 3.
		if (position == activity.pages.size() - 1)
			activity.nextButton.setVisibility(View.VISIBLE);
		else
			activity.nextButton.setVisibility(View.INVISIBLE);
		activity.pageIndicator.setCurrentPage(position);
	}
}
