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

	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		// Dismisses on a release (action 1, ACTION_UP) above the top of share_popup_bg. Every
		// touch is consumed.
		int i = popup.contentView.findViewById(R.id.share_popup_bg).getTop();
		int j = (int)motionevent.getY();
		if (motionevent.getAction() == 1 && j < i)
			popup.dismiss();
		return true;
	}

	final MenuPopupWindow popup;
}
