/*
 * Full-screen focusable popup built from the share_popup layout. Its two rows share the caller's
 * click listener, so that listener must tell them apart by the clicked view. Clicking the
 * background area, or releasing a touch above it, dismisses the popup.
 */
package com.ad.adas.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ad.adas.R;

public final class MenuPopupWindow extends PopupWindow
{

	private RelativeLayout bottomArea;
	View contentView;
	private LinearLayout dismissArea;
	private RelativeLayout topArea;

	public MenuPopupWindow(Context context, android.view.View.OnClickListener listener)
	{
		super(context);
		contentView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.share_popup,
				null);
		topArea = (RelativeLayout) contentView.findViewById(R.id.share_item_picture);
		bottomArea = (RelativeLayout) contentView.findViewById(R.id.share_item_video);
		dismissArea = (LinearLayout) contentView.findViewById(R.id.share_popup_bg);
		dismissArea.setOnClickListener(new MenuPopupDismissListener(this));
		bottomArea.setOnClickListener(listener);
		topArea.setOnClickListener(listener);

		setContentView(contentView);
		// -1 is MATCH_PARENT, so the popup covers the window in both directions.
		setWidth(-1);
		setHeight(-1);
		setFocusable(true);
		setAnimationStyle(R.style.PersonalPhotoPopupAnimation);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		// Set on the root so that touches not taken by the child areas reach
		// MenuPopupTouchListener.
		contentView.setOnTouchListener(new MenuPopupTouchListener(this));
	}
}
