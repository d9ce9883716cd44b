/*
 * Opens MainActivity in the zh-rCN locale against a local WeatherServer that is started before and
 * stopped after each test. The tests check what the weather panel shows for an unknown place, a
 * known place, and no location at all. The clock is set to now before each test, so the hour-based
 * icon choice matches the host's hour.
 */
package com.ad.adas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ad.adas.location.HostGps;
import com.ad.adas.weather.WeatherServer;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The main screen's weather panel in Chinese: Baidu's location, then the stand-in weather server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class WeatherPanelTest {
    private WeatherServer server;

    @Before
    public void startServer() throws Exception {
        // MainActivity is instrumented (its loadLibrary calls are no-ops) and so reads the host's clock: set it to now
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // A fresh server per test, stopped in stopServer even when the test fails.
        server = WeatherServer.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds a new screen and polls up to 500 times, sleeping 10 ms of real time and draining due
     * looper work without advancing looper time. That is well short of the loading timeout, so
     * only a real reply ends the spinner early.
     */
    private MainActivity openAndWait() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 500 && activity.weatherView.isLoading(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void anUnknownPlaceShowsTheFailureViewAndAKnownOneItsTemperatureAndIcon() throws Exception {
        // The server has no weather for this place, so the panel shows its failure view and hides
        // the temperature.
        HostGps.at("天府广场");
        MainActivity activity = openAndWait();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.weather_error).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.weather_temp).getVisibility());

        HostGps.at("深圳市民中心");
        activity = openAndWait();
        // Celsius in this locale; the same place reads 81°F in MainActivityTest.
        assertEquals("27°C", text(activity, R.id.weather_temp));
        assertEquals("深圳市", text(activity, R.id.weather_city));
        // From 18:00 on the night icon is expected, otherwise the day one; the hour comes from the
        // host clock set in startServer.
        boolean evening = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 18;
        ImageView icon = activity.findViewById(R.id.weather_icon);
        assertEquals(evening ? R.drawable.weather_sunny_night : R.drawable.weather_cloudy,
                shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withoutALocationTheTimeoutStopsTheSpinner() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Still loading after 11 s and stopped after 12 s, so the timeout lies between those
        // looper times.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertEquals(true, activity.weatherView.isLoading());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(activity.weatherView.isLoading());
    }
}
