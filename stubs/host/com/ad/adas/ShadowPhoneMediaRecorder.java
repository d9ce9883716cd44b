// Stand-in for the phone's video recorder: prepare() creates the output file, as the phone's recorder does, and
// stop() leaves in it the recorded time's bytes at the Wi-Fi camera's rate (which the decoder stand-in reads back).
package com.ad.adas;

import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import stubs.wificamera.ShadowCameraOperation;

@Implements(MediaRecorder.class)
public class ShadowPhoneMediaRecorder extends ShadowMediaRecorder {
    private long startedAt;

    @Implementation
    @Override
    protected void prepare() {
        super.prepare();
        if (getOutputPath() != null) {
            try {
                new File(getOutputPath()).createNewFile();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        startedAt = SystemClock.elapsedRealtime();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        if (getOutputPath() != null) {
            try (RandomAccessFile video = new RandomAccessFile(getOutputPath(), "rw")) {
                video.setLength((SystemClock.elapsedRealtime() - startedAt) * ShadowCameraOperation.BYTES_PER_SECOND / 1000);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
