// Stand-in for the Baidu navigation SDK's RoutePlanObserver.
package com.baidu.navisdk.ui.widget;

import android.app.Activity;

public class RoutePlanObserver {
    public interface IJumpToDownloadListener {
        void onJumpToDownloadOfflineData();
    }

    public RoutePlanObserver(Activity activity, IJumpToDownloadListener listener) {}
}
