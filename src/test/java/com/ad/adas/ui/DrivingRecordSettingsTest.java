/*
 * Checks that the save path setting opens the folder picker and stores the folder the picker
 * returns.
 */
package com.ad.adas.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;
import com.ad.adas.fileselector.FolderSelectorActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrivingRecordSettingsTest {
    @Test
    public void pickedFolderIsStoredAsSavePath() {
        DrivingRecordSettings activity = Robolectric.setupActivity(DrivingRecordSettings.class);
        // Position 5 in the settings list is the save path entry; clicking it starts
        // FolderSelectorActivity.
        activity.getListView().performItemClick(null, 5, 0);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(FolderSelectorActivity.class.getName(), picker.getComponent().getClassName());
        File folder = new File(Environment.getExternalStorageDirectory(), "Trips");
        // Returns the chosen folder as a File in the "upload" extra, the way the picker would.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("upload", folder));
        assertEquals(folder.toString(),
                PreferenceManager.getDefaultSharedPreferences(activity).getString("pref_key_record_save_filepath", ""));
        // The stored preference is the bare folder, while the summary shows the AiDriving
        // subfolder where recordings go.
        assertEquals(folder + "/AiDriving/", activity.findPreference("pref_key_record_save_filepath").getSummary().toString());
    }
}
