/*
 * Turns a click on the device list's empty-view button into a scan request to the fragment's
 * listener, ignored after detach.
 */
package com.ad.adas.ble;

import android.view.View;

final class EmptyButtonListener implements View.OnClickListener {

		final DeviceListFragment fragment;
		EmptyButtonListener(DeviceListFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public final void onClick(View v) {
			if(fragment.listener!=null){
				fragment.listener.onScanRequested();
			}
		}
	}
