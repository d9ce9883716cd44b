/*
 * Forwards clicks on the first guide page's button to the host activity's onClick. The cast fails
 * unless the owner's context is a MainActivity.
 */
package com.ad.adas.ui.widget;

import android.view.View;

import com.ad.adas.MainActivity;

final class BackButtonListener
	implements android.view.View.OnClickListener
{

	BackButtonListener(WifiCameraConnectView wificameraconnectview)
	{
		owner = wificameraconnectview;
	}

	public final void onClick(View view)
	{
		((MainActivity)owner.hostContext).onClick(view);
	}

	final WifiCameraConnectView owner;
}
