/*
 * Receives the route's start and end points from DirectionHelper, builds one MarkerOptions for
 * each and hands both to the activity's map, start first.
 */
package com.ad.adas.navigator.en;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import route.direction.api.DirectionHelper;

/**
 * Marks both ends of the route on the map.
 */
final class RouteEndsListener implements DirectionHelper.OnLocationListener {

	final NavigatorActivity activity;

	RouteEndsListener(NavigatorActivity activity) {
		this.activity = activity;
	}

	public final void onLocation(LatLng start, LatLng end) {
		activity.map.a(new MarkerOptions().a(start).a(com.google.android.gms.maps.model.b_2.a()));
		activity.map.a(new MarkerOptions().a(end).a(com.google.android.gms.maps.model.b_2.a()));
	}
}
