/*
 * Receives a song picked from a list; PlayerPopup hands one to its SongAdapter.
 */
package com.ad.adas.ui.player;

import com.ad.adas.music.Song;

public interface SongSelectedListener {

    void onSongSelected(Song song);
}
