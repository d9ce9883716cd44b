/*
 * Reacts to adapter notifications by resetting the HorizontalListView's data-dependent state, then
 * requesting a redraw and a new layout.
 */
package com.ad.adas.ui.widget;

import android.database.DataSetObserver;

final class ListDataObserver extends DataSetObserver
{

	public final void onChanged()
	{
		list.markDataChanged();
		list.resetOnDataChange();
		list.clearPressedState();
		list.invalidate();
		list.requestLayout();
	}

	public final void onInvalidated()
	{
		list.resetOnDataChange();
		list.clearPressedState();
		// Unlike onChanged, invalidation calls reset instead of marking the data changed.
		list.reset();
		list.invalidate();
		list.requestLayout();
	}

	ListDataObserver(HorizontalListView horizontallistview)
	{
		list = horizontallistview;
	}

	final HorizontalListView list;
}
