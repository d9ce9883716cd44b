/*
 * Routes every touch on the list to its gesture detector and returns the detector's result as
 * whether the event was consumed.
 */
package com.ad.adas.ui.widget;

import android.view.MotionEvent;
import android.view.View;

final class ListTouchListener
	implements View.OnTouchListener
{

	public final boolean onTouch(View view, MotionEvent event)
	{
		return list.gestureDetector.onTouchEvent(event);
	}

	ListTouchListener(HorizontalListView horizontallistview)
	{
		list = horizontallistview;
	}

	final HorizontalListView list;
}
