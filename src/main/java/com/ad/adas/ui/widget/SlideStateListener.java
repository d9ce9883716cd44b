/*
 * Callback for SlideView drag phases: SLIDING when a touch starts, then CLOSED or OPENED depending
 * on where the release snaps.
 */
package com.ad.adas.ui.widget;

import android.view.View;

public interface SlideStateListener
{

	public static final int SLIDE_STATE_SLIDING = 1;
	public static final int SLIDE_STATE_CLOSED = 0;
	public static final int SLIDE_STATE_OPENED = 2;

	public abstract void onSlideStateChanged(View view, int i);
}
