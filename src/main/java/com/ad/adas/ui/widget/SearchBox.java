/*
 * Inflates its own layout into itself and wires the clear button and the text watcher, both given
 * this box; what a search does is left to the listener the owner sets.
 */
package com.ad.adas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ad.adas.R;

/**
 * A search field with a clear button, shown while there is text, and a search button.
 */
public class SearchBox extends LinearLayout
{
	EditText inputText;
	View clearButton;
	private View searchButton;

	public SearchBox(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Inflating with this as the root adds the layout's views as children, so the findViewById
		// calls below find them.
		inflate(context, R.layout.searchtext, this);
		inputText = (EditText) findViewById(R.id.et_searchtext_search);
		clearButton = findViewById(R.id.ib_searchtext_delete);
		searchButton = findViewById(R.id.search_friends_button);
		clearButton.setOnClickListener(new SearchClearListener(this));
		// The watcher gets this box, so it can reach inputText and clearButton through their
		// package-level fields.
		inputText.addTextChangedListener(new SearchTextWatcher(this, (byte) 0));
	}

	public final String getSearchText()
	{
		// Returns the text as typed, untrimmed; it is empty when nothing is entered.
		return inputText.getText().toString();
	}

	public final void setOnSearchListener(View.OnClickListener listener)
	{
		// The listener goes only to the search button.
		searchButton.setOnClickListener(listener);
	}
}
