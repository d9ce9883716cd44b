/*
 * Makes the study/delete bar visible as its show animation starts, so the animation plays on a
 * visible view.
 */
package com.ad.adas.ble;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class StudyBarShowListener extends AnimatorListenerAdapter {

    final StudyDeleteBar bar;

    StudyBarShowListener(StudyDeleteBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        bar.setVisibility(View.VISIBLE);
    }

}
