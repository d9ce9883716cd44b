package com.ad.adas.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher
	implements TextWatcher
{

	public final void afterTextChanged(Editable editable)
	{
	}

	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
	{
		// 0 is VISIBLE and 8 is GONE, so the button disappears from layout while the text is
		// empty.
		if (charsequence.length() > 0)
		{
			searchBox.clearButton.setVisibility(0);
			return;
		} else
		{
			searchBox.clearButton.setVisibility(8);
			return;
		}
	}

	private SearchTextWatcher(SearchBox searchbox)
	{
		searchBox = searchbox;
	}

	/**
	 * The extra byte argument is ignored.
	 */
	SearchTextWatcher(SearchBox searchbox, byte byte0)
	{
		this(searchbox);
	}

	final SearchBox searchBox;
}
