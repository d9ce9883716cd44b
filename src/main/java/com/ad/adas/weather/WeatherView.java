/*
 * A compound view that inflates the weather_view layout and shows a city name, a temperature with
 * a raised unit suffix, a weather icon, a progress bar and loading and error texts. It keeps the
 * last location, temperature and icon id it drew, so setters can skip view updates when the value
 * has not changed. update() saves a weather snapshot with a timestamp to private
 * SharedPreferences. loadCache() reads that snapshot back through the same setters if it is less
 * than 15 minutes old. showFailed() hides the temperature and city, and setTemperature() and
 * setCity() show them again.
 */
package com.ad.adas.weather;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ad.adas.R;
import com.ad.adas.data.WeatherIcons;
import com.ad.adas.location.LocationInfo;
import com.ad.util.LocaleUtils;

public class WeatherView extends LinearLayout {

	private Context context;
	private TextView temperatureView;
	private TextView locationView;
	private ProgressBar progressBar;
	private RelativeLayout container;
	private ImageView iconView;
	/**
	 * Last temperature and location drawn; setTemperature and setCity compare against these before
	 * rewriting their text views.
	 */
	private String temperature;
	private TextView loadingView;
	private TextView errorView;
	private String location;

	/**
	 * Starts as the none-available drawable without setting it on the ImageView, so a first
	 * setWeatherIcon call with that same id leaves the image unchanged.
	 */
	private int iconResId;

	public WeatherView(final Context context, AttributeSet attrs) {

		super(context, attrs);
		this.context = context;
		View v = LayoutInflater.from(context).inflate(R.layout.weather_view, this, true);

		container = (RelativeLayout) findViewById(R.id.weather_root_view);

		locationView = (TextView) v.findViewById(R.id.weather_city);
		temperatureView = (TextView) v.findViewById(R.id.weather_temp);
		iconView = (ImageView) v.findViewById(R.id.weather_icon);
		progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
		loadingView = (TextView) v.findViewById(R.id.weather_load);
		errorView = (TextView) v.findViewById(R.id.weather_error);

		progressBar.setVisibility(INVISIBLE);

		temperatureView.setTextColor(Color.YELLOW);
		loadingView.setTextColor(Color.YELLOW);
		errorView.setTextColor(Color.YELLOW);

		// Empty starting values mean the first non-empty temperature or city always differs and
		// gets drawn.
		this.location = "";
		this.temperature = "";
		this.iconResId = R.drawable.weather_none_available;

	}

	public void setWeatherIcon(int resId) {

		// setIconBitmap does not update iconResId, so after a bitmap is shown, passing the
		// previously stored id again will not replace that bitmap.
		if (this.iconResId != resId) {
			this.iconResId = resId;
			this.iconView.setImageResource(resId);
		}

	}

	public void refresh() {

		// Restores full opacity of the root container; showFailed and loadCache also rely on this.
		container.setAlpha(1f);

	}

	public void setIconBitmap(Bitmap bm) {
		this.iconView.setImageBitmap(bm);
	}

	public void update(LocationInfo location) {
		// Snapshot read back by loadCache, which uses the stored time to decide freshness.
		SharedPreferences sp = getContext().getSharedPreferences("yahoo_weather", Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		e.putLong("yahoo_weather_time", System.currentTimeMillis());
		e.putString("yahoo_weather_city", location.getCity());
		// The unit chosen here must match the suffix setTemperature appends: Fahrenheit outside a
		// Chinese locale, Celsius inside it.
		e.putString("yahoo_weather_temp", LocaleUtils.isNotChineseLocale() ? String.valueOf(location.getFahrenheit()) : String.valueOf(location.getCelsius()));
		e.putInt("yahoo_weather_code", location.getWeatherCode());
		// commit writes synchronously, so a loadCache right after sees the new values.
		e.commit();
	}

	public void setLoading(Boolean isLoading) {

		// The progress bar's visibility is the only loading state; isLoading reads it back.
		if (isLoading) {
			if (progressBar.getVisibility() != VISIBLE) {
				progressBar.setVisibility(VISIBLE);
			}
		} else {
			if (progressBar.getVisibility() == VISIBLE) {
				progressBar.setVisibility(INVISIBLE);
			}
		}
	}

	public boolean isLoading() {
		return progressBar.getVisibility() == VISIBLE;
	}

	public void setTemperature(String temperature) {
		// The loading text is hidden and the temperature shown on every call, even when the value
		// is unchanged.
		loadingView.setVisibility(GONE);
		temperatureView.setVisibility(VISIBLE);
		if (!this.temperature.equals(temperature)) {
			this.temperature = temperature;
			// For example "23" in a Chinese locale gives "23°C" with len 2, so both spans cover
			// indexes 2 to 4 and "°C" is raised and drawn at 40% size.
			int len = temperature.length();
			String message = LocaleUtils.isNotChineseLocale() ? temperature + "°F" : temperature + "°C";
			Spannable span = new SpannableString(message);
			span.setSpan(new SuperscriptSpan(), len, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			span.setSpan(new RelativeSizeSpan(0.4f), len, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			this.temperatureView.setText(span);
		}

	}

	public void setWeather(String temperature, int iconResId, String location) {

		// Each setter re-shows its own view, undoing the hiding done by showFailed.
		this.setTemperature(temperature);
		this.setWeatherIcon(iconResId);
		this.setCity(location);
	}

	public void showFailed() {

		// Storing the error text here makes a later setTemperature with a real value differ and
		// redraw.
		this.temperature = this.context.getString(R.string.weather_error);
		loadingView.setVisibility(VISIBLE);
		errorView.setVisibility(VISIBLE);
		temperatureView.setVisibility(GONE);
		locationView.setVisibility(GONE);
		// Likewise, a later setCity with a real name will differ from this failure text and be
		// drawn.
		this.location = this.context.getString(R.string.localtion_failed);
		this.setWeatherIcon(R.drawable.about_bg);
		container.setAlpha(1f);

	}

	public void setCity(String location) {
		errorView.setVisibility(GONE);
		locationView.setVisibility(VISIBLE);
		// A null location still switches the views but keeps the previous city text.
		if (location != null && !this.location.equals(location)) {
			locationView.setText(location);
			this.location = location;
		}

	}

	public boolean loadCache() {
		SharedPreferences sp = getContext().getSharedPreferences("yahoo_weather", Context.MODE_PRIVATE);
		long time = sp.getLong("yahoo_weather_time", 0);
		// cached weather is valid for 15 minutes
		if (System.currentTimeMillis() < time + 15 * 60 * 1000) {
			String city = sp.getString("yahoo_weather_city", "--");
			int code = sp.getInt("yahoo_weather_code", 3200);
			String temp = sp.getString("yahoo_weather_temp", "--");
			setCity(city);
			// The icon comes from a bitmap for the stored code rather than a resource id, so
			// iconResId is left unchanged.
			setIconBitmap(WeatherIcons.getIcon(getContext(), code));
			setTemperature(String.valueOf(temp));
			refresh();
			return true;
		}
		return false;
	}
}
