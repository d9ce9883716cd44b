/*
 * Full-screen focusable popup built from the popup_window_share layout, whose action container
 * forwards clicks to the caller's listener. Clicking the background area, or releasing a touch
 * above it, dismisses the popup.
 */
package com.ad.adas.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ad.adas.R;

public final class SharePopupWindow extends PopupWindow
{

	private LinearLayout actionArea;
	View contentView;
	private LinearLayout dismissArea;

	public SharePopupWindow(Context context, android.view.View.OnClickListener listener)
	{
		super(context);
		contentView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(
				R.layout.popup_window_share, null);
		dismissArea = (LinearLayout) contentView.findViewById(R.id.popup_share_bg);
		dismissArea.setOnClickListener(new SharePopupDismissListener(this));
		actionArea = (LinearLayout) contentView.findViewById(R.id.share_popup_container);
		actionArea.setOnClickListener(listener);

		setContentView(contentView);
		// -1 is MATCH_PARENT for both width and height.
		setWidth(-1);
		setHeight(-1);
		setFocusable(true);
		setAnimationStyle(R.style.PersonalPhotoPopupAnimation);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		// Set on the root so that a release above popup_share_bg, outside the child areas, reaches
		// SharePopupTouchListener.
		contentView.setOnTouchListener(new SharePopupTouchListener(this));
	}
}
