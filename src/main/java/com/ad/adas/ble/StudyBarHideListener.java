/*
 * When the hide animation ends, makes the study/delete bar INVISIBLE, so it still takes space, and
 * sets its layer type back to none.
 */
package com.ad.adas.ble;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class StudyBarHideListener extends AnimatorListenerAdapter {

    final StudyDeleteBar bar;

    StudyBarHideListener(StudyDeleteBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        bar.setVisibility(View.INVISIBLE);
        bar.setLayerType(View.LAYER_TYPE_NONE, null);
    }

}
