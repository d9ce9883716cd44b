package com.ad.adas.ui.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

final class ListGestureListener extends GestureDetector.SimpleOnGestureListener
{

	public final boolean onDown(MotionEvent motionevent)
	{
		return list.handleDown(motionevent);
	}

	public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
	{
		return list.handleFling(f);
	}

	/**
	 * The adapter position is firstItemIndex plus the child index. Haptic feedback runs only when
	 * the listener returns true. Nothing happens on a miss or while clicks are blocked.
	 */
	public final void onLongPress(MotionEvent motionevent)
	{
		list.clearPressedState();
		int i = list.getChildIndex((int)motionevent.getX(), (int)motionevent.getY());
		if (i >= 0 && !list.clickBlocked)
		{
			View view = list.getChildAt(i);
			AdapterView.OnItemLongClickListener onitemlongclicklistener = list
					.getOnItemLongClickListener();
			if (onitemlongclicklistener != null)
			{
				int j = list.firstItemIndex + i;
				if (onitemlongclicklistener.onItemLongClick(list, view, j, list.adapter.getItemId(j)))
					list.performHapticFeedback(0);
			}
		}
	}

	public final boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
	{
		// Dragging switches the list to TOUCH_SCROLL and cancels any pressed state before moving.
		list.setTouchScrollActive(true);
		list.setScrollState(ScrollState.SCROLL_STATE_TOUCH_SCROLL);
		list.clearPressedState();
		list.targetX = list.targetX + (int)f;
		list.applyScrollDistance(Math.round(f));
		list.requestLayout();
		return true;
	}

	public final boolean onSingleTapConfirmed(MotionEvent motionevent)
	{
		list.clearPressedState();
		AdapterView.OnItemClickListener onitemclicklistener = list.getOnItemClickListener();
		int i = list.getChildIndex((int)motionevent.getX(), (int)motionevent.getY());
		// An item listener takes precedence and returns true. Otherwise the list-wide click
		// listener runs, but false is returned.
		if (i >= 0 && !list.clickBlocked)
		{
			View view = list.getChildAt(i);
			int j = list.firstItemIndex + i;
			if (onitemclicklistener != null)
			{
				onitemclicklistener.onItemClick(list, view, j, list.adapter.getItemId(j));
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

	/**
	 * The extra byte argument is ignored.
	 */
	ListGestureListener(HorizontalListView horizontallistview, byte byte0)
	{
		this(horizontallistview);
	}

	final HorizontalListView list;
}
