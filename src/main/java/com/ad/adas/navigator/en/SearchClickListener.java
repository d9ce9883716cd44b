/*
 * Action-button handler for MapActivity. With non-blank input in search mode, it stores the
 * trimmed text as cityName, geocodes it with a GeocodeTask and starts a SearchTimeoutThread to
 * watch the task. In navigate mode it opens NavigatorActivity, passing startPoint and endPoint as
 * the four double extras that NavigatorActivity reads. Blank input shows an invalid-search toast.
 */
package com.ad.adas.navigator.en;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ad.adas.R;

final class SearchClickListener implements View.OnClickListener {

	final MapActivity activity;
	
	SearchClickListener(MapActivity activity){
		this.activity = activity;
	}
    @Override
	public final void onClick(View view) {
    	if(! "".equals(activity.searchInput.getText().toString().trim()) && activity.searchInput.getText().toString().trim() != null) {
    		if(!activity.navigateMode) {
    			
        		activity.cityName = activity.searchInput.getText().toString().trim();
        		GeocodeTask task = new GeocodeTask(activity, activity.cityName);
        	    task.execute();
        	    // The task is already executing when the watcher starts, so the watcher's wait
        	    // begins slightly after the task.
        	    SearchTimeoutThread thread = new SearchTimeoutThread(this, task);
     			thread.start();
        	} else {
        		Intent intent = new Intent(activity, NavigatorActivity.class);
        		intent.putExtra("start.lat", activity.startPoint.b);
        		intent.putExtra("start.lng", activity.startPoint.c_3);
        		intent.putExtra("end.lat", activity.endPoint.b);
        		intent.putExtra("end.lng", activity.endPoint.c_3);
        		activity.startActivity(intent);
        	}
    	} else {
    		Toast.makeText(activity, R.string.map_en_locate_search_invalid, Toast.LENGTH_LONG).show();
    	}
	}
}
