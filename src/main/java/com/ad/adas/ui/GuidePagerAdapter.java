/*
 * Supplies the guide's prebuilt page views from UserGuideActivity.pages to the ViewPager. Each
 * page's key object is the View itself: it is added to the container when instantiated and removed
 * when destroyed. isViewFromObject is therefore a plain reference comparison. No pager state is
 * saved or restored.
 */
package com.ad.adas.ui;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class GuidePagerAdapter extends PagerAdapter {

	final UserGuideActivity activity;

	GuidePagerAdapter(UserGuideActivity guideActivity) {
		super();
		this.activity = guideActivity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) this.activity.pages.get(position));
	}

	@Override
	public final void finishUpdate(View container) {
	}

	@Override
	public final int getCount() {
		return this.activity.pages.size();
	}

	@SuppressWarnings("deprecation")
	@Override
	public final Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) this.activity.pages.get(position), 0);
		// Returning the same View as the key lets isViewFromObject match it by identity.
		return this.activity.pages.get(position);
	}

	@Override
	public final boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	@Override
	public final void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public final Parcelable saveState() {
		// Returning null means the adapter keeps no state across saves.
		return null;
	}

	@Override
	public final void startUpdate(View container) {
	}
}
