/*
 * Keeps one lazily created SoundPool holding four alert sounds, mapped from local keys 1 to 4 to
 * the pool's sound ids, and plays each at full volume with no loop at normal rate.
 */
package com.ad.adas.car;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.ad.adas.R;

import java.util.HashMap;

public final class SoundPlayer {
	private SoundPool soundPool = null;
	private static SoundPlayer instance = null;
	private HashMap soundIds = null;

	/**
	 * 初始化音效池并加载声音
	 */
	private SoundPlayer(Context context) {
		// At most five sounds play at once, on the music stream.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		soundIds = new HashMap();
		// 加载声音文件
		soundIds.put(1,
				soundPool
						.load(context,
								R.raw.ldw,
								1));
		soundIds.put(2,
				soundPool.load(context, R.raw.warning, 1));
		soundIds.put(3,
				soundPool.load(context,
						R.raw.warning_cardistant1,
						1));

		soundIds
				.put(4,
						soundPool.load(context, R.raw.warning_cardistant2,
								1));
	}

	/**
	 * Synchronized so concurrent first calls build only one pool; later calls ignore the context
	 * they pass.
	 */
	public static synchronized SoundPlayer getInstance(Context context) {
		if (instance == null) {
			instance = new SoundPlayer(context);
		}
		return instance;
	}

	/**
	 * 播放警示音
	 */
	public final void playWarning() {
		// Id 2 is the warning sound; playNotice plays id 1, the lane sound.
		soundPool.play(
				(Integer) soundIds
						.get(2),
				1.0f, 1.0f, 0, 0, 1.0f);
	}

	/**
	 * Plays key 3; SpeedHandler calls this for message 1.
	 */
	public final void playCaution() {
		soundPool.play((Integer) soundIds
				.get(3), 1.0f, 1.0f,
				0, 0, 1.0f);
	}

	/**
	 * Plays key 4; SpeedHandler calls this for message 2.
	 */
	public final void playDanger() {
		soundPool.play((Integer) soundIds
				.get(4), 1.0f, 1.0f,
				0, 0, 1.0f);
	}

	public final void playNotice() {
		soundPool.play(
				(Integer) soundIds
						.get(1),
				1.0f, 1.0f, 0, 0, 1.0f);
	}
}
