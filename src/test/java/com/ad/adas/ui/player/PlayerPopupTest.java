/*
 * Before each test the music library is marked unscanned, two WAV files are written and the popup
 * is shown. The main looper is then idled until the scan has found both songs. The
 * PlayMusicService the popup asked for is created and started by hand, because Robolectric only
 * records started services. Tests act through tap() and text() on the popup's content view, read
 * MusicManager.player for the playing state, and advance the main looper to move playback time.
 */
package com.ad.adas.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ad.adas.R;
import com.ad.adas.music.MusicManager;
import com.ad.adas.music.MusicPlayer;
import com.ad.adas.music.PlayMusicService;
import com.ad.adas.music.Wav;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The music popup on a plain activity, with two songs in the music folder. */
@RunWith(RobolectricTestRunner.class)
public class PlayerPopupTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<PlayMusicService> service;
    private PlayerPopup popup;

    @Before
    public void openWithTwoSongs() throws Exception {
        // a new process: nothing scanned yet
        ReflectionHelpers.setField(MusicManager.library, "loaded", false);
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MUSIC);
        // The last arguments, 30 and 40, are the song lengths in seconds that the tests rely on. A
        // seek to 20 s plus 1 s leaves 9 s, and just over 30 s or 40 s ends each song.
        Wav.write(new File(dir, "a.wav"), "First", "Artist A", "Album A", 30);
        Wav.write(new File(dir, "b.wav"), "Second", "Artist B", "Album B", 40);
        Activity activity = Robolectric.setupActivity(Activity.class);
        popup = new PlayerPopup(activity);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The scan finishes in real time, not looper time, so the loop sleeps and idles up to 500
        // times, about 5 s, until songs holds both.
        for (int i = 0; i < 500 && popup.songs.size() < 2; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // the host runs the service the popup starts
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PlayMusicService.class.getName(), started.getComponent().getClassName());
        // Flags 0 and start id 1. The following second of looper time lets the service's posted
        // start-up work run before any test clicks.
        service = Robolectric.buildService(PlayMusicService.class, started).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @After
    public void stopService() {
        service.destroy();
    }

    /**
     * Idles after the click so posted updates to the popup's views are visible to text().
     */
    private void tap(int id) {
        popup.getContentView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) popup.getContentView().findViewById(id)).getText().toString();
    }

    @Test
    public void scanListsBothSongsAndPlaysPausesSeeksSetsVolumeAndPlaysTheTappedOne() {
        MusicPlayer player = MusicManager.player;
        ListView list = popup.getContentView().findViewById(R.id.playlist);
        assertEquals(2, list.getAdapter().getCount());
        // The first song's title shows before anything plays.
        assertEquals("First", text(R.id.title));

        tap(R.id.mb_play_music);
        assertTrue(player.isPlaying());
        tap(R.id.mb_play_music);
        assertFalse(player.isPlaying());
        tap(R.id.mb_play_music);
        assertTrue(player.isPlaying());

        SeekBar progress = popup.getContentView().findViewById(R.id.mb_seekBar_playprogress);
        // The seek is made on release: onStopTrackingTouch hands the bar's progress, 20000, to the
        // player as milliseconds.
        progress.setProgress(20000);
        popup.onStopTrackingTouch(progress);
        ShadowLooper.idleMainLooper();
        assertEquals(20000, player.getPosition());
        // One more second of playback leaves 30 − 20 − 1 = 9 s, so endTime shows the time
        // remaining, 00:09.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("00:09", text(R.id.endTime));

        ((SeekBar) popup.getContentView().findViewById(R.id.volumeSeekBar)).setProgress(4);
        // Moving the volume bar sets the music stream volume at once, with no release needed.
        assertEquals(4, ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));

        tap(R.id.playlistbtn);
        // The adapter builds row 1 and the view is clicked directly; picking it switches to the
        // second song and plays it.
        list.getAdapter().getView(1, null, list).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, player.getCurrentIndex());
        assertTrue(player.isPlaying());
        assertEquals("Second", text(R.id.title));
        assertEquals("Artist B", text(R.id.artist));

        // Tapping empty keeps the popup open. Pressing mb_back closes it and must also leave no
        // what=2 message pending on its handler.
        tap(R.id.empty);
        assertTrue(popup.isShowing());
        tap(R.id.mb_back);
        assertFalse(popup.isShowing());
        assertFalse(popup.handler.hasMessages(2));
    }

    @Test
    public void nextAndPreviousGoRoundTheListAndThePlayModeDecidesWhatFollowsASong() {
        MusicPlayer player = MusicManager.player;
        tap(R.id.mb_play_music);
        tap(R.id.mb_next_music);
        assertEquals(1, player.getCurrentIndex());
        assertEquals("Second", text(R.id.title));
        // Next and previous wrap: from index 1 next gives 0, and from 0 previous gives 1.
        tap(R.id.mb_next_music);
        assertEquals(0, player.getCurrentIndex());
        tap(R.id.mb_front_music);
        assertEquals(1, player.getCurrentIndex());
        tap(R.id.mb_front_music);
        assertEquals("First", text(R.id.title));

        // mode 0: the list in a loop
        ShadowLooper.idleMainLooper(30100, TimeUnit.MILLISECONDS);
        assertEquals(1, player.getCurrentIndex());
        assertTrue(player.isPlaying());

        // mode 1: the same song again
        tap(R.id.playMode);
        // The new mode is stored at once; the default of -1 fails if nothing was written.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("key_music_play_mode", -1));
        // Now on the 40 s second song. 40.1 s ends it, and mode 1 starts index 1 again, still
        // playing.
        ShadowLooper.idleMainLooper(40100, TimeUnit.MILLISECONDS);
        assertEquals(1, player.getCurrentIndex());
        assertTrue(player.isPlaying());
    }
}
