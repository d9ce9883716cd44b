/*
 * Holds one shared encoder that joins the activation key and the device id into the bytes of a
 * licence request.
 */
package com.ad.adas;

import java.nio.charset.StandardCharsets;

/**
 * Encodes an activation key together with the device id for the licence request.
 */
public final class AUTHORIZATION {
	private static final AUTHORIZATION instance = new AUTHORIZATION();

	public static AUTHORIZATION getInstance() {
		return instance;
	}

	/** "key:deviceId" in UTF-8. */
	public byte[] encode(String key, String deviceId) {
		// A null key or id is joined as the text null, and a colon inside either is kept as it is.
		return (key + ":" + deviceId).getBytes(StandardCharsets.UTF_8);
	}
}
