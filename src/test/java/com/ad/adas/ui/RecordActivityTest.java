/*
 * Exercises RecordActivity against a RecordSyncServer started for each test, with two videos and
 * two photos whose names differ only in the day, 01 and 02. Each test starts from the activity
 * built in setUp and clicks controls through tap(), which idles the main looper so posted UI work
 * is done before asserting. The server's locked and uploaded lists record what starring sent. The
 * cover-flow adapters are read directly to check order, tab visibility, deletion and row reuse.
 */
package com.ad.adas.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.AdapterView;

import com.ad.adas.R;
import com.ad.adas.entity.AccountInfo;
import com.ad.adas.entity.UploadTask;
import com.ad.adas.imageviewer.ImageViewerActivity;
import com.ad.common.RecordSyncServer;
import com.ad.data.LogUtil;
import com.ad.util.AppConfig;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {
    /**
     * Started in setUp before any file or activity exists, and stopped in tearDown.
     */
    private RecordSyncServer server;
    private File videoDir;
    private File photoDir;
    private RecordActivity activity;

    @Before
    public void setUp() throws Exception {
        server = RecordSyncServer.start(RuntimeEnvironment.getApplication());
        videoDir = new File(AppConfig.getVideoDir(RuntimeEnvironment.getApplication()));
        photoDir = new File(AppConfig.getPhotoDir(RuntimeEnvironment.getApplication()));
        videoDir.mkdirs();
        photoDir.mkdirs();
        // The 02 files sort newest, and the tests expect them at position 0 and as the current
        // selection in each flow.
        for (String day : new String[] { "01", "02" }) {
            new File(videoDir, "2015-03-" + day + "_10_00_00.mp4").createNewFile();
            new File(photoDir, "2015-03-" + day + "_10_00_00.jpg").createNewFile();
        }
        // Runs any AsyncTask work on the calling thread, so loading ends inside setupActivity and
        // the following idle delivers its results to the flows.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.setupActivity(RecordActivity.class);
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private AdapterView<?> flow(int id) {
        return (AdapterView<?>) activity.findViewById(id);
    }

    /**
     * Idles after the click so handlers that post to the main looper have run before the caller
     * asserts.
     */
    private void tap(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsVideosAndPicturesInTheirTabs() {
        assertEquals(2, flow(R.id.video_cover_flow).getCount());
        assertEquals("2015-03-02_10_00_00.mp4", ((UploadTask) flow(R.id.video_cover_flow).getItemAtPosition(0)).getName());
        tap(R.id.video_cover_tabpicture);
        assertTrue(flow(R.id.picture_cover_flow).isShown());
        assertFalse(flow(R.id.video_cover_flow).isShown());
        assertEquals(2, flow(R.id.picture_cover_flow).getCount());
    }

    @Test
    public void aRowBoundToAnotherRecordLeavesTheFirstRecordsMark() {
        AdapterView<?> videos = flow(R.id.video_cover_flow);
        MediaCoverAdapter videoAdapter = (MediaCoverAdapter) videos.getAdapter();
        UploadTask video = (UploadTask) videoAdapter.getItem(0);
        video.setRetry(true);
        videoAdapter.setSelectionMode(true);
        // Row 1 is given row 0's view as convertView, the way a list recycles rows. The record
        // bound first must keep the retry flag set on it, with selection mode on.
        videoAdapter.getView(1, videoAdapter.getView(0, null, videos), videos);
        assertTrue(video.isRetry());

        // The picture flow holds AccountInfo items and marks them with autoLogin; the same reuse
        // must leave that flag set.
        AdapterView<?> pictures = flow(R.id.picture_cover_flow);
        RecordCoverAdapter pictureAdapter = (RecordCoverAdapter) pictures.getAdapter();
        AccountInfo picture = (AccountInfo) pictureAdapter.getItem(0);
        picture.setAutoLogin(true);
        pictureAdapter.getView(1, pictureAdapter.getView(0, null, pictures), pictures);
        assertTrue(picture.isAutoLogin());
    }

    @Test
    public void deletingTheSelectedVideoRemovesItsFile() {
        // Delete asks first. The positive button confirms, and the idle lets the removal and
        // refresh finish before the file and the count, two down to one, are checked.
        tap(R.id.video_cover_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(new File(videoDir, "2015-03-02_10_00_00.mp4").exists());
        assertEquals(1, flow(R.id.video_cover_flow).getCount());
    }

    @Test
    public void starringAVideoLocksIt() {
        tap(R.id.video_cover_bookmark);
        // On the video tab the bookmark only locks: locked holds exactly the selected name and
        // nothing is uploaded.
        assertEquals(Collections.singletonList("2015-03-02_10_00_00.mp4"), server.locked);
        assertTrue(LogUtil.getInstance().getVideos(activity).get(1).isStarted());
    }

    @Test
    public void starringAPictureUploadsIt() {
        tap(R.id.video_cover_tabpicture);
        tap(R.id.video_cover_bookmark);
        // On the picture tab the same bookmark button uploads instead, so uploaded holds the
        // selected photo's name.
        assertEquals(Arrays.asList("2015-03-02_10_00_00.jpg"), server.uploaded);
    }

    @Test
    public void tappingTheSelectedPictureOpensTheViewer() {
        tap(R.id.video_cover_tabpicture);
        AdapterView<?> pictures = flow(R.id.picture_cover_flow);
        // Clicking the selected view at position 0 must start ImageViewerActivity with that
        // position in the pos extra; the default of -1 shows a missing extra.
        pictures.performItemClick(pictures.getSelectedView(), 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("pos", -1));
    }
}
