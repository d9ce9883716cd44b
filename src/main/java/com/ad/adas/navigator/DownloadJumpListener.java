/*
 * Listener that keeps a BNavigatorActivity for the route planner's prompt to jump to offline-data
 * download; its callback body is empty, so the jump does nothing here.
 */
package com.ad.adas.navigator;

import com.baidu.navisdk.ui.widget.RoutePlanObserver;

final class DownloadJumpListener implements RoutePlanObserver.IJumpToDownloadListener {
	final BNavigatorActivity activity;
	DownloadJumpListener(BNavigatorActivity activity){
		this.activity = activity;
	}
    @Override
    public void onJumpToDownloadOfflineData() {
        
    }

}
