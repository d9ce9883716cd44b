/*
 * Builds WelcomeActivity twice in one test: its delayed start goes to UserGuideActivity the first
 * time and to MainActivity after that. UserGuideActivity is driven directly through its public
 * pageIndicator and viewPager.
 */
package com.ad.adas.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import com.ad.adas.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The start: the guide on a first install, the main screen afterwards. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * Builds a fresh WelcomeActivity and lets two seconds of main-looper time pass so its delayed
     * navigation runs, then returns the class it started. Each call sees what earlier launches
     * left behind, so the order of calls in the first test matters.
     */
    private static String next() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return shadowOf(welcome).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstInstallShowsTheGuideThenTheMainScreen() {
        assertEquals(UserGuideActivity.class.getName(), next());
        assertEquals(MainActivity.class.getName(), next());
    }

    @Test
    public void guideShowsTheCurrentPageSelectedAndItsFinishOpensTheMainScreen() {
        UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
        // Page 0 is current right after setup, so indicator child 0 must have been created from
        // the on drawable.
        android.widget.ImageView first = (android.widget.ImageView) guide.pageIndicator.getChildAt(0);
        assertEquals(com.ad.adas.R.drawable.ic_indicator_point_on, shadowOf(first.getDrawable()).getCreatedFromResId());
        guide.viewPager.setCurrentItem(3);
        // Clicked after moving to page index 3; the finish must open MainActivity.
        guide.findViewById(com.ad.adas.R.id.button_finish).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}
