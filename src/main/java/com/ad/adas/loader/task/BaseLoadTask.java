/*
 * Runs LoadCallback.load on the AsyncTask background thread and then deliver on the UI thread,
 * showing a message dialog in between. It must be built on the main thread, and the dialog appears
 * only for an Activity context and a non-empty message. Cancelling the dialog cancels the task,
 * and completion or cancellation dismisses it. The context is held weakly, and deliver is skipped
 * once it has been collected or the task is cancelled.
 */
package com.ad.adas.loader.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public abstract class BaseLoadTask extends AsyncTask implements DialogInterface.OnCancelListener {
	private final LoadCallback callback;
	private final WeakReference contextRef;
	private final boolean cancelable;
	private final Object param;

	private Dialog progressDialog;

	public BaseLoadTask(Context context, LoadCallback callback, Object param, String message, boolean cancelable) {
		this.progressDialog = null;
		this.contextRef = new WeakReference(context);
		this.callback = callback;
		this.param = param;
		this.cancelable = cancelable;
		// Thrown after the fields are set but before any dialog is shown.
		if (Looper.getMainLooper() != Looper.myLooper()) {
			throw new RuntimeException("LoadData AsyncTask must be created in UI thread");
		}
		try {
			// Failures while building or showing the dialog are printed and swallowed, so the task
			// can still run without one.
			if (context instanceof Activity && !TextUtils.isEmpty(message)) {
				this.progressDialog = context instanceof Activity ? new AlertDialog.Builder(context).setMessage(message).create() : null;
				if (this.progressDialog != null) {
					this.progressDialog.setOnCancelListener(this);
					this.progressDialog.setCancelable(this.cancelable);
					this.progressDialog.show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public BaseLoadTask(Context context, LoadCallback callback, String message) {
		this(context, callback, null, message, true);
	}

	private void dismissDialog() {
		if (this.progressDialog != null) {
			try {
				this.progressDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		if (this.callback != null) {
			return this.callback.load(this.param);
		}
		return null;
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		try {
			// cancel(true) may interrupt the running load; the dialog is dismissed only if the
			// cancel succeeded.
			if (cancel(true)) {
				dialogInterface.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCancelled() {
		dismissDialog();
	}

	@Override
	protected void onPostExecute(Object result) {
		dismissDialog();
		if (this.contextRef.get() != null && !isCancelled() && this.callback != null) {
			this.callback.deliver(this.param);
		}
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		if (this.contextRef.get() != null && this.callback != null && (this.callback instanceof ProgressLoadCallback)) {
		}
	}
}
