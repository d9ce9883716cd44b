/*
 * Checks that PedActivity finishes either at once when closeImage is clicked, or by itself after
 * one second of main-looper time.
 */
package com.ad.adas.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ad.adas.R;

import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PedActivityTest {

    @Test
    public void alertClosesOnItsButtonOrAfterASecond() {
        PedActivity tapped = Robolectric.buildActivity(PedActivity.class).setup().get();
        tapped.findViewById(R.id.closeImage).performClick();
        assertTrue(tapped.isFinishing());

        PedActivity waited = Robolectric.buildActivity(PedActivity.class).setup().get();
        assertFalse(waited.isFinishing());
        // Advancing the paused main looper by one second runs the delayed close; until then the
        // fresh instance must still be open.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(waited.isFinishing());
    }
}
