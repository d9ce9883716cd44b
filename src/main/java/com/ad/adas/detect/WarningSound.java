/*
 * Plays the warning clip on request through one process-wide instance that is created on first
 * use.
 */
package com.ad.adas.detect;

import android.content.Context;
import android.media.MediaPlayer;

import com.ad.adas.R;

/**
 * The warning sound of the TPMS alarm dialog.
 */
public final class WarningSound {

    private static WarningSound instance;

    private final Context context;

    private WarningSound(Context context) {
        // Keeps the application context, so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that two first calls cannot create two instances; the context passed in
     * later calls is ignored.
     */
    public static synchronized WarningSound getInstance(Context context) {
        if (instance == null) {
            instance = new WarningSound(context);
        }
        return instance;
    }

    public void play() {
        // Creates a new player on each call, so overlapping calls play the clip over each other;
        // create returns null on failure, and then nothing plays.
        MediaPlayer player = MediaPlayer.create(context, R.raw.warning);
        if (player != null) {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Each player releases itself when its clip ends.
                    mp.release();
                }
            });
            player.start();
        }
    }
}
