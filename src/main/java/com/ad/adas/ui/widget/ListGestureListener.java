/*
 * Turns gestures from the list's GestureDetector into HorizontalListView actions. Drags move the
 * scroll target and flings and downs are delegated to the list. Taps and long presses are mapped
 * from touch coordinates to adapter positions. Item callbacks are skipped while clickBlocked is
 * set.
 */
package com.ad.adas.ui.widget;

import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

final class ListGestureListener extends GestureDetector.SimpleOnGestureListener
{

	public final boolean onDown(MotionEvent event)
	{
		return list.handleDown(event);
	}

	public final boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY)
	{
		return list.handleFling(velocityX);
	}

	public final void onLongPress(MotionEvent event)
	{
		list.clearPressedState();
		int childIndex = list.getChildIndex((int)event.getX(), (int)event.getY());
		if (childIndex >= 0 && !list.clickBlocked)
		{
			View view = list.getChildAt(childIndex);
			AdapterView.OnItemLongClickListener listener = list
					.getOnItemLongClickListener();
			if (listener != null)
			{
				// The adapter position is the first visible item's index plus the child index. For
				// example, first item 5 and child 2 give position 7.
				int position = list.firstItemIndex + childIndex;
				// Haptic feedback plays only when the listener reports that it consumed the long
				// press.
				if (listener.onItemLongClick(list, view, position, list.adapter.getItemId(position)))
					list.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
			}
		}
	}

	public final boolean onScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY)
	{
		list.setTouchScrollActive(true);
		list.setScrollState(ScrollState.SCROLL_STATE_TOUCH_SCROLL);
		list.clearPressedState();
		// distanceX is the finger's travel since the last scroll event and is positive when the
		// finger moves left, so targetX advances in the scroll direction.
		list.targetX = list.targetX + (int)distanceX;
		list.applyScrollDistance(Math.round(distanceX));
		list.requestLayout();
		return true;
	}

	public final boolean onSingleTapConfirmed(MotionEvent event)
	{
		list.clearPressedState();
		AdapterView.OnItemClickListener listener = list.getOnItemClickListener();
		int childIndex = list.getChildIndex((int)event.getX(), (int)event.getY());
		if (childIndex >= 0 && !list.clickBlocked)
		{
			View view = list.getChildAt(childIndex);
			int position = list.firstItemIndex + childIndex;
			if (listener != null)
			{
				listener.onItemClick(list, view, position, list.adapter.getItemId(position));
				// An item click consumes the tap. Otherwise, including taps outside any child, the
				// whole-list click listener runs and false is returned.
				return true;
			}
		}
		if (list.clickListener != null && !list.clickBlocked)
			list.clickListener.onClick(list);
		return false;
	}

	private ListGestureListener(HorizontalListView horizontallistview)
	{
		list = horizontallistview;
	}

	ListGestureListener(HorizontalListView horizontallistview, byte byte0)
	{
		this(horizontallistview);
	}

	final HorizontalListView list;
}
