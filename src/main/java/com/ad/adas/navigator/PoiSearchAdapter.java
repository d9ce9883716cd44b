/*
 * List adapter that shows PoiInfo search results as one text line per row. It keeps a reference to
 * the list passed in and overrides add, clear, count, item lookup and position to work directly on
 * that list, so whoever holds the list shares it with the adapter. Each row's text is built by
 * describeAddress, which PoiSearchFilter also uses to turn a picked result into text.
 */
package com.ad.adas.navigator;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.ad.adas.R;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;

public final class PoiSearchAdapter extends ArrayAdapter {

	ArrayList poiList;
	Filter filter = new PoiSearchFilter(this);
	private int itemLayoutId;
	
	/**
	 * Joins city, address and name with no separator, in that order, and skips any part that is
	 * null or empty; for example, city "A", a null address and name "B" give "AB".
	 */
	public static String describeAddress(PoiInfo info){
		StringBuffer buffer = new StringBuffer();
		if (!TextUtils.isEmpty(info.city)) {
			buffer.append(info.city);
		}
		if (!TextUtils.isEmpty(info.address)) {
			buffer.append(info.address);
		}
		if (!TextUtils.isEmpty(info.name)) {
			buffer.append(info.name);
		}
		return buffer.toString();
	}

	public PoiSearchAdapter(Context context, ArrayList list) {
		super(context, R.layout.adapter_navisearch, list);
		poiList = list;
		itemLayoutId = R.layout.adapter_navisearch;
	}

	@Override
	public void add(Object object) {
		PoiInfo info = (PoiInfo) object;
		poiList.add(info);
	}
	
	@Override
	public void clear() {
		poiList.clear();
	}
	
	@Override
	public int getCount() {
		return poiList.size();
	}

	@Override
	public Filter getFilter() {
		return filter;
	}
	
	@Override
	public Object getItem(int position) {
		// Entries are cast to PoiInfo here and in add, so the list must hold only PoiInfo objects.
		return (PoiInfo) poiList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so an id points to a different entry once the list changes.
		return position;
	}

	@Override
	public int getPosition(Object object) {
		PoiInfo info = (PoiInfo) object;
		return poiList.indexOf(info);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new row is inflated with no parent only when there is no view to recycle;
			// otherwise convertView is reused as it is.
			view = inflater.inflate(itemLayoutId, null);
		}
		// The text is set only when both the entry and the R.id.address view exist.
		PoiInfo info = (PoiInfo) poiList.get(position);
		if (info != null) {
			TextView text = (TextView) view.findViewById(R.id.address);
			if (text != null) {
				text.setText(PoiSearchAdapter.describeAddress(info));
			}
		}
		return view;
	}

}
