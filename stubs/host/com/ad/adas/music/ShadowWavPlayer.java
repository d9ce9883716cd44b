// Stand-in for the phone's audio and video decoder under MediaPlayer: a WAV file plays for the length its header
// gives, a video (.mp4) for its bytes at the Wi-Fi camera's rate. Each start is listed among the sounds heard.
package com.ad.adas.music;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import com.ad.adas.ShadowPhoneSoundPool;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import stubs.wificamera.ShadowCameraOperation;

@Implements(MediaPlayer.class)
public class ShadowWavPlayer extends ShadowMediaPlayer {
    private String source;

    @Implementation
    @Override
    protected void setDataSource(String path) throws IOException {
        // The length comes from the WAV header, or for .mp4 from the file size over the camera's
        // byte rate, not from decoding: a 655360-byte video gives 10000 ms.
        long ms = path.endsWith(".mp4") ? new File(path).length() * 1000 / ShadowCameraOperation.BYTES_PER_SECOND : Wav.read(path).durationMs;
        addMediaInfo(DataSource.toDataSource(path), new MediaInfo((int) ms, 0));
        super.setDataSource(path);
        source = path;
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        if (source != null) {
            int raw = Wav.rawResource(source);
            ShadowPhoneSoundPool.heard.add(raw != 0 ? RuntimeEnvironment.getApplication().getResources().getResourceEntryName(raw) : new File(source).getName());
        }
    }

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        if ("file".equals(uri.getScheme())) {
            setDataSource(uri.getPath());
        } else {
            super.setDataSource(context, uri, headers);
        }
    }
}
