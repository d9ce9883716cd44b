/*
 * Runs on the UI thread after SuggestionFilter's lookup. It hides the activity's search spinner
 * and, when the filter's suggestion list is null, first shows a network-failure toast.
 */
package com.ad.adas.navigator.en;

import android.view.View;
import android.widget.Toast;

import com.ad.adas.R;

final class HideProgressRunnable implements Runnable {

	final SuggestionFilter filter;
	
	HideProgressRunnable(SuggestionFilter filter) {
		this.filter = filter;
	}
	public final void run() {
		if (filter.suggestions == null) {
			Toast.makeText(filter.adapter.activity, 
					filter.adapter.activity.getResources().getString(R.string.map_en_connect_network_fail),
					Toast.LENGTH_LONG).show();
		}
		filter.adapter.activity.progressBar.setVisibility(View.GONE);
	}
}
