/*
 * Rebuilds every child in onLayout: each adapter item is measured left to right, and only the
 * items that overlap the visible width are added, shifted left by targetX. init creates the
 * Scroller and attaches ListTouchListener and a GestureDetector with ListGestureListener; the
 * package-level handlers here change targetX or the Scroller's state. A running fling is read from
 * the Scroller in each layout, and ListLayoutRunnable is posted until the fling finishes. init
 * must run before any touch or layout that reaches the Scroller.
 */
package com.ad.adas.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list that lays its items out in one row and scrolls sideways by drag and fling.
 */
public class HorizontalListView extends AdapterView<ListAdapter>
{
	ListAdapter adapter;
	GestureDetector gestureDetector;
	View.OnClickListener clickListener;
	/** Adapter position of the first child shown. */
	int firstItemIndex;
	/** The scroll position asked for, in pixels from the start of the row. */
	int targetX;
	/** True while a long press has taken the touch, so no click follows. */
	boolean clickBlocked;
	/**
	 * The furthest scroll position; Integer.MAX_VALUE means the end of the row is not yet known
	 * because no layout has measured it.
	 */
	private int maxX = Integer.MAX_VALUE;
	/**
	 * Set by markDataChanged and consumed by the next layout.
	 */
	private boolean dataChanged;
	private boolean touchScrollActive;
	private ScrollState scrollState = ScrollState.SCROLL_STATE_IDLE;
	/**
	 * Created in init; every method that uses it without a null check assumes init has run.
	 */
	private Scroller scroller;
	/**
	 * Kept in a field so the same observer can be unregistered when the adapter is replaced.
	 */
	private DataSetObserver observer = new ListDataObserver(this);

	public HorizontalListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Kept separate from the constructor, so the view has no Scroller or touch handling until this
	 * is called; the closing reset puts the row back at its start.
	 */
	public final void init()
	{
		scroller = new Scroller(getContext());
		gestureDetector = new GestureDetector(getContext(), new ListGestureListener(this, (byte) 0));
		setOnTouchListener(new ListTouchListener(this));
		reset();
	}

	public final void setListAdapter(ListAdapter listAdapter)
	{
		setAdapter(listAdapter);
	}

	@Override
	public ListAdapter getAdapter()
	{
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter listAdapter)
	{
		// Unregistering from the old adapter stops its data changes from reaching this view after
		// the switch.
		if (adapter != null)
			adapter.unregisterDataSetObserver(observer);
		adapter = listAdapter;
		if (adapter != null)
			adapter.registerDataSetObserver(observer);
		// A new adapter starts at the beginning of the row with an unknown end.
		reset();
		requestLayout();
	}

	@Override
	public View getSelectedView()
	{
		// No selection is tracked: getSelectedView always returns null and setSelection does
		// nothing.
		return null;
	}

	@Override
	public void setSelection(int position)
	{
	}

	@Override
	public void setOnClickListener(View.OnClickListener listener)
	{
		// The listener is only stored in clickListener; super is not called, so View's own click
		// handling never receives it.
		clickListener = listener;
	}

	final void markDataChanged()
	{
		dataChanged = true;
	}

	/** After a change of data the row is laid out again from its start, keeping the scroll asked for. */
	final void resetOnDataChange()
	{
		// Children are dropped and the end is forgotten, but firstItemIndex and targetX stay, so
		// the scroll position survives a reload.
		if (dataChanged)
		{
			removeAllViewsInLayout();
			maxX = Integer.MAX_VALUE;
			dataChanged = false;
		}
	}

	final void reset()
	{
		removeAllViewsInLayout();
		firstItemIndex = 0;
		targetX = 0;
		maxX = Integer.MAX_VALUE;
		if (scroller != null)
			scroller.forceFinished(true);
		setScrollState(ScrollState.SCROLL_STATE_IDLE);
	}

