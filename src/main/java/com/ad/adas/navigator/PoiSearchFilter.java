/*
 * Filter for PoiSearchAdapter that does no matching. Every query returns the adapter's whole
 * current list and its size, and publishing the results changes nothing. A picked entry is turned
 * into text with describeAddress.
 */
package com.ad.adas.navigator;

import android.widget.Filter;

import com.baidu.mapapi.search.core.PoiInfo;

final class PoiSearchFilter extends Filter {

	final PoiSearchAdapter adapter;
	
	PoiSearchFilter(PoiSearchAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public CharSequence convertResultToString(Object resultValue) {
		PoiInfo info = (PoiInfo)resultValue;
		return PoiSearchAdapter.describeAddress(info);
	}

	@Override
	protected FilterResults performFiltering(CharSequence filter) {
		FilterResults results = new FilterResults();
	    results.values = adapter.poiList;;
	    results.count = adapter.poiList.size();
	    return results;
	}

	@Override
	protected void publishResults(CharSequence filter, FilterResults results) {
		
	}

}
