/*
 * Gesture callbacks for MusicListLayout: a press cancels the layout's pending touch task, and
 * scroll events are claimed only when they are not mostly vertical.
 */
package com.ad.adas.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class MusicGestureListener extends GestureDetector.SimpleOnGestureListener {
	final MusicListLayout musicListLayout;

	MusicGestureListener(MusicListLayout musicListLayout) {
		this.musicListLayout = musicListLayout;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		musicListLayout.cancelTouchTask();
		return super.onDown(e);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		if (!musicListLayout.touchConsumed) {
			MusicListListener cb = musicListLayout.touchCallback;
		}
		// 縱向滑動時不消費事件
		if (Math.abs(distanceY) > Math.abs(distanceX)) {

			return false;
		}
		// Equal movement counts as horizontal; for example, distanceX 10 and distanceY 10 is not
		// greater vertically, so this returns true.
		return true;
	}
}
