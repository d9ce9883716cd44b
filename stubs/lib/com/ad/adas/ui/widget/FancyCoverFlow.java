// Stand-in for the FancyCoverFlow library (JitPack only): a plain Gallery whose items have no reflection.
package com.ad.adas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

public class FancyCoverFlow extends Gallery {
    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isReflectionEnabled() {
        return false;
    }

    public int getReflectionGap() {
        return 0;
    }

    public float getReflectionRatio() {
        return 0f;
    }

    public static class LayoutParams extends Gallery.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
