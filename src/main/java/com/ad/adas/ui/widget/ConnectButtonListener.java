/*
 * Forwards clicks on the last guide page's button to the host activity's onClick. The cast fails
 * unless the owner's context is a MainActivity.
 */
package com.ad.adas.ui.widget;

import android.view.View;

import com.ad.adas.MainActivity;

final class ConnectButtonListener
	implements android.view.View.OnClickListener
{

	ConnectButtonListener(WifiCameraConnectView wificameraconnectview)
	{
		owner = wificameraconnectview;
	}

	public final void onClick(View view)
	{
		((MainActivity)owner.hostContext).onClick(view);
	}

	final WifiCameraConnectView owner;
}
