/*
 * Opens AboutActivity, HelpActivity, NoticeActivity and UserFeedbackActivity one after another and
 * checks the about screen's version text. It then clicks each screen's own close control (closeBt,
 * know or back) and finally requires all four to be finishing.
 */
package com.ad.adas.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import com.ad.adas.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    @Test
    public void aboutShowsVersionAndEachScreenCloses() {
        Activity about = Robolectric.setupActivity(AboutActivity.class);
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.versionText)).getText().toString());
        about.findViewById(R.id.closeBt).performClick();
        Activity help = Robolectric.setupActivity(HelpActivity.class);
        help.findViewById(R.id.closeBt).performClick();
        Activity notice = Robolectric.setupActivity(NoticeActivity.class);
        notice.findViewById(R.id.know).performClick();
        Activity feedback = Robolectric.setupActivity(UserFeedbackActivity.class);
        feedback.findViewById(R.id.back).performClick();
        // The simple class name is the assertion message, so a failure names the screen that
        // stayed open.
        for (Activity a : new Activity[] {about, help, notice, feedback}) {
            assertTrue(a.getClass().getSimpleName(), a.isFinishing());
        }
    }
}
