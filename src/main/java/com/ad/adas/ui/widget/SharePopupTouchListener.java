package com.ad.adas.ui.widget;

import android.view.MotionEvent;
import android.view.View;

import com.ad.adas.R;

final class SharePopupTouchListener
	implements android.view.View.OnTouchListener
{

	SharePopupTouchListener(SharePopupWindow sharepopupwindow)
	{
		popup = sharepopupwindow;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		// Dismisses on a release above the top of popup_share_bg. Every touch is consumed.
		int top = popup.contentView.findViewById(R.id.popup_share_bg).getTop();
		int y = (int)event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP && y < top)
			popup.dismiss();
		return true;
	}

	final SharePopupWindow popup;
}
