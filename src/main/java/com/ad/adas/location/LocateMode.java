/*
 * Locator maps GPS and NETWORK to the matching LocationManager provider.
 */
package com.ad.adas.location;

/**
 * Where Locator takes its fix from.
 */
public enum LocateMode {
	GPS, NETWORK
}
