/*
 * Serves the owner's prebuilt page views by index instead of inflating them. Page count and
 * content follow owner.pages as it stands at each call.
 */
package com.ad.adas.ui.widget;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class ConnectPagerAdapter extends PagerAdapter
{

	public final void destroyItem(View container, int position, Object object)
	{
		((ViewPager)container).removeView((View)owner.pages.get(position));
	}

	public final void finishUpdate(View view)
	{
	}

	public final int getCount()
	{
		return owner.pages.size();
	}

	/**
	 * Adds the stored page at child index 0 and returns that view itself as its key, so
	 * isViewFromObject can compare by identity.
	 */
	public final Object instantiateItem(View container, int position)
	{
		((ViewPager)container).addView((View)owner.pages.get(position), 0);
		return owner.pages.get(position);
	}

	public final boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}

	public final void restoreState(Parcelable state, ClassLoader loader)
	{
	}

	public final Parcelable saveState()
	{
		return null;
	}

	public final void startUpdate(View view)
	{
	}

	private ConnectPagerAdapter(WifiCameraConnectView wificameraconnectview)
	{
		owner = wificameraconnectview;
	}

	/**
	 * The byte argument is ignored and only reaches the private constructor.
	 */
	ConnectPagerAdapter(WifiCameraConnectView wificameraconnectview, byte byte0)
	{
		this(wificameraconnectview);
	}

	final WifiCameraConnectView owner;
}
