/*
 * Dismisses the owning SharePopupWindow when its background area is clicked.
 */
package com.ad.adas.ui.widget;

import android.view.View;

final class SharePopupDismissListener
	implements android.view.View.OnClickListener
{

	SharePopupDismissListener(SharePopupWindow sharepopupwindow)
	{
		popup = sharepopupwindow;
	}

	public final void onClick(View view)
	{
		popup.dismiss();
	}

	final SharePopupWindow popup;
}
