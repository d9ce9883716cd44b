/*
 * Value holder for a map point; no method changes it after construction, and the two-argument
 * constructor leaves the title null.
 */
package com.ad.adas.navigator.en.utils;

/**
 * A place on the map: latitude, longitude and an optional title.
 */
public class MyLocation {

	private double latitude;
	private double longitude;
	private String title;

	public MyLocation(double latitude, double longitude) {
		this(latitude, longitude, null);
	}

	public MyLocation(double latitude, double longitude, String title) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.title = title;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getTitle() {
		return title;
	}
}
