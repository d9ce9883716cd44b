/*
 * Dropdown adapter for MapActivity's search box. Rows use the platform's one-line list layout, and
 * the count and items come from the suggestions field, which SuggestionFilter sets when it
 * publishes results. getFilter returns a new SuggestionFilter on every call.
 */
package com.ad.adas.navigator.en;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;

final class SuggestionAdapter extends ArrayAdapter implements Filterable {

	final MapActivity activity;
	ArrayList suggestions;

	public SuggestionAdapter(MapActivity activity, Context context) {
		super(context, android.R.layout.simple_list_item_1);
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return suggestions.size();
	}

	@Override
	public final Filter getFilter() {
		return new SuggestionFilter(this);
	}

	@Override
	public final Object getItem(int position) {
		return (String) suggestions.get(position);
	}
}
