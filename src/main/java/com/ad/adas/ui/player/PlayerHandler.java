/*
 * Drives the player popup's timed work through two message codes. Code 2 is a progress tick that
 * reposts itself every second until the popup removes it on dismiss. Code 1 hands the popup's song
 * list to the shared player and shows the current song, retrying once a second through
 * scheduleRetry while no player exists.
 */
package com.ad.adas.ui.player;

import android.os.Handler;
import android.os.Message;

import com.ad.adas.music.MusicManager;
import com.ad.adas.music.MusicPlayer;
import com.ad.adas.music.Song;

final class PlayerHandler extends Handler {

    final PlayerPopup player;

    PlayerHandler(PlayerPopup player) {
        this.player = player;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // 播放时间更新
            case 2:

                // 播放进度信息处理
                MusicPlayer playerInst = MusicManager.player;
                if (playerInst != null) {
                    // While the player is active or playing, the bar follows its live position.
                    // Otherwise it shows zero against the duration of the song at the player's
                    // index, or of the first song if that index is past the end.
                    if (playerInst.isActive() || playerInst.isPlaying()) {
                        player.updateProgress(playerInst.getPosition(), playerInst.getDuration());
                    } else {
                        int position = playerInst.getCurrentIndex();

                        int size = player.songs.size();
                        if (position >= player.songs.size()) {
                            position = 0;
                        }
                        if (size > 0) {
                            Song song = (Song) player.songs.get(position);
                            player.updateProgress(0, (int) song.getDuration());
                        }
                    }
                } else {
                    // With no player at all, the first song's duration is shown with zero elapsed;
                    // an empty list leaves the bar untouched.
                    final int size = player.songs.size();

                    if (size > 0) {
                        Song song = (Song) player.songs.get(0);
                        player.updateProgress(0, (int) song.getDuration());
                    }
                }

                // Rescheduling after every branch keeps the tick alive until the popup's dismiss
                // removes message 2.
                player.handler.sendEmptyMessageDelayed(2, 1000L);
                break;

            // 媒体信息更新
            case 1:
                MusicPlayer musicPlayer = MusicManager.player;

                // 当media ready时初始化播放列表
                if (musicPlayer != null) {
                    musicPlayer.setPlaylist(this.player.songs);
                    int position = musicPlayer.getCurrentIndex();
                    // An index past the end of the list skips the display update but still ends
                    // the retries.
                    if (position < this.player.songs.size()) {
                        Song song = (Song) this.player.songs.get(position);

                        if(player.songAdapter != null) {
                            player.songAdapter.setSelectedId(song.getId());
                            player.songAdapter.notifyDataSetChanged();
                        }

                        if (this.player.titleText != null) {
                            this.player.titleText.setText(song.getTitle());
                        }
                        if (player.albumText != null) {
                            player.albumText.setText(song.getAlbum());
                        }
                        if (player.artistText != null) {
                            player.artistText.setText(song.getArtist());
                        }

                        player.handler.post(new CoverUpdater(player, song));
                    }

                    break;
                }

                // 如果没ready, 延迟1秒后重试
                if (msg.arg1 >= 5) {
                    // scheduleRetry(0) starts at arg1 1 and each retry adds one, so retries stop
                    // after the attempt with arg1 5 fails: five attempts, one second apart.
                    break;
                }
                player.scheduleRetry(msg.arg1);
        }

        super.handleMessage(msg);
    }
}
