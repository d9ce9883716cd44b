/*
 * Opens MainActivity with the Wi-Fi camera preference on, while ShadowCameraOperation and
 * ShadowWifiCameraFragment stand in for the camera. The tests cover login and live view, a refused
 * login and its guide, the password setting, lost frames, card space, record, stop and photo,
 * segment progress, recovery after a crash or a failed stop, leaving the camera, and download and
 * playback. Static state is shared across tests (userID, mSingleton, the timer tasks, the shadows'
 * fields). That is why camera() resets the shadows and turns the preference on before each test,
 * and close() ends any recording, the EGL context and the activity after it.
 */
package com.ad.adas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import com.ad.adas.entity.UploadTask;
import com.ad.adas.service.WifiCameraRecorderService;
import com.ad.adas.ui.RecordActivity;
import com.ad.adas.ui.RoundProgressBar;
import com.ad.adas.ui.StartPlayBackActivity;
import com.ad.adas.ui.fragment.WifiCameraFragment;
import com.ad.adas.ui.widget.WifiCameraConnectView;
import com.ad.adas.wificamera.CameraOperation;
import com.ad.adas.wificamera.entity.RemoteSDCardInfo;
import com.ad.util.AppConfig;
import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import stubs.wificamera.ShadowCameraOperation;
import stubs.wificamera.ShadowWifiCameraFragment;

