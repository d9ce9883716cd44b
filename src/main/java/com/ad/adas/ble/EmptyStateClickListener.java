/*
 * Click listener for the status screen's list button; onClick has an empty body, so clicks change
 * nothing.
 */
package com.ad.adas.ble;

import android.view.View;

final class EmptyStateClickListener implements View.OnClickListener {

        final TpmsLog fragment;

        public EmptyStateClickListener(TpmsLog fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View v) {
        }
    }
