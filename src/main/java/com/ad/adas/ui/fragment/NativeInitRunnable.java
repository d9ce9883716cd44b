/*
 * Body of the thread startApp starts: SDLRunning is true while nativeInit runs, apiInit runs first
 * only when isUDP is 1, and isUDP is then cleared.
 */
package com.ad.adas.ui.fragment;

import android.util.Log;

final class NativeInitRunnable implements Runnable {

	@Override
	public final void run() {
		WifiCameraFragment.SDLRunning = true;
		if (WifiCameraFragment.isUDP == 1)
			WifiCameraFragment.apiInit();

		int result = WifiCameraFragment.nativeInit(WifiCameraFragment.mSingleton);
		WifiCameraFragment.isUDP = 0;

		WifiCameraFragment.SDLRunning = false;
		Log.e("SDLMain", "WifiCameraFragment nativeInit() exit " + result);
	}

}
