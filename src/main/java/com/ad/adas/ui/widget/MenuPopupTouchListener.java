package com.ad.adas.ui.widget;

import android.view.MotionEvent;
import android.view.View;

import com.ad.adas.R;

final class MenuPopupTouchListener
	implements android.view.View.OnTouchListener
{

	MenuPopupTouchListener(MenuPopupWindow menupopupwindow)
	{
		popup = menupopupwindow;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		// Dismisses on a release above the top of share_popup_bg. Every touch is consumed.
		int top = popup.contentView.findViewById(R.id.share_popup_bg).getTop();
		int y = (int)event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP && y < top)
			popup.dismiss();
		return true;
	}

	final MenuPopupWindow popup;
}
