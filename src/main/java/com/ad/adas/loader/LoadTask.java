package com.ad.adas.loader;

import android.content.Context;

import com.ad.adas.loader.task.BaseLoadTask;
import com.ad.adas.loader.task.LoadCallback;

/**
 * The three-argument form shows a cancelable dialog; the four-argument form's dialog cannot be
 * cancelled.
 */
public final class LoadTask extends BaseLoadTask {
	public LoadTask(Context context, LoadCallback loadCallback, Object obj, String str) {
		super(context, loadCallback, obj, str, false);
	}

	public LoadTask(Context context, LoadCallback callable, String str) {
		super(context, callable, str);
	}
}
