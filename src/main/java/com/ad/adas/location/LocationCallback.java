/*
 * Called on the main thread from the onPostExecute of Locator's lookup task.
 */
package com.ad.adas.location;

/**
 * Gets Locator's answer: the city and its weather, or null when they could not be found.
 */
public interface LocationCallback {
	void onLocationResult(LocationInfo result);
}
