/*
 * Plays a finished record in StartPlayBackActivity against the shadowed wifi camera. The
 * one-minute window from PBStartTime to PBStopTime maps the seek bar's 0 to 100 onto camera time.
 * The test toggles pause and resume with play_back_start, seeks by releasing the bar, feeds a
 * position through CameraOperation.playBackCallback and presses back, reading the camera's state
 * from ShadowCameraOperation's static fields.
 */
package com.ad.adas.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import com.ad.adas.R;
import com.ad.adas.entity.UploadTask;
import com.ad.adas.ui.fragment.WifiCameraFragment;
import com.ad.adas.wificamera.CameraOperation;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import stubs.wificamera.ShadowCameraOperation;
import stubs.wificamera.ShadowWifiCameraFragment;

@RunWith(RobolectricTestRunner.class)
public class StartPlayBackActivityTest {
    private ActivityController<StartPlayBackActivity> screen;

    /**
     * Both shadows keep static state, so they are reset before each test.
     */
    @Before
    public void camera() {
        ShadowWifiCameraFragment.reset();
        ShadowCameraOperation.reset();
    }

    @After
    public void close() {
        WifiCameraFragment.destroyEGL();
        screen.pause().stop().destroy();
    }

    @Test
    public void playbackPausesContinuesSeeksAndStopsOnBack() {
        // The window is anchored at the shadow camera's clock, so seeks and reported positions are
        // offsets from start.
        long start = ShadowCameraOperation.now();
        WifiCameraFragment.PBStartTime = start;
        WifiCameraFragment.PBStopTime = start + 60000;
        UploadTask record = new UploadTask();
        record.setName("2015-01-01_00_00_00.mp4");
        record.markFinished();
        screen = Robolectric.buildActivity(StartPlayBackActivity.class, new Intent().putExtra("KEY_RECORD", record)).setup();
        StartPlayBackActivity a = screen.get();
        // Setup must have set the fragment's static userID.
        assertNotEquals(0, WifiCameraFragment.userID);

        View play = a.findViewById(R.id.play_back_start);
        play.performClick();
        assertTrue(ShadowCameraOperation.paused);
        play.performClick();
        assertFalse(ShadowCameraOperation.paused);

        SeekBar bar = a.findViewById(R.id.progress_bar);
        // 40 of 100 on a 60000 ms window gives start + 0.40 × 60000 = start + 24000.
        bar.setProgress(40);
        a.onStopTrackingTouch(bar);
        assertEquals(start + 24000, ShadowCameraOperation.position);
        // the camera reports the position it plays
        CameraOperation.playBackCallback(start + 45000);
        // The update is posted, so the looper must run. 45000 of 60000 ms puts the bar at 75.
        ShadowLooper.idleMainLooper();
        assertEquals(75, bar.getProgress());

        a.findViewById(R.id.back).performClick();
        assertTrue(ShadowCameraOperation.stopped);
        // Back stops the camera at once, but the activity only finishes within 500 ms of looper
        // time.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(a.isFinishing());
    }
}
