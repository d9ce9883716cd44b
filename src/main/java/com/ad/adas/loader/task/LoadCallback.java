/*
 * load runs on BaseLoadTask's background thread, and deliver runs on the UI thread afterwards.
 */
package com.ad.adas.loader.task;

public interface LoadCallback {
	Object load(Object param);

	void deliver(Object param);
}
