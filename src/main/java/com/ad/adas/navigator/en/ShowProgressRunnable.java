/*
 * UI-thread task, posted by SuggestionFilter before its lookup, that makes MapActivity's
 * suggestion spinner visible.
 */
package com.ad.adas.navigator.en;

import android.view.View;

final class ShowProgressRunnable implements Runnable {

	final SuggestionFilter filter;
	
	ShowProgressRunnable(SuggestionFilter filter) {
		this.filter = filter;
	}

	public final void run() {
		filter.adapter.activity.progressBar.setVisibility(View.VISIBLE);
	}
}
