/*
 * Dialog created with the app's DialogStyle theme and no further setup.
 */
package com.ad.adas.ui.widget;

import android.app.Dialog;
import android.content.Context;

import com.ad.adas.R;

public final class InfoDialog extends Dialog
{

	public InfoDialog(Context context)
	{
		super(context, R.style.DialogStyle);
	}

}
