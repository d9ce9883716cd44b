// Stand-in for the Baidu navigation SDK's BaiduNaviManager: a plain engine that hands the route points back in the navigator bundle.
package com.baidu.navisdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

import java.util.List;

public class BaiduNaviManager {
    public interface OnStartNavigationListener {
        void onJumpToNavigator(Bundle bundle);
        void onJumpToDownloader();
    }

    private static BaiduNaviManager instance;
    private boolean engineReady;
    private MapGLSurfaceView mapView;

    public static BaiduNaviManager getInstance() {
        if (instance == null) instance = new BaiduNaviManager();
        return instance;
    }

    public boolean checkEngineStatus(Context context) { return engineReady; }

    /** The engine starts; the key check has no key to accept, so it refuses. */
    public void initEngine(Activity activity, String sdcardPath, BNaviEngineManager.NaviEngineInitListener listener,
            LBSAuthManagerListener authListener) {
        listener.engineInitStart();
        // The engine is ready at once and success is reported before returning, where the real SDK
        // initializes asynchronously.
        engineReady = true;
        listener.engineInitSuccess();
        if (authListener != null) authListener.onAuthResult(-1, "no key");
    }

    /** Bundle keys per point i: "name"+i, "lng"+i, "lat"+i; "count" points. */
    public void launchNavigator(Activity activity, List<BNaviPoint> points, int preference, boolean realGps, int mode,
            final OnStartNavigationListener listener) {
        final Bundle bundle = new Bundle();
        // No route is planned, unlike the real SDK; only the points go into the bundle, which
        // BNavigator.init reads back.
        bundle.putInt("count", points.size());
        for (int i = 0; i < points.size(); i++) {
            bundle.putString("name" + i, points.get(i).name);
            bundle.putDouble("lng" + i, points.get(i).longitude);
            bundle.putDouble("lat" + i, points.get(i).latitude);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onJumpToNavigator(bundle));
    }

    public MapGLSurfaceView createNMapView(Activity activity) {
        mapView = new MapGLSurfaceView(activity);
        return mapView;
    }

    public void destroyNMapView() { mapView = null; }

    public void dismissWaitProgressDialog() {}
}
