/*
 * A LinearLayout that feeds every touch event to a GestureDetector before normal dispatch. When
 * the detector reports that it consumed an event, the layout intercepts that event, so its
 * children do not receive it.
 */
package com.ad.adas.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MusicListLayout extends LinearLayout {
    
    /**
     * Written in dispatchTouchEvent before the superclass dispatch, which is what calls
     * onInterceptTouchEvent, so the value read there always belongs to the current event.
     */
    private boolean gestureConsumed;
	private GestureDetector gestureDetector;
    public MusicListListener touchCallback;
    boolean touchConsumed = false;

public MusicListLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        gestureDetector = new GestureDetector(new MusicGestureListener(this));
    }
    

    /**
     * Records whether the gesture detector consumed the event, so that
     * {@link #onInterceptTouchEvent(MotionEvent)} can intercept it.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
    	boolean movedIndex = false;
	    movedIndex = gestureDetector.onTouchEvent(ev);
	    gestureConsumed = movedIndex;
        movedIndex = ev.getAction() == MotionEvent.ACTION_UP;
        if (movedIndex && touchCallback != null) {
        	// the listener is not notified on release
		}
        return super.dispatchTouchEvent(ev);
    }


    public boolean onInterceptTouchEvent(MotionEvent ev) {
	    // The superclass result is discarded, so interception depends only on the detector.
	    super.onInterceptTouchEvent(ev);
        return gestureConsumed;
    }
    public boolean onTouchEvent(MotionEvent ev) {
    	touchConsumed = false;
        return super.onTouchEvent(ev);
    }
    
}
