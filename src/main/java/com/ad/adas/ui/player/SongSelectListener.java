/*
 * Plays a song picked from the popup's playlist. It marks the song selected in the adapter and
 * shows its title, album, artist and cover, then makes it the shared player's current song and
 * starts playback.
 */
package com.ad.adas.ui.player;

import com.ad.adas.music.MusicManager;
import com.ad.adas.music.MusicPlayer;
import com.ad.adas.music.Song;

final class SongSelectListener implements SongSelectedListener {

    final PlayerPopup player;

    SongSelectListener(PlayerPopup player) {
        this.player = player;
    }

    @Override
    public final void onSongSelected(Song song) {
        MusicPlayer playerInstance = MusicManager.player;

        // With no player yet, or a null song, the pick is ignored and nothing on screen changes.
        if(playerInstance == null || song == null) {
            return;
        }

        if(player.songAdapter != null) {
            player.songAdapter.setSelectedId(song.getId());
            player.songAdapter.notifyDataSetChanged();
        }

        if (player.titleText != null) {
            player.titleText.setText(song.getTitle());
        }
        if (player.albumText != null) {
            player.albumText.setText(song.getAlbum());
        }
        if (player.artistText != null) {
            player.artistText.setText(song.getArtist());
        }

        // Only the cover load is deferred through the handler; the player switch and play happen
        // immediately.
        player.handler.post(new CoverUpdater(player, song));
        playerInstance.setCurrentSong(song);
        playerInstance.play();

    }
}
