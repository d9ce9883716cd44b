// Stand-in for the phone's media tag reader under MediaMetadataRetriever: length, title, artist and album of a WAV file.
package com.ad.adas.music;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@Implements(MediaMetadataRetriever.class)
public class ShadowWavRetriever extends ShadowMediaMetadataRetriever {

    @Implementation
    @Override
    protected void setDataSource(String path) {
        Wav wav;
        // Only WAV files are read here; any other file, such as an MP3 that Android would read,
        // throws IllegalArgumentException.
        try {
            wav = Wav.read(path);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(wav.durationMs));
        if (wav.tags.containsKey("INAM")) addMetadata(path, MediaMetadataRetriever.METADATA_KEY_TITLE, wav.tags.get("INAM"));
        if (wav.tags.containsKey("IART")) addMetadata(path, MediaMetadataRetriever.METADATA_KEY_ARTIST, wav.tags.get("IART"));
        if (wav.tags.containsKey("IPRD")) addMetadata(path, MediaMetadataRetriever.METADATA_KEY_ALBUM, wav.tags.get("IPRD"));
        super.setDataSource(path);
    }
}
