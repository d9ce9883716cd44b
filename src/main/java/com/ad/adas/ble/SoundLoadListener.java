/*
 * Marks the alarm sound loaded and starts it if an alarm was raised during loading.
 */
package com.ad.adas.ble;

import android.media.SoundPool;

final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
	final BleActivity activity;

	SoundLoadListener(final BleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadComplete(SoundPool soundpool, int sampleId, int status) {
		BleActivity.soundLoaded = true;
		if (BleActivity.soundWanted) {
			BleActivity.playSound();
		}
	}
}
