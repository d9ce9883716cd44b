/*
 * Lets subclasses supply plain item views, and wraps each one in a FancyCoverFlowItemWrapper that
 * carries the cover flow's reflection settings.
 */
package com.ad.adas.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class CoverFlowAdapter extends BaseAdapter
{

	public CoverFlowAdapter()
	{
	}

	public abstract View getCoverFlowItem(int position, View reusableView, ViewGroup parent);

	// 装饰器，包装普通控件
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		FancyCoverFlow coverFlow;
		FancyCoverFlowItemWrapper wrapper;
		// The parent must be a FancyCoverFlow, and any non-null convertView must be a wrapper from
		// an earlier call, or these casts throw.
		coverFlow = (FancyCoverFlow) parent;
		View reusableView = null;
		if (convertView != null)
		{
			wrapper = (FancyCoverFlowItemWrapper) convertView;
			// The earlier item is detached and passed to the subclass for reuse, because a view
			// can have only one parent.
			reusableView = wrapper.getChildAt(0);
			wrapper.removeAllViews();
		} 
		else
		{
			wrapper = new FancyCoverFlowItemWrapper(parent.getContext());
		}

		View item = getCoverFlowItem(position, reusableView, parent);
		if (item == null)
		{
			throw new NullPointerException("getCoverFlowItem() was expected to return a view, but null was returned.");
		} 
		else
		{
			boolean reflectionEnabled = coverFlow.isReflectionEnabled();
			wrapper.setReflectionEnabled(reflectionEnabled);
			if (reflectionEnabled)
			{
				wrapper.setReflectionGap(coverFlow.getReflectionGap());
				wrapper.setReflectionRatio(coverFlow.getReflectionRatio());
			}
			wrapper.addView(item);
			// Copying the item's layout params lets the cover flow size the wrapper as it would
			// the bare item.
			wrapper.setLayoutParams(item.getLayoutParams());
			return wrapper;
		}
	}
}
