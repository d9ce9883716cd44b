/*
 * Wraps one MediaPlayer around a playlist of Songs addressed by the index current. play loads and
 * starts the song at current, while moveToNext and moveToPrevious only change the index;
 * onCompletion combines them to advance by playMode. The loaded flag marks a prepared song and
 * guards every MediaPlayer query, so the getters return 0 when nothing is loaded. After release
 * the player must not be used again.
 */
package com.ad.adas.music;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Plays the playlist. Play modes: 0 the list in a loop, 1 the current song again, 2 a random song.
 * Each song change and each start or end of playing is told by "com.ad.adas.action_music_update".
 */
public final class MusicPlayer implements MediaPlayer.OnCompletionListener {
	private final Context context;
	private final MediaPlayer mediaPlayer = new MediaPlayer();
	private final List<Song> playlist = new ArrayList<Song>();
	private final Random random = new Random();
	private int current;
	private int playMode;
	/** A song is loaded: playing or paused. */
	private boolean loaded;

	MusicPlayer(Context context) {
		this.context = context;
		// The play mode is read from the stored preference once; setPlayMode only changes this
		// field.
		this.playMode = PreferenceManager.getDefaultSharedPreferences(context).getInt("key_music_play_mode", 0);
		mediaPlayer.setOnCompletionListener(this);
	}

	/** Keeps the current song when the new list holds it. */
	public void setPlaylist(List songs) {
		// The old current song is remembered by id. If the new list lacks it, current resets to 0.
		// If the id occurs more than once, the last match wins because the loop never breaks.
		Song song = current < playlist.size() ? playlist.get(current) : null;
		playlist.clear();
		playlist.addAll(songs);
		current = 0;
		for (int i = 0; song != null && i < playlist.size(); i++) {
			if (playlist.get(i).getId() == song.getId()) {
				current = i;
			}
		}
	}

	/**
	 * An id that is not in the playlist leaves current unchanged.
	 */
	public void setCurrentSong(Song song) {
		for (int i = 0; i < playlist.size(); i++) {
			if (playlist.get(i).getId() == song.getId()) {
				current = i;
			}
		}
	}

	/** Plays the current song from its start. */
	public void play() {
		// An index outside the list, as with an empty playlist, does nothing and sends no
		// broadcast.
		if (current >= playlist.size()) {
			return;
		}
		mediaPlayer.reset();
		loaded = false;
		try {
			mediaPlayer.setDataSource(playlist.get(current).getPath());
			mediaPlayer.prepare();
			mediaPlayer.start();
			loaded = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The broadcast goes out even when loading failed, with loaded false, so listeners see the
		// player stopped.
		notifyUpdate();
	}

	public void pause() {
		if (isPlaying()) {
			mediaPlayer.pause();
		}
	}

	public void resume() {
		if (loaded && !mediaPlayer.isPlaying()) {
			mediaPlayer.start();
		}
	}

	public boolean moveToNext() {
		if (playlist.isEmpty()) {
			return false;
		}
		// With three songs, current 2 moves to 0; mode 2 may pick the same index again.
		current = playMode == 2 ? random.nextInt(playlist.size()) : (current + 1) % playlist.size();
		return true;
	}

	public boolean moveToPrevious() {
		if (playlist.isEmpty()) {
			return false;
		}
		// Adding the size before the modulo keeps the index positive: with three songs, 0 moves to
		// 2.
		current = playMode == 2 ? random.nextInt(playlist.size()) : (current + playlist.size() - 1) % playlist.size();
		return true;
	}

	public void setPlayMode(int mode) {
		playMode = mode;
	}

	public void seekTo(int position) {
		if (loaded) {
			mediaPlayer.seekTo(position);
		}
	}

	public boolean isActive() {
		return loaded;
	}

	public boolean isPlaying() {
		return loaded && mediaPlayer.isPlaying();
	}

	public boolean isStopped() {
		return !loaded;
	}

	public int getCurrentIndex() {
		return current;
	}

	/** In milliseconds. */
	public int getPosition() {
		return loaded ? mediaPlayer.getCurrentPosition() : 0;
	}

	public int getDuration() {
		return loaded ? mediaPlayer.getDuration() : 0;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Mode 1 replays the current song without moving; otherwise an empty list ends playback.
		if (playMode == 1 || moveToNext()) {
			play();
		}
	}

	void release() {
		mediaPlayer.release();
		loaded = false;
		notifyUpdate();
	}

	private void notifyUpdate() {
		context.sendBroadcast(new Intent("com.ad.adas.action_music_update").setPackage(context.getPackageName()));
	}
}
