/*
 * Requests a layout pass on the HorizontalListView each time the runnable is executed.
 */
package com.ad.adas.ui.widget;

final class ListLayoutRunnable
	implements Runnable
{

	public final void run()
	{
		list.requestLayout();
	}

	ListLayoutRunnable(HorizontalListView horizontallistview)
	{
		list = horizontallistview;
	}

	final HorizontalListView list;
}
