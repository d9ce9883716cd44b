/*
 * Keeps the indicator's highlighted dot in step with the pager by forwarding each newly selected
 * page index. Scroll progress and scroll-state changes are ignored.
 */
package com.ad.adas.ui.widget;

import android.support.v4.view.ViewPager;

final class PageChangeListener
	implements ViewPager.OnPageChangeListener
{

	public final void onPageScrollStateChanged(int state)
	{
	}

	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	public final void onPageSelected(int position)
	{
		owner.indicator.setCurrentPage(position);
	}

	PageChangeListener(WifiCameraConnectView wificameraconnectview)
	{
		owner = wificameraconnectview;
	}

	final WifiCameraConnectView owner;
}
