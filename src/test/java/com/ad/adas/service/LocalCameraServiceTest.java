/*
 * Runs the recording and detection service the way the main screen's camera fragment starts and
 * binds it. The tests check video segments, photo stamping, GPS speed, address lookups and the
 * car-ahead alert. setUp writes the preferences every test relies on, hosts the fragment in a bare
 * FragmentActivity and idles the looper so the binding completes. It then takes the bound service
 * from the static LocalCameraServiceConnector.service, and tearDown releases that binding. The
 * three lists collect what the fragment reports: UI states, detection events as short strings, and
 * speeds. showFrame waits on them in real time before idling the looper, so they may be filled
 * from another thread.
 */
package com.ad.adas.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.widget.LinearLayout;

import com.ad.adas.MainActivity;
import com.ad.adas.R;
import com.ad.adas.car.DetectResult;
import com.ad.adas.car.DetectionListener;
import com.ad.adas.car.Point;
import com.ad.adas.car.Size;
import com.ad.adas.car.SoundPlayer;
import com.ad.adas.sugar.PhotoInfo;
import com.ad.adas.ui.fragment.LocalCameraFragment;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

/** The recorder and the detector as the main screen's LocalCameraFragment drives them. */
@RunWith(RobolectricTestRunner.class)
public class LocalCameraServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Holds each value the fragment's UI listener receives, in order; the recording tests look at
     * the first value, the last value and at 101.
     */
    private final List<Integer> states = new CopyOnWriteArrayList<Integer>();
    private final List<String> events = new CopyOnWriteArrayList<String>();
    private final List<Integer> speeds = new CopyOnWriteArrayList<Integer>();
    private Context app;
    private LocalCameraFragment fragment;
    private LocalCameraService service;

    @Before
    public void setUp() {
        // Loads OpenCV's native code, which the detector needs before any frame reaches it.
        OpenCVLoader.initDebug();
        LocalCameraServiceConnector.service = null; // an earlier test's main screen left its binding
        // the sound player is made again, so its sounds load in this test (a test's looper drops what the last one posted)
        ReflectionHelpers.setStaticField(SoundPlayer.class, "instance", null);
        app = RuntimeEnvironment.getApplication();
        // Written with commit so the service reads these values when it is created. Videos go
        // under the temporary folder, segments use record size "1" and detection needs a speed of
        // at least 10. The danger sound is spaced 60000 ms apart, and test mode stays on unless a
        // test turns it off.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pref_key_record_save_filepath", folder.getRoot().getPath())
                .putString("pref_key_record_size", "1")
                .putString("pref_key_detect_minspeed", "10")
                .putString("pref_key_alert_spacing", "60000")
                .putBoolean("pref_key_enable_test_mode", true)
                .commit();
        // Without an enabled GPS provider the service would have no location updates to request.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The fragment uses this static layout of MainActivity, which is never built here, so one
        // is supplied.
        MainActivity.overlayLayout = new LinearLayout(app);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new LocalCameraFragment();
        fragment.setUiListener(states::add);
        fragment.setDetectListener(new Events());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // Two seconds of looper time let the fragment start and bind the service; only then is the
        // connector's static field filled.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        service = LocalCameraServiceConnector.service;
    }

    @After
    public void tearDown() {
        // Drops the binding so the next test's setUp starts with a fresh service.
        LocalCameraServiceConnector.release();
    }

    private File[] videos() {
        // Recordings land in AiDriving/video under the save path set in setUp; listFiles returns
        // null if that folder does not exist.
        return new File(folder.getRoot(), "AiDriving/video").listFiles();
    }

    @Test
    public void recordButtonRecordsIntoTheVideoFolderUntilStopped() {
        LocalCameraFragment.startRecord();
        ShadowLooper.idleMainLooper();
        assertTrue(LocalCameraFragment.isRecording());
        // Exactly one file exists as soon as a segment starts, and it is named by date and time.
        assertEquals(1, videos().length);
        assertTrue(videos()[0].getName().matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d_\\d\\d_\\d\\d\\.mp4"));

        LocalCameraFragment.stopRecord();
        ShadowLooper.idleMainLooper();
        assertFalse(LocalCameraFragment.isRecording());
        // The states run from 0 when recording starts to -1 after it stops.
        assertEquals(0, (int) states.get(0));
        assertEquals(-1, (int) states.get(states.size() - 1));
    }

    @Test
    public void aSegmentTakesTheSetQualityAndSoundAndMakesRoomByRemovingTheOldestVideo() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_key_record_quality", "1").commit();
        File videoDir = new File(folder.getRoot(), "AiDriving/video");
        videoDir.mkdirs();
        RandomAccessFile old = new RandomAccessFile(new File(videoDir, "2000-01-01_00_00_00.mp4"), "rw");
        old.setLength(1025L * 1024 * 1024); // past the storage limit's first entry, 1024 MB
        old.close();

        // Starting a segment must first remove the oversized oldest file, so afterwards only the
        // new segment is left.
        LocalCameraFragment.startRecord();
        assertEquals(1, videos().length);
        assertFalse(videos()[0].getName().startsWith("2000"));
        ShadowMediaRecorder recorder = shadowOf(service.recorder);
        // Quality "1" gives a 1280 by 720 recording, and the audio source is something other than
        // CAMCORDER.
        assertEquals(1280, recorder.getVideoWidth());
        assertEquals(720, recorder.getVideoHeight());
        assertFalse(recorder.getAudioSource() == MediaRecorder.AudioSource.CAMCORDER);
    }

    @Test
    public void segmentAtTheRecordSizeIsClosedAndTheNextStarted() throws Exception {
        LocalCameraFragment.startRecord();
        // With record size "1", setting the counter to 60 seconds makes the service end the
        // segment. The loop then waits up to 50 times 100 ms for the second file to appear.
        service.elapsedSeconds = 60;
        for (int i = 0; i < 50 && videos().length < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // 101 is the state reported when a segment closes and the next one begins. The counter
        // restarting below 60 shows that the fresh segment is being timed.
        assertTrue(states.contains(101));
        assertEquals(2, videos().length);
        assertTrue(service.isRecording);
        assertTrue(service.elapsedSeconds < 60);
    }

    @Test
    public void callPausesRecordingUntilItEnds() {
        LocalCameraFragment.startRecord();
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // A ringing call stops recording at once. After the call state returns to idle, three
        // seconds of looper time are allowed for recording to resume.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        ShadowLooper.idleMainLooper();
        assertFalse(service.isRecording);

        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(service.isRecording);
    }

    @Test
    public void photoIsStampedWithTheFixSpeedAndAddress() {
        // The fix is delivered before the picture so that it is the location stamped onto the
        // photo.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5346);
        fix.setLongitude(113.9690);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        fragment.takePicture();
        ShadowLooper.idleMainLooper();

        String[] photos = new File(folder.getRoot(), "AiDriving/photo").list();
        assertEquals(1, photos.length);
        assertTrue(photos[0].matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d_\\d\\d_\\d\\d\\.jpg"));
        SQLiteDatabase db = app.openOrCreateDatabase(PhotoInfo.DATABASE, 0, null);
        Cursor row = db.rawQuery("SELECT NAME, SPEED, ADDRESS, LATITUDE FROM PHOTO_INFO", null);
        assertTrue(row.moveToFirst());
        assertEquals(photos[0], row.getString(0));
        // With test mode on from setUp, the stored speed is 36 even though only one fix was sent.
        assertEquals(36, row.getInt(1));
        assertEquals("深圳市南山区深南大道9037号", row.getString(2));
        // The stored latitude only has to be above the fix's 22.5346, not equal to it.
        assertTrue(row.getDouble(3) > 22.5346);
        row.close();
        db.close();
    }

    /**
     * Builds a GPS fix at a fixed longitude. The elapsed-realtime nanos are set from the same
     * millisecond time, so both clocks agree on the gap between two fixes.
     */
    private static Location fix(double latitude, long time) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(113.9690);
        fix.setTime(time);
        fix.setElapsedRealtimeNanos(time * 1000000);
        return fix;
    }

    @Test
    public void aSpeedWorkedOutFromTwoFixesReachesTheListener() {
        // Test mode is turned off so the speed has to come from the fixes themselves.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_key_enable_test_mode", false).commit();
        LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        long now = System.currentTimeMillis();
        shadowOf(gps).simulateLocation(fix(22.5346, now));
        // 0.0001 degrees of latitude covered in one second gives about 11 m/s, which is just under
        // 40 km/h. Both the detector and the listener are expected to report 39.
        shadowOf(gps).simulateLocation(fix(22.5347, now + 1000)); // 11 m in a second
        ShadowLooper.idleMainLooper();
        assertEquals(39, service.detector.getSpeed());
        assertEquals(39, (int) speeds.get(speeds.size() - 1));
    }

    @Test
    public void stoppingTheDetectorAfterGpsWasTurnedOffEndsItsLocationUpdates() {
        LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is switched off before stopping, so stop must still remove the updates it requested
        // earlier.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        service.detector.stop();
        assertTrue(shadowOf(gps).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void aFailedAddressLookupLeavesTheNextPhotoItsOwnAddress() {
        // Two photos wait in pendingPhotos, each followed by its own lookup. The first lookup has
        // no location and fails. Its answer must still take a.jpg off the queue, or the second
        // answer's address would be given to a.jpg instead of b.jpg.
        service.pendingPhotos.add(new PhotoInfo("a.jpg", 22.5346, 113.9690, ""));
        service.geoCoder.reverseGeoCode(new ReverseGeoCodeOption()); // no point: the lookup fails
        service.pendingPhotos.add(new PhotoInfo("b.jpg", 22.5346, 113.9690, ""));
        service.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(22.5346, 113.9690)));
        // The lookup answers reach the service only when the main looper runs.
        ShadowLooper.idleMainLooper();

        SQLiteDatabase db = app.openOrCreateDatabase(PhotoInfo.DATABASE, 0, null);
        Cursor rows = db.rawQuery("SELECT NAME, ADDRESS FROM PHOTO_INFO ORDER BY NAME", null);
        assertTrue(rows.moveToFirst());
        assertEquals("a.jpg", rows.getString(0));
        assertEquals("", rows.getString(1));
        assertTrue(rows.moveToNext());
        assertEquals("b.jpg", rows.getString(0));
        assertEquals("深圳市南山区深南大道9037号", rows.getString(1));
        rows.close();
        db.close();
    }

    /** A 640x480 NV21 frame, grey, with a dark patch ahead of the car. */
    private static byte[] frameWithCarAhead() {
        // An NV21 frame at 640 by 480 holds 307200 luma bytes followed by 153600 chroma bytes,
        // 460800 in all. Filling every byte with 128 gives mid grey with neutral colour.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        // Darkens luma rows 250 to 369 at columns 220 to 419, a patch 200 wide and 120 high. Each
        // row starts at row * 640, so row 250 begins at byte 160000 and the patch at byte 160220.
        for (int row = 250; row < 370; row++) {
            Arrays.fill(frame, row * 640 + 220, row * 640 + 420, (byte) 20);
        }
        return frame;
    }

    /** The preview gives the frame until the detector answers with the expected number of events. */
    private void showFrame(byte[] frame, int expected) throws Exception {
        // Only events that arrive after this call count toward the expected number.
        int before = events.size();
        for (int i = 0; i < 100 && events.size() < before + expected; i++) {
            // A frame is handed to the preview callback only while nothing new has come back, so
            // the detector is not flooded with frames. Up to 100 rounds of 50 ms give about five
            // seconds.
            if (events.size() == before) {
                shadowOf(service.camera).invokePreviewCallback(frame);
            }
            Thread.sleep(50);
        }
        // The final pause and idle let callbacks posted to the main looper, such as the sound, run
        // before the test checks.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void belowTheMinimumDetectionSpeedNothingIsDetected() throws Exception {
        // With test mode off and no fix sent, the car is below the minimum detection speed of 10,
        // so the frame yields only "clear".
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_key_enable_test_mode", false).commit();
        service.detector.start();
        showFrame(frameWithCarAhead(), 1);
        assertTrue(events.contains("clear"));
        assertFalse(events.contains("car 3"));
    }

    @Test
    public void carAheadAtSpeedIsShownAndTheDangerSoundPlaysOncePerSpacing() throws Exception {
        // The player's sounds load in this test because setUp cleared its static instance.
        // Clearing the played sounds makes the count start at zero.
        SoundPool sounds = ReflectionHelpers.getField(SoundPlayer.getInstance(app), "soundPool");
        shadowOf(sounds).clearPlayed();
        showFrame(frameWithCarAhead(), 2);
        assertTrue(events.contains("lines 6"));
        assertTrue(events.contains("car 3"));
        assertEquals(1, shadowOf(sounds).getResourcePlaybacks(R.raw.warning_cardistant2).size());

        int seen = events.size();
        // A second frame within the 60000 ms spacing still produces events, but the danger sound
        // must not play again.
        showFrame(frameWithCarAhead(), 2);
        assertTrue(events.size() >= seen + 2);
        assertEquals(1, shadowOf(sounds).getResourcePlaybacks(R.raw.warning_cardistant2).size());
    }

    /**
     * Turns each detector callback into a short string in events, or a number in speeds, so the
     * tests can look for them. The level and the frame's row count become part of the string.
     */
    private final class Events implements DetectionListener {
        @Override
        public void onObjectDetected(Point point, org.opencv.core.Rect box, Size size, float rate, int level) {
            events.add("car " + level);
        }

        @Override
        public void onResult(DetectResult r) {
            events.add("lines " + r.frame.rows());
        }

        @Override
        public void onClear() {
            events.add("clear");
        }

        @Override
        public void onNoResult() {
            events.add("alert");
        }

        @Override
        public void onWarning() {
            events.add("nothing ahead");
        }

        @Override
        public void onSpeedChanged(int speed) {
            speeds.add(speed);
        }
    }
}
