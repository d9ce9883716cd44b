/*
 * Builds signed request URLs for a weather service and parses its JSON replies for the current
 * observation and a three-day forecast. buildUrl reads the base URL from default preferences, adds
 * a minute-resolution timestamp, and signs the query with HMAC-SHA1. It then appends the signature
 * to a URL whose appid value differs from the one that was signed. Instances keep state between
 * calls: parseObserve stores the temperature and parseForecast stores the weather code text and a
 * night flag. The getters only reflect a successful earlier parse. getIconResId maps a numeric
 * code and a day flag to a drawable.
 */
package com.ad.adas.weather.api;

import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;

import com.ad.adas.MyApplication;
import com.ad.adas.R;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WeatherApi {

	/**
	 * Request type 0 selects the observation; any other value selects the forecast.
	 */
	private static String observeType = "observe";
	private static String forecastType = "forecast3d";
	private static String appId = "YOUR_APP_ID";
	private static String baseUrl = "http://open.weather.com.cn/data/?areaid=";
	/**
	 * The observation reply nests its data under "l", with the temperature under "l1".
	 */
	private static String observeKey = "l";
	private static String temperatureKey = "l1";
	private static String cityInfoUrl = "http://www.weather.com.cn/data/cityinfo/";
	private static String weatherInfoKey = "weatherinfo";
	private static String cityKey = "city";
	private static String weatherKey = "weather";
	private static String temp1Key = "temp1";

	/**
	 * Returned by getTemperature until parseObserve succeeds.
	 */
	private String temperature = "0";
	/**
	 * Null until parseForecast succeeds, in which case getWeatherCode returns 0.
	 */
	private String weatherCodeText = null;
	private int count = 0;
	/**
	 * True when the forecast's day code "fa" was empty and the "fb" code was used instead.
	 */
	private Boolean useNightCode = false;

	public static String buildUrl(int type, String areaCode) {
		String baseUrl = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance())
				.getString("pref_key_weather_url", WeatherApi.baseUrl);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
		Date d = Calendar.getInstance().getTime();
		// The date is computed once so that the signed string and the returned URL carry the same
		// timestamp.
		String date = dateFormat.format(d);
		final String secret = "YOUR_PRIVATE_KEY";

		String base = type == 0 ? baseUrl + areaCode + "&type=" + observeType + "&date=" + date + "&appid=" + appId : baseUrl + areaCode + "&type=" + forecastType + "&date=" + date + "&appid=" + appId;
		String key = sign(base, secret);
		// The signature was computed over the query holding appId, while the returned query
		// carries a different appid value plus the key.
		return type == 0 ? baseUrl + areaCode + "&type=" + observeType + "&date=" + date + "&appid=YOUR_SHORT_APP_ID" + "&key=" + key : baseUrl + areaCode + "&type=" + forecastType + "&date=" + date + "&appid=YOUR_SHORT_APP_ID" + "&key=" + key;
	}

	/**
	 * Computes HMAC-SHA1 of the data bytes in the default charset, Base64-encodes it without line
	 * breaks, then URL-encodes it so '+', '/' and '=' survive in a query. Any failure is rethrown
	 * unchecked.
	 */
	private static String sign(String data, String key) {
		try {
			// construct a key from the raw byte array
			byte[] rawKey = key.getBytes();
			SecretKeySpec signKey = new SecretKeySpec(rawKey, "HmacSHA1");

			// get a Mac instance and initialize with the signing key
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(signKey);

			// compute the result
			byte[] sign = mac.doFinal(data.getBytes());
			byte[] base64Str = Base64.encode(sign, Base64.NO_WRAP);
			Log.d("wheather==========>", "base64: " + new String(base64Str));
			Log.d("wheather==========>", "URLEncoder: " + URLEncoder.encode(new String(base64Str)));
			return URLEncoder.encode(new String(base64Str));
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Boolean parseObserve(final String jsonString) {
		if (jsonString == null)
			return false;

		// Any reply containing "error" anywhere, even inside a value, counts as a failure.
		if (jsonString.contains("error"))
			return false;

		try {
			// 解析JSON数据：
			JSONObject result = new JSONObject(jsonString);
			JSONObject l = result.getJSONObject(observeKey);

			if (l != null) {
				// A missing "l" or "l1" throws JSONException and ends in false, and the stored
				// temperature is then left unchanged.
				temperature = l.getString(temperatureKey);
				return true;
			}

		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return false;
	}

	public String getTemperature() {
		return this.temperature;
	}

	public int getWeatherCode() {
		int weatherCode = 0;
		if (weatherCodeText != null) {
			try {
				// For example the text "07" parses to 7; non-numeric text is logged and yields 0.
				weatherCode = Integer.parseInt(weatherCodeText);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return weatherCode;
	}

	public Boolean parseForecast(final String jsonString) {

		if (jsonString.contains("error"))
			return false;

		try {
			/*
			 * "f": { "f1": [ { "fa": "1", "fb": "", ... } ] }
			 * "fa" is the day weather code, "fb" is used when "fa" is empty.
			 */
			// 解析JSON数据：
			JSONObject result = new JSONObject(jsonString);
			JSONObject f = result.getJSONObject("f");

			if (f != null) {
				JSONArray array = f.getJSONArray("f1");
				// Only the first forecast entry is read; a missing "f" or "f1" or an empty array
				// throws JSONException and returns false.
				JSONObject object = (JSONObject) array.get(0);
				String fa = object.getString("fa");
				if (!"".equals(fa)) {
					this.weatherCodeText = fa;
					this.useNightCode = false;
				} else {
					this.weatherCodeText = object.getString("fb");
					this.useNightCode = true;
				}
				return true;
			}

		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return false;
	}



	/**
	 * Meaningful only after a successful parseForecast; it is false before that.
	 */
	public Boolean isNightCode() {
		return this.useNightCode;
	}

	/**
	 * The icon of a weather code (00 sunny ... 53 haze, 99 none); sunny and cloudy have a night
	 * icon.
	 */
	public int getIconResId(int code, boolean daytime) {
		// Only codes 0 and 1 use the daytime flag; every other code has a single icon.
		if (code == 0) {
			return daytime ? R.drawable.weather_sunny : R.drawable.weather_sunny_night;
		} else if (code == 1) {
			return daytime ? R.drawable.weather_cloudy : R.drawable.weather_cloudy_night;
		} else if (code == 2) {
			return R.drawable.weather_overcast;
		} else if (code == 4 || code == 5) {
			return R.drawable.weather_thunder;
		} else if (code == 6 || code == 19) {
			return R.drawable.weather_sleet;
		} else if (code == 3 || (code >= 7 && code <= 12) || (code >= 21 && code <= 25)) {
			return R.drawable.weather_rain;
		} else if ((code >= 13 && code <= 17) || (code >= 26 && code <= 28)) {
			return R.drawable.weather_snow;
		} else if (code == 18 || code == 32 || code == 49 || code == 53 || code == 57 || code == 58) {
			return R.drawable.weather_fog;
		} else if (code == 20 || (code >= 29 && code <= 31)) {
			return R.drawable.weather_dust;
		}
		// Any code outside the groups above, including negative values and 99, gets the
		// none-available icon.
		return R.drawable.weather_none_available;
	}

}
