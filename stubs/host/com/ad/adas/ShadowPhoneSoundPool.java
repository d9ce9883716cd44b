// Stand-in for the phone's sound pool: each load completes and reports itself on the main thread, as the phone does;
// a play of a loaded sound starts a stream (ids from 1; else 0, silent), a looping one sounds until it is stopped.
// The sounds that the pool and the media player (ShadowWavPlayer) start and stop are listed in `heard` by resource
// or file name: Launch prints them.
package com.ad.adas;

import android.content.Context;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.ArrayList;
import java.util.List;

@Implements(SoundPool.class)
public class ShadowPhoneSoundPool extends ShadowSoundPool {
    public static final List<String> heard = new ArrayList<>();
    private final SparseArray<String> names = new SparseArray<>();
    private final SparseBooleanArray loaded = new SparseBooleanArray();
    private final SparseArray<String> looping = new SparseArray<>();
    private int streams;

    @Implementation
    @Override
    protected int load(Context context, final int resId, int priority) {
        final int soundId = super.load(context, resId, priority);
        names.put(soundId, context.getResources().getResourceEntryName(resId));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded.put(soundId, true);
                notifyResourceLoaded(resId, true);
            }
        });
        return soundId;
    }

    @Implementation
    @Override
    protected int _play(int soundId, float left, float right, int priority, int loop, float rate) {
        if (!loaded.get(soundId)) {
            return 0;
        }
        super._play(soundId, left, right, priority, loop, rate);
        streams++;
        if (loop != 0) {
            looping.put(streams, names.get(soundId));
        }
        heard.add(names.get(soundId) + (loop != 0 ? " (looping)" : ""));
        return streams;
    }

    @Implementation
    protected void stop(int streamId) {
        if (looping.get(streamId) != null) {
            heard.add(looping.get(streamId) + " stopped");
            looping.remove(streamId);
        }
    }
}
