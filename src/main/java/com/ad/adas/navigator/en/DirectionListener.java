/*
 * Receives the route's distance and duration text from DirectionHelper and shows both unchanged in
 * the activity's two text views.
 */
package com.ad.adas.navigator.en;

import route.direction.api.DirectionHelper;

/**
 * Shows the route's distance and duration.
 */
final class DirectionListener implements DirectionHelper.OnDirectionListener {

	final NavigatorActivity activity;

	DirectionListener(NavigatorActivity activity) {
		this.activity = activity;
	}

	public final void onDirection(String distance, String duration) {
		activity.distanceText.setText(distance);
		activity.durationText.setText(duration);
	}
}
