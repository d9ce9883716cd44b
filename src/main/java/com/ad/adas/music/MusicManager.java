/*
 * Holds the app-wide song library and the player; PlayMusicService sets player when it is created
 * and clears it when destroyed.
 */
package com.ad.adas.music;

import android.content.Context;
import android.content.Intent;

/**
 * The song library and the player that PlayMusicService runs.
 */
public final class MusicManager {
	/** Set while PlayMusicService runs. */
	public static MusicPlayer player;
	public static final MusicLibrary library = new MusicLibrary();

	public static void startPlayer(Context context) {
		// startService returns before the service's onCreate runs, so player can still be null
		// right after this call.
		context.startService(new Intent(context, PlayMusicService.class));
	}
}
