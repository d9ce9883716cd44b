/*
 * Tests the folder picker: making a folder from its dialog, entering it and returning it, and
 * cancelling with no result.
 */
package com.ad.adas.fileselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.ad.adas.R;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FolderSelectorActivityTest {
    @Test
    public void newFolderIsMadeEnteredAndReturned() {
        FolderSelectorActivity activity = Robolectric.setupActivity(FolderSelectorActivity.class);
        ((ListView) activity.findViewById(R.id.directorySelectionList)).performItemClick(null, 0, 0);
        activity.findViewById(R.id.newfolder).performClick();
        // The dialog's text field shares the id R.id.newfolder with the button, so it is looked up
        // inside the dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.newfolder)).setText("Trips");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the folder be made and the list move into it before the path label is read.
        ShadowLooper.idleMainLooper();
        File made = new File(Environment.getExternalStorageDirectory(), "Trips");
        assertTrue(made.isDirectory());
        assertEquals(made.toString(), ((TextView) activity.findViewById(R.id.folderpath)).getText().toString());
        activity.findViewById(R.id.ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The chosen folder comes back as a Serializable File under the "upload" extra.
        assertEquals(made, shadowOf(activity).getResultIntent().getSerializableExtra("upload"));
    }

    @Test
    public void cancelReturnsNoFolder() {
        FolderSelectorActivity activity = Robolectric.setupActivity(FolderSelectorActivity.class);
        activity.findViewById(R.id.cancel).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
