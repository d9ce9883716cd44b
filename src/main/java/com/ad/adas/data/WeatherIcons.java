/*
 * Decodes the icon resource for a weather code on each call, choosing the day or night picture
 * from the current time.
 */
package com.ad.adas.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ad.adas.weather.api.WeatherApi;
import com.ad.adas.weather.api.WeatherApiHelper;

/**
 * Weather icons as bitmaps.
 */
public final class WeatherIcons {

	/** The icon of a weather code for this time of day; an unknown code (3200: none) gives the "none" icon. */
	public static Bitmap getIcon(Context context, int code) {
		// Builds a new WeatherApi and a new helper on each call; nothing is cached.
		return BitmapFactory.decodeResource(context.getResources(),
				new WeatherApi().getIconResId(code, new WeatherApiHelper().isDaytime()));
	}
}
