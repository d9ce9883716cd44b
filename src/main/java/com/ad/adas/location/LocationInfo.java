/*
 * An immutable result built by Locator's lookup task; the constructor is package-private.
 */
package com.ad.adas.location;

/**
 * The city the phone is in and its weather: temperature, weather code and the icon for it.
 */
public final class LocationInfo {
	private final String city;
	private final int celsius;
	private final int weatherCode;
	private final int weatherIcon;

	LocationInfo(String city, int celsius, int weatherCode, int weatherIcon) {
		this.city = city;
		this.celsius = celsius;
		this.weatherCode = weatherCode;
		this.weatherIcon = weatherIcon;
	}

	public String getCity() {
		return city;
	}

	public int getCelsius() {
		return celsius;
	}

	/**
	 * The Fahrenheit value is derived from celsius. For 21 °C, 189 / 5f is 37.8, plus 32 gives
	 * 69.8, which rounds to 70.
	 */
	public int getFahrenheit() {
		return Math.round(celsius * 9 / 5f + 32);
	}

	public int getWeatherCode() {
		return weatherCode;
	}

	/** A drawable id. */
	public int getWeatherIcon() {
		return weatherIcon;
	}
}
