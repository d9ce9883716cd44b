/*
 * Spreads one click listener over the layout and each of its direct children.
 */
package com.ad.adas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The main screen's side menu: its buttons report their clicks to the menu's click listener.
 */
public class MenuView extends LinearLayout {

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        // Only the children present at the time of the call get the listener; children added
        // later, or nested deeper, do not.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(listener);
        }
    }
}
