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

	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		// Dismisses on a release (action 1, ACTION_UP) above the top of popup_share_bg. Every
		// touch is consumed.
		int i = popup.contentView.findViewById(R.id.popup_share_bg).getTop();
		int j = (int)motionevent.getY();
		if (motionevent.getAction() == 1 && j < i)
			popup.dismiss();
		return true;
	}

	final SharePopupWindow popup;
}