	final void clearPressedState()
	{
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).setPressed(false);
	}

	final boolean handleDown(android.view.MotionEvent event)
	{
		// A down during a running fling stops the fling and sets clickBlocked, so that touch only
		// halts the scroll.
		clickBlocked = !scroller.isFinished();
		scroller.forceFinished(true);
		setScrollState(ScrollState.SCROLL_STATE_IDLE);
		// The child under the finger is shown pressed; clearPressedState undoes this for every
		// child.
		int childIndex = getChildIndex((int) event.getX(), (int) event.getY());
		if (childIndex >= 0)
			getChildAt(childIndex).setPressed(true);
		return true;
	}

	final boolean handleFling(float velocityX)
	{
		// The velocity is negated because a finger moving right scrolls toward lower x. While the
		// end is unknown the upper bound is targetX itself, so the fling can only move back toward
		// 0: at targetX 300 with an unknown maxX, the range is 0 to 300.
		scroller.fling(targetX, 0, (int) -velocityX, 0, 0, maxX == Integer.MAX_VALUE ? targetX : maxX, 0, 0);
		setScrollState(ScrollState.SCROLL_STATE_FLING);
		requestLayout();
		return true;
	}

	/** The drag has moved targetX by dx: it stops at either end of the row. */
	final void applyScrollDistance(int dx)
	{
		// Worked clamp: targetX -20 becomes 0, and targetX 900 with maxX 640 becomes 640.
		targetX = Math.max(0, Math.min(maxX, targetX));
	}

	final void setTouchScrollActive(boolean active)
	{
		touchScrollActive = active;
	}

	final void setScrollState(ScrollState state)
	{
		scrollState = state;
	}

	/** The index of the child under (x, y), or -1. */
	final int getChildIndex(int x, int y)
	{
		// A new Rect is made on each call; children are checked in order, so where they overlap
		// the first match wins.
		Rect hit = new Rect();
		for (int i = 0; i < getChildCount(); i++)
		{
			getChildAt(i).getHitRect(hit);
			if (hit.contains(x, y))
				return i;
		}
		return -1;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null)
			return;
		resetOnDataChange();
		// While a fling runs, each layout takes the Scroller's current position as the new target.
		if (scroller.computeScrollOffset())
			targetX = scroller.getCurrX();
		// All children are rebuilt with getView(position, null, this) on every layout, so no view
		// is ever recycled.
		removeAllViewsInLayout();
		int height = bottom - top;
		int x = 0;
		firstItemIndex = -1;
		// Every item is measured, even those off screen, because the total width x is needed to
		// find maxX.
		for (int position = 0; position < adapter.getCount(); position++)
		{
			View child = adapter.getView(position, null, this);
			LayoutParams params = child.getLayoutParams();
			if (params == null)
				params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			// AT_MOST with the list's width and height lets an item take up to the whole viewport
			// and no more.
			child.measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
			int width = child.getMeasuredWidth();
			// Worked: with items 200 px wide, targetX 250 and a width of 480, item 1 at x 200
			// lands at -50 and is partly shown, item 3 lands at 350, and item 4 at 550 is skipped.
			int childLeft = x - Math.max(0, Math.min(targetX, maxX));
			if (childLeft + width > 0 && childLeft < right - left)
			{
				if (firstItemIndex < 0)
					firstItemIndex = position;
				addViewInLayout(child, -1, params, true);
				// Each child is placed at the top, with its measured width and height.
				child.layout(childLeft, 0, childLeft + width, child.getMeasuredHeight());
			}
			x += width;
		}
		// If the adapter is empty or no item is visible, firstItemIndex falls back to 0.
		if (firstItemIndex < 0)
			firstItemIndex = 0;
		// Worked: five 200 px items in a 480 px view give x = 1000 and maxX = 520; a row narrower
		// than the view gives 0.
		maxX = Math.max(0, x - (right - left));
		// The clamp is repeated now that maxX is known, because the offset used above was clamped
		// by the previous layout's bound.
		targetX = Math.max(0, Math.min(targetX, maxX));
		// While the Scroller is unfinished, another pass is posted; once it finishes, a FLING
		// state falls back to IDLE.
		if (!scroller.isFinished())
			post(new ListLayoutRunnable(this));
		else if (scrollState == ScrollState.SCROLL_STATE_FLING)
			setScrollState(ScrollState.SCROLL_STATE_IDLE);
	}
}
