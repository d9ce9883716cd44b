// Stand-in for the FancyCoverFlow library's item wrapper: holds one cover-flow item at the item's size; draws no reflection.
package com.ad.adas.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class FancyCoverFlowItemWrapper extends ViewGroup {
    public FancyCoverFlowItemWrapper(Context context) {
        super(context);
    }

    public void setReflectionEnabled(boolean reflectionEnabled) {
    }

    public void setReflectionGap(int reflectionGap) {
    }

    public void setReflectionRatio(float reflectionRatio) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View item = getChildAt(0);
        measureChild(item, widthMeasureSpec, heightMeasureSpec);
        // Item size only; the library's wrapper adds reflection gap and height when reflection is
        // on.
        setMeasuredDimension(item.getMeasuredWidth(), item.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        getChildAt(0).layout(0, 0, r - l, b - t);
    }
}
