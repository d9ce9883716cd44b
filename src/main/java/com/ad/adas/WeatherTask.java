/*
 * Runs the two fetches off the UI thread and applies the result on it, and it succeeds only if
 * both answers parse.
 */
package com.ad.adas;

import android.os.AsyncTask;

import com.ad.adas.weather.api.WeatherApiHelper;

import java.io.IOException;

/**
 * 天气任务: fetches the observe and forecast3d answers of the two URLs, then shows temperature and
 * icon in the weather view and keeps them in the cache; a failed fetch shows the failure view.
 */
final class WeatherTask extends AsyncTask<String, Void, Boolean> {
    final MainActivity activity;

    WeatherTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(String... urls) {
        try {
            // && stops at the first failure, so if the observe answer fails, the forecast is never
            // fetched.
            return activity.weatherApi.parseObserve(WeatherApiHelper.fetch(urls[0]))
                    && activity.weatherApi.parseForecast(WeatherApiHelper.fetch(urls[1]));
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        // Cancels the timeout task on success and on failure alike, so it cannot fire after the
        // result is shown.
        activity.mainHandler.removeCallbacks(activity.weatherTimeoutTask);
        activity.weatherView.setLoading(false);
        if (!ok) {
            activity.weatherView.showFailed();
            return;
        }
        activity.temperature = activity.weatherApi.getTemperature();
        activity.weatherIconRes = activity.weatherApi.getIconResId(activity.weatherApi.getWeatherCode(),
                !activity.weatherApi.isNightCode());
        activity.weatherLoaded = true;
        activity.weatherView.setWeather(activity.temperature, activity.weatherIconRes, activity.cityName);
        // Saved only after a successful fetch, so the cache keeps the last good weather.
        MainActivity.saveWeather(activity);
    }
}
