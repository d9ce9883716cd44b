/*
 * Feeds WeatherApi JSON strings directly to parseObserve and parseForecast, with no network, and
 * checks what the getters and getIconResId give afterwards.
 */
package com.ad.adas.weather.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ad.adas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherApiTest {

    @Test
    public void observeGivesTheTemperatureAndAnErrorBodyIsRefused() {
        WeatherApi api = new WeatherApi();
        assertTrue(api.parseObserve("{\"l\":{\"l1\":\"23\",\"l3\":\"5\"}}"));
        assertEquals("23", api.getTemperature());
        // A body that isn't JSON, and null, both return false. The temperature from the last good
        // parse, 23, is kept.
        assertFalse(api.parseObserve("data error"));
        assertFalse(api.parseForecast("data error"));
        assertFalse(api.parseObserve(null));
        assertEquals("23", api.getTemperature());
    }

    @Test
    public void forecastGivesTheDayCodeOrAfterTheDayTheNightCode() {
        WeatherApi api = new WeatherApi();
        // Only the first element of f1 is read: its fa value "01" gives code 1 with the day flag,
        // drawn as weather_cloudy.
        assertTrue(api.parseForecast("{\"f\":{\"f1\":[{\"fa\":\"01\",\"fb\":\"07\"},{\"fa\":\"02\",\"fb\":\"02\"}]}}"));
        assertEquals(1, api.getWeatherCode());
        assertFalse(api.isNightCode());
        assertEquals(R.drawable.weather_cloudy, api.getIconResId(api.getWeatherCode(), !api.isNightCode()));

        // With fa empty, the code comes from fb, so 00 gives 0 and isNightCode turns true, picking
        // the night icon for code 0.
        assertTrue(api.parseForecast("{\"f\":{\"f1\":[{\"fa\":\"\",\"fb\":\"00\"}]}}"));
        assertEquals(0, api.getWeatherCode());
        assertTrue(api.isNightCode());
        assertEquals(R.drawable.weather_sunny_night, api.getIconResId(api.getWeatherCode(), !api.isNightCode()));

        // An empty f1 is refused, and an unknown code such as 99 falls back to
        // weather_none_available.
        assertFalse(api.parseForecast("{\"f\":{\"f1\":[]}}"));
        assertEquals(R.drawable.weather_none_available, api.getIconResId(99, true));
    }
}
