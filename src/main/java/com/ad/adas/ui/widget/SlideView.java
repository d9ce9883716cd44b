/*
 * A horizontal row whose content can be dragged left to reveal up to maxOffset pixels, after which
 * it snaps fully open or closed. The caller feeds touches through handleTouch. During a drag,
 * handleTouch scrolls the view directly; on release, it starts a Scroller animation that
 * computeScroll advances frame by frame. A registered listener hears when a drag starts and which
 * end it snaps to.
 */
package com.ad.adas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.ad.adas.R;

public class SlideView extends LinearLayout
{

	private Context appContext;
	private Scroller scroller;
	private int lastX = 0;
	private int lastY = 0;
	private LinearLayout container;
	private SlideStateListener slideListener;

	// 可滑动距离
	private int maxOffset = 120;

	public SlideView(Context context)
	{
		super(context);
		init();
	}

	public SlideView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	/**
	 * 平滑滚动
	 * 
	 * @param dest
	 */
	private void smoothScrollTo(int dest)
	{

		int startX = getScrollX();
		int delta = dest - startX;
		// The duration is three milliseconds per pixel, so closing from 240 px takes 720 ms.
		scroller.startScroll(startX, 0, delta, 0, Math.abs(delta) * 3);
		invalidate();
	}

	/**
	 * 初始化控件
	 */
	private void init()
	{
		appContext = getContext();
		scroller = new Scroller(appContext);
		setOrientation(HORIZONTAL);

		View view = inflate(appContext, R.layout.slide_view_merge, this);
		container = (LinearLayout) view.findViewById(R.id.view_content);

		// Converts the 120 dp default to pixels, giving 240 px at a density of 2.
		maxOffset = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxOffset, getResources()
				.getDisplayMetrics()));
	}

	/**
	 * 关闭 Slide
	 */
	public final void close()
	{
		if (getScrollX() != 0)
			smoothScrollTo(0);
	}

	/**
	 * 处理按下拖动结束事件，判断正在移动、停止位置
	 * 
	 * @param event
	 */
	public final void handleTouch(MotionEvent event)
	{

		int x = (int) event.getX();
		int y = (int) event.getY();
		int scrollX = this.getScrollX();

		Log.d("SlideView", "x=" + x + "  y=" + y);
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished())
				scroller.abortAnimation();
			if (slideListener != null)
				slideListener.onSlideStateChanged(this, SlideStateListener.SLIDE_STATE_SLIDING);
			break;

		case MotionEvent.ACTION_MOVE:
			int deltaX = x - lastX;
			int deltaY = y - lastY;
			// Only clearly horizontal moves drag the row. For example, dx 10 with dy 6 is skipped,
			// because 10 is less than 12.
			if (Math.abs(deltaX) < Math.abs(deltaY) * 2)
				// 垂直方向移动，直接跳过后续操作
				break;

			// A rightward move (positive deltaX) lowers the scroll, and the result is clamped to
			// the range 0 to maxOffset.
			int newScrollX = scrollX - deltaX;
			if (deltaX != 0)
			{
				if (newScrollX < 0)
					newScrollX = 0;
				else if (newScrollX > maxOffset)
					newScrollX = maxOffset;
				this.scrollTo(newScrollX, 0);
			}
			break;

		case MotionEvent.ACTION_UP:
			int dest = 0;
			// The row snaps open once the drag passes 30% of maxOffset. With 240 px, the threshold
			// is 72, so a scroll of 80 opens and a scroll of 60 closes.
			if (scrollX - maxOffset * 0.3f > 0)
				dest = maxOffset;
			smoothScrollTo(dest);
			if (slideListener != null)
				slideListener.onSlideStateChanged(this, (dest == 0) ? SlideStateListener.SLIDE_STATE_CLOSED
						: SlideStateListener.SLIDE_STATE_OPENED);
			break;
		}

		// Updated after every event, including skipped vertical moves, so each delta covers only
		// the latest step.
		lastX = x;
		lastY = y;
	}

	public final void addItem(View item)
	{
		container.addView(item);
	}

	public final void setSlideListener(SlideStateListener listener)
	{
		this.slideListener = listener;
	}

	@Override
	public void computeScroll()
	{
		if (scroller.computeScrollOffset())
		{
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}
}
