/*
 * Tests the contact list screen against contacts registered with a test provider. It checks which
 * contacts are listed and in what order, what a tap or a typed entry dials, and that a contact
 * added through the dialog appears when the screen is opened again. AsyncTask work runs inline, so
 * loading is finished by the time open() returns.
 */
package com.ad.adas.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ad.adas.R;
import com.ad.adas.host.PhoneContactsProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {
    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // the SIM's "Zhang" has Zhang San's number in another form, and 010 is no mobile number
        PhoneContactsProvider.register("Zhang San=138-0013-8001;Li Si=13900139002;Office=01012345678;"
                + "sim:Wang Wu=15800158003;sim:Zhang=+8613800138001");
    }

    /**
     * Builds the screen and idles the main looper so the loaded contacts reach the list.
     */
    private static CallActivity open() {
        CallActivity activity = Robolectric.setupActivity(CallActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Renders every row through the adapter and joins the names, each followed by ';'.
     */
    private static String names(CallActivity activity) {
        ListView list = activity.findViewById(R.id.list);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            sb.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.mname)).getText()).append(';');
        }
        return sb.toString();
    }

    @Test
    public void listsContactsAndCallsThem() {
        CallActivity activity = open();
        // Of the five registered entries only three are listed, sorted by name.
        assertEquals("Li Si;Wang Wu;Zhang San;", names(activity));
        ListView list = activity.findViewById(R.id.list);
        // Row 1 is Wang Wu, so the call goes to that contact's SIM number.
        list.performItemClick(null, 1, 1);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:15800158003", call.getDataString());
        ((EditText) activity.findViewById(R.id.edit)).setText("Zhang San(13800138001)");
        assertEquals("tel:13800138001", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void addedContactShowsWhenReopened() {
        CallActivity activity = open();
        activity.findViewById(R.id.AddContacts).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText("Zhao Liu");
        ((EditText) dialog.findViewById(R.id.phone)).setText("13600136004");
        // Confirming the dialog saves the contact, and a freshly opened screen lists it after
        // Zhang San.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Li Si;Wang Wu;Zhang San;Zhao Liu;", names(open()));
    }
}
