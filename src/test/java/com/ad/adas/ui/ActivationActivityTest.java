/*
 * Tests the licence key screen: its five fields, its confirm button and the request made through
 * an AsyncTask. Some tests start and stop a local licence server around that request.
 */
package com.ad.adas.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.EditText;

import com.ad.adas.R;
import com.ad.adas.host.LicenseServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivationActivityTest {
    private ActivationActivity activity;

    @Before
    public void setUp() {
        // Runs AsyncTask background work directly on the calling thread, so a request finishes
        // within the click and the idle that follows it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.setupActivity(ActivationActivity.class);
    }

    /**
     * Fills only as many fields as parts are given, presses confirm, runs the looper and returns
     * the last toast's text. String.valueOf yields "null" when no toast was shown.
     */
    private String confirm(String... parts) {
        int[] ids = {R.id.key_part1, R.id.key_part2, R.id.key_part3, R.id.key_part4, R.id.key_part5};
        for (int i = 0; i < parts.length; i++) ((EditText) activity.findViewById(ids[i])).setText(parts[i]);
        activity.findViewById(R.id.key_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void licenceServerRefusesTheKey() throws Exception {
        LicenseServer server = LicenseServer.start(activity);
        try {
            assertEquals(activity.getString(R.string.key_status_invalid), confirm("ABCD", "EFGH", "JKLM", "NPQR", "STUV"));
            assertFalse(activity.isFinishing());
            // A refused key must leave no "license" value behind.
            assertNull(PreferenceManager.getDefaultSharedPreferences(activity).getString("license", null));
        } finally {
            server.stop();
        }
    }

    @Test
    public void wrongLengthAndFailedRequestAreReported() throws Exception {
        // Three parts are too few, so the length alert appears before any request is made.
        assertEquals(activity.getString(R.string.key_length_alert), confirm("ABCD", "EFGH", "JKLM"));
        // A server that is started and stopped at once leaves nothing to answer. The request
        // fails, and the toast starts with the failure notice, a colon and a space.
        LicenseServer.start(activity).stop();
        assertTrue(confirm("ABCD", "EFGH", "JKLM", "NPQR", "STUV").startsWith(activity.getString(R.string.activation_fail_notice) + ": "));
    }

    @Test
    public void focusFollowsTheKeyFields() {
        EditText second = activity.findViewById(R.id.key_part2);
        EditText third = activity.findViewById(R.id.key_part3);
        ((EditText) activity.findViewById(R.id.key_part1)).setText("ABCD");
        assertTrue(second.hasFocus());
        third.requestFocus();
        // Delete in the third field sends focus back to the second field.
        third.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertTrue(second.hasFocus());
    }
}
