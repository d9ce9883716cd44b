/*
 * Builds an InfoDialog whose content is the inflated share_popup layout. The title and message
 * setters return the builder so calls can be chained.
 */
package com.ad.adas.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ad.adas.R;

public final class InfoDialogBuilder
{

	private Context context;
	private String title;
	private String message;

	public InfoDialogBuilder(Context context)
	{
		this.context = context;
	}

	public final InfoDialog build()
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
		InfoDialog dialog = new InfoDialog(context);
		View layout = inflater.inflate(R.layout.share_popup, null);
		// Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT.
		dialog.addContentView(layout, new ViewGroup.LayoutParams(-1, -2));
		dialog.setContentView(layout);
		return dialog;
	}

	public final InfoDialogBuilder setTitle(String s)
	{
		title = s;
		return this;
	}

	public final InfoDialogBuilder setMessage(String s)
	{
		message = s;
		return this;
	}

}
