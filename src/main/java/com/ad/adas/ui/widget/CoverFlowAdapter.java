package com.ad.adas.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Subclasses supply plain item views, and getView wraps each one in a FancyCoverFlowItemWrapper.
 */
public abstract class CoverFlowAdapter extends BaseAdapter
{

	public CoverFlowAdapter()
	{
	}

	public abstract View getCoverFlowItem(int i, View view, ViewGroup viewgroup);

	// 装饰器，包装普通控件
	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		FancyCoverFlow fancycoverflow;
		FancyCoverFlowItemWrapper fancycoverflowitemwrapper;
		// The parent must be a FancyCoverFlow, otherwise the cast throws.
		fancycoverflow = (FancyCoverFlow) viewgroup;
		View view2 = null;
		if (view != null)
		{
			// A recycled wrapper gives its inner child back as the convertView and is emptied, so
			// it always holds exactly one child.
			fancycoverflowitemwrapper = (FancyCoverFlowItemWrapper) view;
			view2 = fancycoverflowitemwrapper.getChildAt(0);
			fancycoverflowitemwrapper.removeAllViews();
		} 
		else
		{
			fancycoverflowitemwrapper = new FancyCoverFlowItemWrapper(viewgroup.getContext());
		}

		View view1 = getCoverFlowItem(i, view2, viewgroup);
		if (view1 == null)
		{
			// Subclasses must never return null.
			throw new NullPointerException("getCoverFlowItem() was expected to return a view, but null was returned.");
		} 
		else
		{
			boolean flag = fancycoverflow.isReflectionEnabled();
			fancycoverflowitemwrapper.setReflectionEnabled(flag);
			// Gap and ratio are copied only when reflection is on.
			if (flag)
			{
				fancycoverflowitemwrapper.setReflectionGap(fancycoverflow.getReflectionGap());
				fancycoverflowitemwrapper.setReflectionRatio(fancycoverflow.getReflectionRatio());
			}
			fancycoverflowitemwrapper.addView(view1);
			// The wrapper takes the item's layout params, so the list sizes it like the item.
			fancycoverflowitemwrapper.setLayoutParams(view1.getLayoutParams());
			return fancycoverflowitemwrapper;
		}
	}
}
