/*
 * Has a non-cancelable dialog when given a param, and a cancelable one with a null param
 * otherwise.
 */
package com.ad.adas.loader;

import android.content.Context;

import com.ad.adas.loader.task.BaseLoadTask;
import com.ad.adas.loader.task.LoadCallback;

public final class LoadTask extends BaseLoadTask {
	public LoadTask(Context context, LoadCallback callback, Object param, String message) {
		super(context, callback, param, message, false);
	}

	public LoadTask(Context context, LoadCallback callback, String message) {
		super(context, callback, message);
	}
}
