/*
 * A two-step task contract with an untyped parameter and result, so implementations cast both to
 * the types they expect.
 */
package com.ad.adas.task.callback;

/**
 * doInBackground runs on a background thread with the task's parameter; onPostExecute then gets
 * the parameter and the result on the UI thread.
 */
public interface AsyncCallback {
	Object doInBackground(Object param);

	void onPostExecute(Object param, Object result);
}
