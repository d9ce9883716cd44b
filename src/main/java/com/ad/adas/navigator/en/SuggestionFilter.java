package com.ad.adas.navigator.en;

import android.widget.Filter;

import com.ad.adas.navigator.en.utils.GeocodeUtils;

final class SuggestionFilter extends Filter {

	final SuggestionAdapter adapter;

	SuggestionFilter(SuggestionAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Runs on the filter's worker thread and blocks during the lookup. The progress bar is toggled
	 * through runOnUiThread because views may only be touched on the UI thread. A null constraint
	 * returns empty results.
	 */
	protected FilterResults performFiltering(CharSequence constraint) {
		FilterResults results = new FilterResults();
		if (constraint != null) {
			adapter.activity.runOnUiThread(new ShowProgressRunnable(this));
			adapter.suggestions = GeocodeUtils.getSuggestions(constraint.toString());
			adapter.activity.runOnUiThread(new HideProgressRunnable(this));
			// Assign the data to the FilterResults
			results.values = adapter.suggestions;
			results.count = adapter.suggestions.size();
		}
		return results;
	}

	/**
	 * Zero results invalidate the list so the dropdown empties. Otherwise the adapter redraws from
	 * suggestions, which performFiltering has already replaced.
	 */
	protected void publishResults(CharSequence constraint,
			FilterResults results) {
		if (results != null && results.count > 0) {
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}
	}
}
