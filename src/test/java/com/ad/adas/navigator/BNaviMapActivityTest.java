/*
 * Tests the map search screen with the host's position set before each test. Typing suggests
 * addresses, and picking one marks and centres the map. The navigate button stops the music
 * service and starts guidance with the start and end names. Destinations are kept in a five-entry
 * history, newest first, written to shared preferences. Helpers build the screen, idle the main
 * looper and pick dropdown rows, so every check follows the work those actions posted.
 */
package com.ad.adas.navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListPopupWindow;

import com.ad.adas.MainActivity;
import com.ad.adas.R;
import com.ad.adas.music.PlayMusicService;
import com.baidu.mapapi.map.MapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BNaviMapActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<BNaviMapActivity> controller;
    private BNaviMapActivity activity;
    private InstantAutoComplete input;

    @Before
    public void setUp() {
        // Every test starts from the same host position, which the suggestions and guidance start
        // name rely on.
        com.ad.adas.location.HostGps.at("深圳大学");
    }

    private void start() {
        controller = Robolectric.buildActivity(BNaviMapActivity.class).setup();
        activity = controller.get();
        input = activity.findViewById(R.id.searchkey);
        // Idling after setup lets the screen's posted work run, so the adapter is filled before
        // the tests read it.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pick(int position) {
        input.showDropDown();
        idle();
        ((ListPopupWindow) ReflectionHelpers.getField(input, "mPopup")).performItemClick(position);
        idle();
    }

    /** Taps the navigation button and returns the guidance screen's intent. */
    private Intent navigate() {
        activity.findViewById(R.id.toNaviBtn).performClick();
        idle();
        // Navigating must first stop the music service; the check runs before the guidance intent
        // is returned.
        assertEquals(PlayMusicService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void typingSuggestsPlacesInCityAndPickedOneIsNavigated() {
        start();
        input.setText("深圳");
        idle();
        // The typed text gives three suggestions, the first with the full address.
        assertEquals(3, input.getAdapter().getCount());
        assertEquals("深圳市南海大道3688号深圳大学", ((android.widget.TextView) input.getAdapter()
                .getView(0, null, null).findViewById(R.id.address)).getText().toString());

        pick(2);
        MapView map = activity.findViewById(R.id.bmapView);
        // Picking one suggestion leaves one marker, with the map centred on its latitude to within
        // 1e-6.
        assertEquals(1, map.getMap().markers.size());
        assertEquals(22.6093, map.getMap().centre.latitude, 1e-6);
        assertEquals("Navigate", ((Button) activity.findViewById(R.id.toNaviBtn)).getText().toString());

        Intent guidance = navigate();
        assertEquals(BNavigatorActivity.class.getName(), guidance.getComponent().getClassName());
        // name0 is the start and name1 the chosen destination.
        assertEquals("南海大道", guidance.getStringExtra("name0"));
        assertEquals("深圳北站", guidance.getStringExtra("name1"));
    }

    @Test
    public void historyKeepsFiveDestinationsNewestFirst() {
        SharedPreferences prefs = app.getSharedPreferences("pref_navigation_history", 0);
        String[] saved = {"外滩", "西湖", "深圳北站", "广州塔", "天府广场"};
        // commit writes synchronously, so the screen built next sees all five entries under keys 1
        // to 5.
        for (int i = 0; i < 5; i++) prefs.edit().putString(String.valueOf(i + 1), saved[i]).commit();
        start();
        // With no typing, the dropdown lists the saved history in key order, so position 2 is
        // saved[2].
        assertEquals(5, input.getAdapter().getCount());

        pick(2);
        assertEquals("深圳北站", input.getText().toString());
        assertEquals("深圳北站", navigate().getStringExtra("name1"));

        input.setText("深圳大学");
        idle();
        pick(0);
        navigate();
        // The history is read only after pause and stop, so it is expected to be written by then.
        controller.pause().stop();
        // saved[2] moved to the front on its navigation, and the new address was put ahead of it.
        // The list keeps five, so saved[4] drops off and the rest keep their order.
        String[] expected = {"深圳市南海大道3688号深圳大学", "深圳北站", "外滩", "西湖", "广州塔"};
        for (int i = 0; i < 5; i++) assertEquals(expected[i], prefs.getString(String.valueOf(i + 1), null));
    }

    @Test
    public void unknownPlaceShowsFailure() {
        start();
        input.setText("火星基地");
        idle();
        activity.findViewById(R.id.toNaviBtn).performClick();
        idle();
        // An unknown place shows the failure toast and starts no guidance.
        assertEquals("定位失败，无法找到位置!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void closeReturnsToMainScreen() {
        start();
        activity.findViewById(R.id.close_button).performClick();
        // Close finishes the map screen and starts the main screen.
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
