/*
 * Dismisses the owning MenuPopupWindow when its background area is clicked.
 */
package com.ad.adas.ui.widget;

import android.view.View;

final class MenuPopupDismissListener
	implements android.view.View.OnClickListener
{

	MenuPopupDismissListener(MenuPopupWindow menupopupwindow)
	{
		popup = menupopupwindow;
	}

	public final void onClick(View view)
	{
		popup.dismiss();
	}

	final MenuPopupWindow popup;
}
