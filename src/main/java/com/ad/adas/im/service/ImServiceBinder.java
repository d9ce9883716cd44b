/*
 * Binder returned by ImService.onBind, so a bound client can cast it and get the service instance.
 */
package com.ad.adas.im.service;

import android.os.Binder;

public final class ImServiceBinder extends Binder {

	final ImService service;

	public ImServiceBinder(ImService service) {
		this.service = service;
	}

	public final ImService getService() {
		return service;
	}
}