/** The main screen with the Wi-Fi camera (the stand-in camera of stubs/host). */
@RunWith(RobolectricTestRunner.class)
public class WifiCameraTest {
    /**
     * Default preferences of the test application; tests write their settings here before start()
     * so the screen reads them on creation.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private ActivityController<MainActivity> main;

    @Before
    public void camera() {
        // Clears the shadows' static fields such as refuse, sdState, sdUsed and records that
        // earlier tests changed.
        ShadowWifiCameraFragment.reset();
        ShadowCameraOperation.reset();
        prefs.edit().putBoolean("pref_key_enable_wificamera", true).commit();
    }

    @After
    public void close() {
        // A userID of 0 means no login happened, so there is no recording or EGL context to end.
        if (WifiCameraFragment.userID != 0) {
            if (CameraOperation.isRecording()) {
                WifiCameraFragment.mSingleton.recordStop();
            }
            WifiCameraFragment.destroyEGL();
        }
        // Every test calls start(), so main is set by the time this runs.
        main.pause().stop().destroy();
    }

    private MainActivity start() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Drains the work setup posted, such as the camera login, before the test looks at the
        // screen.
        ShadowLooper.idleMainLooper();
        return main.get();
    }

    /**
     * Returns null when the preview container holds another fragment, which is how the tests
     * detect a switch away from the Wi-Fi camera.
     */
    private static WifiCameraFragment camera(MainActivity a) {
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.cameraPreView);
        return f instanceof WifiCameraFragment ? (WifiCameraFragment) f : null;
    }

    @Test
    public void theWifiCameraAtStartLogsInShowsTheLiveViewAndSetsTheCameraClock() {
        MainActivity a = start();
        assertNotEquals(0, WifiCameraFragment.userID);
        assertTrue(camera(a).getView().isShown());
        // The camera clock must be within 5000 ms of the host's time.
        assertEquals(System.currentTimeMillis(), ShadowCameraOperation.now(), 5000);
    }

    @Test
    public void aRefusedLoginShowsTheGuideWhoseButtonsOpenWifiSettingsOrGoBackToThePhoneCamera() {
        // Makes the login fail, so userID stays 0 and the guide shows instead of the live view.
        ShadowWifiCameraFragment.refuse = true;
        MainActivity a = start();
        assertEquals(0, WifiCameraFragment.userID);
        WifiCameraConnectView guide = guide(a.getWindow().getDecorView());
        assertTrue(guide.isShown());

        // The guide's pages: page 3 holds the Wi-Fi settings button, page 0 the switch back to the
        // phone camera, which also turns the preference off.
        List<View> pages = ReflectionHelpers.getField(guide, "pages");
        pages.get(3).findViewById(R.id.toSetBtn).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        pages.get(0).findViewById(R.id.switch_btn).performClick();
        assertFalse(guide.isShown());
        assertFalse(prefs.getBoolean("pref_key_enable_wificamera", true));
    }

    @Test
    public void theCameraLoginIsTakenFromTheSettings() {
        // With this password the login fails on start, and a direct autoLoginWifiCamera returns
        // false as well.
        prefs.edit().putString("pref_key_wificamera_password", "changed").commit();
        start();
        assertEquals(0, WifiCameraFragment.userID);
        assertFalse(CameraOperation.autoLoginWifiCamera(main.get()));
    }

    @Test
    public void aCameraThatStopsSendingFramesIsReportedLostWithTheGuide() {
        MainActivity a = start();
        // The connection check is run by hand below instead of waiting for its timer.
        TimerTask check = ReflectionHelpers.getStaticField(WifiCameraFragment.class, "mConnectTimerTask");
        // One 640×480 frame of 640 × 480 × 3 / 2 = 460800 bytes. The first check sees it and shows
        // no guide; the second sees no new frame and reports the camera lost.
        WifiCameraFragment.wifiCameraCallback(new byte[640 * 480 * 3 / 2], 640, 480);
        check.run();
        ShadowLooper.idleMainLooper();
        assertNull(guide(a.getWindow().getDecorView()));
        check.run();
        ShadowLooper.idleMainLooper();
        assertTrue(guide(a.getWindow().getDecorView()).isShown());
    }

    /**
     * Depth-first search of the view tree for the guide; returns null when it is not attached.
     */
    private static WifiCameraConnectView guide(View v) {
        if (v instanceof WifiCameraConnectView) {
            return (WifiCameraConnectView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WifiCameraConnectView found = guide(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theRecordButtonRecordsOnlyWhenTheCardHasRoom() {
        MainActivity a = start();
        View record = a.findViewById(R.id.recordVideo);
        // A card state of -1 shows the no-card toast and starts nothing.
        ShadowCameraOperation.sdState = -1;
        record.performClick();
        assertEquals("Wifi摄像头无存储卡！", ShadowToast.getTextOfLatestToast());
        ShadowCameraOperation.sdState = RemoteSDCardInfo.FHNPEN_SDCardState_NORMAL;
        // Free space is then total − used = MIN_FREE_SIZE exactly, which is still refused, so
        // recording needs more than MIN_FREE_SIZE free.
        ShadowCameraOperation.sdUsed = ShadowCameraOperation.sdTotal - RemoteSDCardInfo.MIN_FREE_SIZE;
        record.performClick();
        assertEquals("Wifi摄像头存储空间不足！", ShadowToast.getTextOfLatestToast());
        assertFalse(CameraOperation.isRecording());
        ShadowCameraOperation.sdUsed = 0;
        record.performClick();
        assertTrue(CameraOperation.isRecording());
    }

    @Test
    public void recordStopAndPhotoActOnTheCameraAndShowOnScreen() {
        MainActivity a = start();
        ImageButton record = a.findViewById(R.id.recordVideo);
        record.performClick();
        assertTrue(CameraOperation.isRecording());
        // The record button's image follows the recording state: active while recording, back to
        // normal once stopped.
        assertEquals(R.drawable.ad_btn_record_screen_active, shadowOf(record.getDrawable()).getCreatedFromResId());
        record.performClick();
        assertFalse(CameraOperation.isRecording());
        // records counts finished recordings; the stop just made is the first.
        assertEquals(1, ShadowCameraOperation.records.size());
        assertEquals(R.drawable.ad_btn_record_screen, shadowOf(record.getDrawable()).getCreatedFromResId());

        a.findViewById(R.id.tackPicture).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(a.getString(R.string.photo_takestart), ShadowToast.getTextOfLatestToast());
        // Taking a photo writes one file to the app's photo directory.
        assertEquals(1, new File(AppConfig.getPhotoDir(a)).list().length);
    }

    @Test
    public void theSegmentShowsItsProgressAndAtItsEndTheNextSegmentStarts() {
        // With this segment size, 30 runs of the per-tick task give 50% progress, so a segment is
        // 60 runs; the next 30 end it.
        prefs.edit().putString("pref_key_record_size", "1").commit();
        MainActivity a = start();
        a.findViewById(R.id.recordVideo).performClick();
        WifiCameraFragment f = camera(a);
        ((Timer) ReflectionHelpers.getField(f, "recordTimer")).cancel();
        TimerTask second = ReflectionHelpers.getField(f, "recordTimeTask");
        for (int i = 0; i < 30; i++) {
            second.run();
        }
        ShadowLooper.idleMainLooper();
        assertEquals(50, ((RoundProgressBar) a.findViewById(R.id.roundProgressBar)).getProgress());
        for (int i = 0; i < 30; i++) {
            second.run();
        }
        // After the 60th run the segment is saved as one record and, within 600 ms, the next one
        // is recording.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(1, ShadowCameraOperation.records.size());
        assertTrue(CameraOperation.isRecording());
    }

    @Test
    public void aCrashClosesTheRunningSegmentAndRecordsAnew() {
        MainActivity a = start();
        a.findViewById(R.id.recordVideo).performClick();
        // On the crash broadcast the running segment is closed as one record and recording
        // restarts within 600 ms.
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent(WifiCameraFragment.CRASH_ACTION));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(1, ShadowCameraOperation.records.size());
        assertTrue(CameraOperation.isRecording());
    }

    @Test
    public void recordingStartsAgainAfterAStopThatFailed() {
        MainActivity a = start();
        WifiCameraFragment f = camera(a);
        assertTrue(f.recordStart());
        CameraOperation.stopDevRecord(WifiCameraFragment.userID, 0); // the camera ends the recording itself
        // The camera has already ended the recording, so recordStop reports false, yet a new
        // recordStart still succeeds.
        assertFalse(f.recordStop());
        assertTrue(f.recordStart());
        assertTrue(CameraOperation.isRecording());
    }

    @Test
    public void leavingTheWifiCameraWhileRecordingEndsItsSegmentTimerAndCrashDetection() {
        MainActivity a = start();
        a.findViewById(R.id.recordVideo).performClick();
        WifiCameraFragment f = camera(a);
        // Switching to the other camera replaces the fragment, clears its segment timer and stops
        // WifiCameraRecorderService.
        a.findViewById(R.id.btn_camera_wifi).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(camera(a));
        assertNull(ReflectionHelpers.getField(f, "recordTimer"));
        assertEquals(WifiCameraRecorderService.class.getName(),
                shadowOf(a).getNextStoppedService().getComponent().getClassName());
        // Ends the recording on the camera directly, so close() finds nothing recording.
        CameraOperation.stopDevRecord(WifiCameraFragment.userID, 0);
    }

    @Test
    public void aDownloadedCameraVideoOpensInTheAppsMoviePlayer() throws InterruptedException {
        MainActivity a = start();
        a.findViewById(R.id.recordVideo).performClick();
        a.findViewById(R.id.recordVideo).performClick();
        // AsyncTasks then run on the calling thread, so the file list is loaded before the next
        // lines read it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        RecordActivity files = Robolectric.buildActivity(RecordActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        AdapterView<?> videos = files.findViewById(R.id.video_cover_flow);
        UploadTask record = (UploadTask) videos.getSelectedItem();
        files.findViewById(R.id.video_cover_download).performClick();
        // Waits up to 100 × 50 ms of real time for the download, whose end the loop detects
        // through isCancelled.
        for (int i = 0; i < 100 && !record.isCancelled(); i++) {
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        videos.performItemClick(videos.getSelectedView(), videos.getSelectedItemPosition(), 0);
        Intent movie = shadowOf(files).getNextStartedActivity();
        // The downloaded video opens in this movie player, with the record's name as the title.
        assertEquals("com.android.MutilMidea.app.MovieActivity", movie.getComponent().getClassName());
        assertEquals(record.getName(), movie.getStringExtra(Intent.EXTRA_TITLE));
    }

    @Test
    public void afterAPlaybackTheMainScreenKeepsItsLiveView() throws InterruptedException {
        MainActivity a = start();
        // A playback window of 60000 ms starting at the camera's current time.
        WifiCameraFragment.PBStartTime = ShadowCameraOperation.now();
        WifiCameraFragment.PBStopTime = WifiCameraFragment.PBStartTime + 60000;
        UploadTask record = new UploadTask();
        record.setName("2015-01-01_00_00_00.mp4");
        record.markFinished();
        // The main screen is paused and stopped, as when the playback screen covers it.
        main.pause().stop();
        ActivityController<StartPlayBackActivity> playback = Robolectric.buildActivity(StartPlayBackActivity.class,
                new Intent().putExtra("KEY_RECORD", record)).setup();
        playback.get().findViewById(R.id.back).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        playback.pause().stop().destroy();
        main.restart().resume();
        // the live view's surface comes back: GLView.surfaceChanged starts the camera's stream
        WifiCameraFragment.startApp();
        // The check runs twice, with a real second before each run; no guide afterwards means
        // frames kept coming after the playback.
        TimerTask check = ReflectionHelpers.getStaticField(WifiCameraFragment.class, "mConnectTimerTask");
        Thread.sleep(1000);
        check.run();
        Thread.sleep(1000);
        check.run();
        ShadowLooper.idleMainLooper();
        assertNull(guide(a.getWindow().getDecorView()));
    }
}
