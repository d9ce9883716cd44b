/*
 * Owns the lifetime of the shared MusicPlayer: it builds it in onCreate, then releases and clears
 * it in onDestroy.
 */
package com.ad.adas.music;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Runs the music player: it is made when the service starts and stops with it.
 */
public class PlayMusicService extends Service {

	@Override
	public void onCreate() {
		super.onCreate();
		MusicManager.player = new MusicPlayer(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY lets the system recreate the service after a kill; onCreate then builds a
		// new player with an empty playlist.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		MusicManager.player.release();
		MusicManager.player = null;
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
