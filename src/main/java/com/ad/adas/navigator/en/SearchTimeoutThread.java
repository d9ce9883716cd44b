/*
 * Waits up to 10000 ms for a GeocodeTask. On a timeout, an interruption or any failure from get,
 * it cancels the task and posts DismissAndToastRunnable to the UI thread; a result in time does
 * nothing further.
 */
package com.ad.adas.navigator.en;

import java.util.concurrent.TimeUnit;

final class SearchTimeoutThread extends Thread {
	
	final SearchClickListener owner;
	private final GeocodeTask geocodeTask;
	
	SearchTimeoutThread(SearchClickListener owner, GeocodeTask task){
		this.owner = owner;
		this.geocodeTask = task;
	}

	public final void run() {
		try{
			geocodeTask.get(10000, TimeUnit.MILLISECONDS);
        } 
		catch (Exception e)
		{
			geocodeTask.cancel(true);
			owner.activity.runOnUiThread(new DismissAndToastRunnable(this));
		}
	}
}
