/*
 * Builds a StyledDialog whose content is the inflated dialog_general layout. The title and message
 * setters return the builder so calls can be chained.
 */
package com.ad.adas.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ad.adas.R;

public final class StyledDialogBuilder
{

	private Context context;
	private String title;
	private String message;

	public StyledDialogBuilder(Context context)
	{
		this.context = context;
	}

	public final StyledDialog build()
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
		StyledDialog dialog = new StyledDialog(context);
		View layout = inflater.inflate(R.layout.dialog_general, null);
		// Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT.
		dialog.addContentView(layout, new ViewGroup.LayoutParams(-1, -2));
		dialog.setContentView(layout);
		return dialog;
	}

	public final StyledDialogBuilder setTitle(String s)
	{
		title = s;
		return this;
	}

	public final StyledDialogBuilder setMessage(String s)
	{
		message = s;
		return this;
	}
}
