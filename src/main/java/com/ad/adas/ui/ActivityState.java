/*
 * Bundles a RecordActivity with an int flag, initially 1, and a null payload.
 */
package com.ad.adas.ui;

final class ActivityState {
	final RecordActivity owner;
	int flag;
	Object payload;

	public ActivityState(RecordActivity activity) {
		this.owner = activity;
		this.flag = 1;
		this.payload = null;
	}
}
