/*
 * Empties the search box input when the clear button is clicked, which lets SearchTextWatcher hide
 * the button again.
 */
package com.ad.adas.ui.widget;

import android.view.View;

final class SearchClearListener
	implements android.view.View.OnClickListener
{

	SearchClearListener(SearchBox searchbox)
	{
		searchBox = searchbox;
	}

	public final void onClick(View view)
	{
		searchBox.inputText.setText("");
	}

	final SearchBox searchBox;
}
