/*
 * Autocomplete box whose dropdown can open with no text typed, so BNaviMapActivity can show search
 * history before any input.
 */
package com.ad.adas.navigator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

//实现查询功能
public class InstantAutoComplete extends AutoCompleteTextView {
	private int threshold;

	public InstantAutoComplete(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InstantAutoComplete(Context context) {
		super(context);
	}

	public InstantAutoComplete(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


	@Override
	public boolean enoughToFilter() {
		// Always true, so filtering and the dropdown work even for empty text, whatever threshold
		// is set.
		return true;
	}

	@Override
	public int getThreshold() {
		return threshold;
	}

	@Override
	public void setThreshold(int threshold) {
		// Negative values are stored as 0; the value is only returned by getThreshold.
		if (threshold < 0) {
			threshold = 0;
		}
		this.threshold = threshold;
	}
}
