/*
 * Turns the stock SeekBar on its side. Dimensions are swapped at measure and size-change time, the
 * canvas is rotated before the superclass draws, and touch positions are mapped from the vertical
 * axis to progress, with the top at maximum.
 */
package com.ad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar {
    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas c) {
        /*
         * 以下两行代码实现SeekBar的旋转。
         */
        c.rotate(-90);
        // After the -90 degree rotation the drawing would land above the view, so shifting by
        // minus the height brings it back into bounds.
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width and height specs are passed swapped, so the superclass measures itself as a
        // horizontal bar; the result is then swapped back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Swapping the sizes keeps the superclass working in its unrotated, horizontal frame.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // With max 100 and height 400, a touch at y 100 gives 100 - 25 = 75; the top gives
                // max and the bottom gives 0.
                int progress = getMax() - (int) (getMax() * event.getY() / getHeight());
                setProgress(progress);
                // Re-running size handling lets the superclass reposition its thumb for the new
                // progress.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;
        }
        // Any event on an enabled bar is consumed, including actions not handled above.
        return true;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // The same refresh as on touch, so progress set from code moves the thumb too.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

}
