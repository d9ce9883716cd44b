// Stand-in for the Baidu navigation SDK's BNavigator: a guidance view naming the route, spoken at the start; back ends guidance.
package com.baidu.navisdk.ui.routeguide;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.navisdk.comapi.tts.BNavigatorTTSPlayer;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

public class BNavigator {
    private static BNavigator instance;
    private IBNavigatorListener listener;
    private String route = "";

    public static BNavigator getInstance() {
        if (instance == null) instance = new BNavigator();
        return instance;
    }

    public static void destory() { instance = null; }

    /** The route text joins the point names of BaiduNaviManager's bundle. */
    public View init(Activity activity, Bundle extras, MapGLSurfaceView mapView) {
        // The real navigator shows live guidance; here the view is only the joined point names,
        // such as A → B → C for a count of 3, above a blank map view.
        StringBuilder route = new StringBuilder();
        for (int i = 0; extras != null && i < extras.getInt("count"); i++) {
            route.append(i == 0 ? "" : " → ").append(extras.getString("name" + i));
        }
        TextView text = new TextView(activity);
        text.setText(route);
        this.route = route.toString();
        LinearLayout view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // clear of the activity's back button at the top left
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) (80 * activity.getResources().getDisplayMetrics().density);
        view.addView(text, params);
        view.addView(mapView);
        return view;
    }

    public void setListener(IBNavigatorListener listener) { this.listener = listener; }

    public void startNav() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.notifyStartNav();
            BNavigatorTTSPlayer.speak(route);
        });
    }

    public void onBackPressed() {
        if (listener != null) listener.onPageJump(1, null);
    }

    public void onConfigurationChanged(Configuration config) {}
    public void pause() {}
    public void resume() {}
}
