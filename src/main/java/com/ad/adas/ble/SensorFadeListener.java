/*
 * Resets a SensorInfoView to full opacity when its animation ends or is cancelled, so an
 * interrupted fade never leaves it partly transparent.
 */
package com.ad.adas.ble;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class SensorFadeListener extends AnimatorListenerAdapter {

        final SensorInfoView view;

        SensorFadeListener(SensorInfoView view) {
            this.view = view;
        }

        @Override
        public final void onAnimationCancel(Animator animation) {
            view.setAlpha(1.0f);
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            view.setAlpha(1.0f);
        }

    }
