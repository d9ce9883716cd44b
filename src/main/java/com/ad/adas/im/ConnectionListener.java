package com.ad.adas.im;

/**
 * Listens for events in a connection.
 *
 */
public abstract interface ConnectionListener {
}
