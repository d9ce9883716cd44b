/*
 * Refreshes the player popup when the music update broadcast arrives; the popup registers for it
 * while shown. It picks the current song from the popup's list using the shared MusicManager
 * player's index. It then updates the play/pause icon, the playlist selection and the song texts,
 * and posts a CoverUpdater to the popup's handler.
 */
package com.ad.adas.ui.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ad.adas.R;
import com.ad.adas.music.MusicManager;
import com.ad.adas.music.MusicPlayer;
import com.ad.adas.music.Song;

final class MusicUpdateReceiver extends BroadcastReceiver {

    final PlayerPopup player;

    MusicUpdateReceiver(PlayerPopup player) {
        this.player = player;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!"com.ad.adas.action_music_update".equals(intent.getAction())) {
            return;
        }

        MusicPlayer playerInst = MusicManager.player;
        Song song = null;

        if (playerInst != null) {

            if (this.player.playPauseButton != null) {
                if (playerInst.isActive()) {
                    this.player.playPauseButton.setImageResource(R.drawable.music_pause);
                } else {
                    this.player.playPauseButton.setImageResource(R.drawable.music_play);
                }
            }

            int position = playerInst.getCurrentIndex();
            int size = player.songs.size();
            // An index past the end falls back to the first song: with 5 songs and index 7, song 0
            // is shown.
            if (position >= player.songs.size()) {
                position = 0;
            }

            if (size > 0) {
                song = (Song) player.songs.get(position);
            }
        } else {
            // With no player yet, the first song in the list is shown.
            int size = player.songs.size();
            if (size > 0) {
                song = (Song) player.songs.get(0);
            }
        }

        // With an empty list no song is chosen, so the texts, selection and cover stay as they
        // were; only the icon above may have changed.
        if (song == null) {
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

        player.handler.post(new CoverUpdater(player, song));
    }

}
