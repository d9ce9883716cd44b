/*
 * Connection listener that keeps a reference to the ImService it was registered by.
 */
package com.ad.adas.im.service;

import com.ad.adas.im.ConnectionListener;

final class ImServiceListener implements ConnectionListener {

	final ImService service;

	ImServiceListener(ImService service) {
		this.service = service;
	}

}
