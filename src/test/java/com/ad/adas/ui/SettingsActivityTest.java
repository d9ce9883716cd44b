/*
 * Clicks the first five rows of SettingsActivity's list in order and checks that each starts the
 * com.ad.adas.ui screen named at the same index in screens.
 */
package com.ad.adas.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Test
    public void entriesOpenTheirScreensAndFeedback() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        ListView list = activity.getListView();
        String[] screens = {"AdasDetectSettings", "DrivingRecordSettings", "WifiCameraSettings", "AppShortcutsSettings",
                "UserFeedbackActivity"};
        // Each getNextStartedActivity takes the oldest unread intent off the queue. A row that
        // started nothing, or two screens, would shift every later check.
        for (int i = 0; i < screens.length; i++) {
            list.performItemClick(null, i, 0);
            assertEquals("com.ad.adas.ui." + screens[i], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
