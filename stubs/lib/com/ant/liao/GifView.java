// Stand-in for the GifView widget: an ImageView that shows its image at the size it is given.
package com.ant.liao;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {
    private int showWidth = -1;
    private int showHeight = -1;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void a(int width, int height) {
        showWidth = width;
        showHeight = height;
        requestLayout();
    }

    public void b(int width, int height) {
        a(width, height);
    }

    public void a(int resId) {
        setImageResource(resId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (showWidth > 0 && showHeight > 0) {
            setMeasuredDimension(showWidth, showHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
