/*
 * Passes location fixes on to the weather fetch.
 */
package com.ad.adas;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 定位监听: keeps the address and city of a location, ends the location retries and fetches the
 * city's weather. A location without a city waits for the next one.
 */
final class WeatherLocationListener implements BDLocationListener {
    final MainActivity activity;

    WeatherLocationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A fix without a city is dropped here, so the scheduled location retries stay in place.
        if (location == null || location.getCity() == null) {
            return;
        }
        activity.locationAddress = location.getAddrStr();
        activity.locationDistrict = location.getDistrict();
        activity.cityName = location.getCity();
        // Retries are cancelled only after a fix with a city arrives.
        activity.mainHandler.removeCallbacks(activity.locationRetryTask);
        // Every fix with a city starts a new weather fetch for that city.
        MainActivity.startWeatherTask(activity, activity.cityName);
    }
}
