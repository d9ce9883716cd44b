/*
 * Shows the search box's clear button only while the input holds text. Clearing the text, as
 * SearchClearListener does, hides the button again.
 */
package com.ad.adas.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher
	implements TextWatcher
{

	public final void afterTextChanged(Editable editable)
	{
	}

	public final void beforeTextChanged(CharSequence text, int start, int count, int after)
	{
	}

	public final void onTextChanged(CharSequence text, int start, int before, int count)
	{
		// GONE takes the button out of the layout while the text is empty.
		if (text.length() > 0)
		{
			searchBox.clearButton.setVisibility(View.VISIBLE);
			return;
		} else
		{
			searchBox.clearButton.setVisibility(View.GONE);
			return;
		}
	}

	private SearchTextWatcher(SearchBox searchbox)
	{
		searchBox = searchbox;
	}

	/**
	 * The byte argument is ignored and only reaches the private constructor.
	 */
	SearchTextWatcher(SearchBox searchbox, byte byte0)
	{
		this(searchbox);
	}

	final SearchBox searchBox;
}
