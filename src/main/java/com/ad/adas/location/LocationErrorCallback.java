package com.ad.adas.location;

/**
 * Handed to Locator with the LocationCallback; failures come to that callback as null.
 */
public interface LocationErrorCallback {
}
