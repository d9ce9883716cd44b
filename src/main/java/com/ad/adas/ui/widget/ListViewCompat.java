/*
 * Picks the touched row on ACTION_DOWN and feeds it every later event of that gesture, while the
 * list still scrolls and clicks as usual.
 */
package com.ad.adas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView that hands each touch on to the SlideView row it began on, so rows slide open sideways.
 */
public class ListViewCompat extends ListView
{
	private SlideView touchedRow;

	public ListViewCompat(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			int position = pointToPosition((int) event.getX(), (int) event.getY());
			// Positions are adapter indices, so the first visible position is subtracted to get a
			// child index: position 12 with 10 as the first visible position is child 2.
			View row = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
			touchedRow = row instanceof SlideView ? (SlideView) row : null;
		}
		// The row sees each event before the ListView, and onTouchEvent returns the ListView's own
		// result.
		if (touchedRow != null)
			touchedRow.handleTouch(event);
		return super.onTouchEvent(event);
	}
}
