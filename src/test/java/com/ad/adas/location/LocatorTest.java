/*
 * Tests the locator in GPS mode against a weather server started before each test. Each locate
 * fixes the host's position, waits for the callback, and returns what it gave. The same locator
 * instance is initialised before each test and stopped after it, so every test starts fresh.
 */
package com.ad.adas.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.ad.adas.R;
import com.ad.adas.weather.WeatherServer;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The English weather: the host's fix, its city and that city's weather from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LocatorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private WeatherServer server;
    /**
     * Written by the locate callback and read by the test thread after it waits.
     */
    private LocationInfo result;
    private boolean answered;

    @Before
    public void startServer() throws Exception {
        server = WeatherServer.start(app);
        Locator.getInstance().init(app);
    }

    @After
    public void stopServer() {
        Locator.getInstance().stop();
        server.stop();
    }

    private LocationInfo locateAt(String place) throws Exception {
        // The host position is set before the locate call, so the GPS fix reports it.
        HostGps.at(place);
        answered = false;
        Locator.getInstance().setMode(LocateMode.GPS);
        Locator.getInstance().locate(info -> { result = info; answered = true; }, null);
        // Waits up to 500 × 10 ms = 5 s, idling the main looper each time so a callback posted
        // there runs.
        for (int i = 0; i < 500 && !answered; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // The callback must run even when it gives null, so a missing answer fails here rather
        // than looking like an unknown city.
        assertEquals(true, answered);
        return result;
    }

    @Test
    public void aKnownCityGivesItsWeatherAndAnUnknownOneNull() throws Exception {
        LocationInfo info = locateAt("深圳市民中心");
        assertEquals("深圳市", info.getCity());
        assertEquals(27, info.getCelsius());
        // 81 is 27 °C in Fahrenheit, rounded: 27 × 9 / 5 + 32 = 80.6.
        assertEquals(81, info.getFahrenheit());
        boolean evening = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 18;
        // The icon depends on the local hour, so the expected one is chosen the same way: from
        // 18:00 on it is the night icon.
        assertEquals(evening ? R.drawable.weather_sunny_night : R.drawable.weather_cloudy, info.getWeatherIcon());

        // A place whose city has no weather gives a null result.
        assertNull(locateAt("天府广场"));
    }
}
