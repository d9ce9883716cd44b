/*
 * Drives the Baidu guidance screen under Robolectric. A search screen is opened first, then the
 * guidance activity with two named waypoints. The test checks the static navigating flag, what the
 * guidance screen's last button does to each screen, and that back finishes guidance.
 */
package com.ad.adas.navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.ad.adas.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BNavigatorActivityTest {

    @Test
    public void backToMainKeepsGuidanceAndPageJumpEndsIt() {
        // The search screen must exist before guidance starts, because pressing the guidance
        // screen's button is expected to finish it.
        BNaviMapActivity search = Robolectric.buildActivity(BNaviMapActivity.class).setup().get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BNavigatorActivity.class)
                .putExtra("count", 2).putExtra("name0", "南海大道").putExtra("name1", "深圳北站");
        BNavigatorActivity guidance = Robolectric.buildActivity(BNavigatorActivity.class, intent).setup().get();
        // Lets work posted during setup run before the static flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BNavigatorActivity.isNavigating);

        ViewGroup root = guidance.findViewById(android.R.id.content);
        // The button is found by position: it is the last child of the first view under the
        // content root.
        ViewGroup navigation = (ViewGroup) root.getChildAt(0);
        ((ImageButton) navigation.getChildAt(navigation.getChildCount() - 1)).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guidance).getNextStartedActivity().getComponent().getClassName());
        assertTrue(search.isFinishing());
        assertFalse(guidance.isFinishing());

        // Back finishes the guidance screen itself, which the button did not do.
        guidance.onBackPressed();
        assertTrue(guidance.isFinishing());
    }
}
