package com.ad.adas.navigator.en;

import android.widget.Filter;

import java.util.ArrayList;

import com.ad.adas.navigator.en.utils.GeocodeUtils;

final class SuggestionFilter extends Filter {

	final SuggestionAdapter adapter;
	ArrayList suggestions;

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
			suggestions = GeocodeUtils.getSuggestions(constraint.toString());
			adapter.activity.runOnUiThread(new HideProgressRunnable(this));
			// Assign the data to the FilterResults
			results.values = suggestions;
			results.count = suggestions.size();
		}
		return results;
	}

	/**
	 * Hands the found list to the adapter on the UI thread. Zero results invalidate the list so the
	 * dropdown empties. Otherwise the adapter redraws from the new suggestions.
	 */
	protected void publishResults(CharSequence constraint,
			FilterResults results) {
		adapter.suggestions = (ArrayList) results.values;
		if (results != null && results.count > 0) {
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}
	}
}
