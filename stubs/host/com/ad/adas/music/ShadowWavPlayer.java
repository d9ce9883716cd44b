// Stand-in for the phone's audio decoder under MediaPlayer: a WAV file plays for the length its header gives.
package com.ad.adas.music;

import android.media.MediaPlayer;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@Implements(MediaPlayer.class)
public class ShadowWavPlayer extends ShadowMediaPlayer {

    @Implementation
    @Override
    protected void setDataSource(String path) throws IOException {
        addMediaInfo(DataSource.toDataSource(path), new MediaInfo((int) Wav.read(path).durationMs, 0));
        super.setDataSource(path);
    }
}
