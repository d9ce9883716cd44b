/*
 * Receives the route as a list of points from DirectionHelper and adds them, in order, to one
 * PolylineOptions that goes to the activity's map in a single call.
 */
package com.ad.adas.navigator.en;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

import route.direction.api.DirectionHelper;

/**
 * Draws the route on the map.
 */
final class RouteListener implements DirectionHelper.OnRouteListener {

	final NavigatorActivity activity;

	RouteListener(NavigatorActivity activity) {
		this.activity = activity;
	}

	public final void onRoute(List<LatLng> points) {
		PolylineOptions line = new PolylineOptions();
		for (LatLng point : points) {
			line.a(point);
		}
		activity.map.a(line);
	}
}
