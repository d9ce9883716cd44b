/*
 * Adapts an AsyncCallback to BaseLoadTask through Delivery. Delivery keeps the background result
 * between load and deliver, then hands the parameter and that result to onPostExecute.
 */
package com.ad.adas.task;

import android.content.Context;

import com.ad.adas.loader.task.BaseLoadTask;
import com.ad.adas.loader.task.LoadCallback;
import com.ad.adas.task.callback.AsyncCallback;

/**
 * LoadTask for an AsyncCallback: the callback gets the parameter and the result.
 */
public final class ActivationTask extends BaseLoadTask {
	public ActivationTask(Context context, AsyncCallback callback, Object param, String msg) {
		super(context, new Delivery(callback), param, msg, false);
	}

	public ActivationTask(Context context, AsyncCallback callback, String msg) {
		super(context, new Delivery(callback), msg);
	}

	private static final class Delivery implements LoadCallback {
		private final AsyncCallback callback;
		/**
		 * Written by load and read by deliver, so deliver must run after load; before that, result
		 * is null.
		 */
		private Object result;

		Delivery(AsyncCallback callback) {
			this.callback = callback;
		}

		public Object load(Object param) {
			result = callback.doInBackground(param);
			return result;
		}

		public void deliver(Object param) {
			callback.onPostExecute(param, result);
		}
	}
}
