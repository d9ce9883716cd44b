/*
 * Shows a song's album artwork in the player popup's cover view, and is meant to be posted as a
 * Runnable to the popup's handler.
 */
package com.ad.adas.ui.player;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.ad.adas.music.CoverLoader;
import com.ad.adas.music.Song;

final class CoverUpdater implements Runnable {
    private final Song song;
    final PlayerPopup player;

    CoverUpdater(PlayerPopup player, Song song) {
        this.player = player;
        this.song = song;
    }

    @Override
    public final void run() {
        if (player.coverImage == null || song == null) {
            return;
        }

        // The artwork is loaded synchronously on whichever thread runs this, using both the song
        // and album ids; a null result leaves the current cover unchanged.
        Bitmap coverBitmap = CoverLoader.loadArtwork(player.context, song.getId(), song.getAlbumId());

        if (coverBitmap != null) {
            Drawable coverDrawable = CoverLoader.toDrawable(coverBitmap);
            player.coverImage.setImageDrawable(coverDrawable);
        }
    }
}
