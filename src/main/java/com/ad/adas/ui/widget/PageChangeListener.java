package com.ad.adas.ui.widget;

import android.support.v4.view.ViewPager;

final class PageChangeListener
	implements ViewPager.OnPageChangeListener
{

	public final void onPageScrollStateChanged(int i)
	{
	}

	public final void onPageScrolled(int i, float f, int j)
	{
	}

	/**
	 * Only selection matters: it keeps the indicator dot on the shown page.
	 */
	public final void onPageSelected(int i)
	{
		owner.indicator.setCurrentPage(i);
	}

	PageChangeListener(WifiCameraConnectView wificameraconnectview)
	{
		owner = wificameraconnectview;
	}

	final WifiCameraConnectView owner;
}
