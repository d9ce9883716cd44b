/*
 * Listens for connectivity broadcasts and asks the main activity to refresh location and weather
 * when the Wi-Fi and mobile states are both known and not both connected. Each state is kept in a
 * field across broadcasts, so a broadcast with no info for a network leaves that network's earlier
 * state in place.
 */
package com.ad.adas;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

/**
 * 网络变化广播接收器
 */
final class NetworkChangeReceiver extends BroadcastReceiver {
    final MainActivity activity; // 主活动
    /**
     * Stays null until a broadcast reports Wi-Fi info; while either state is null no refresh
     * happens.
     */
    private State wifiState = null;
    private State mobileState = null;

    NetworkChangeReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // Any intent with another action is ignored.
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = manager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if (wifiInfo != null) {
                wifiState = wifiInfo.getState();
            }

            if (mobileInfo != null) {
                mobileState = mobileInfo.getState();
            }

            // 当前网络为移动网络并且无线网未连接
            if (wifiState != null && mobileState != null
                    && State.CONNECTED != wifiState
                    && State.CONNECTED == mobileState) {
                // Together the three branches cover every combination except both connected, which
                // leaves location and weather untouched.
                activity.refreshLocationAndWeather();

            }
            // 当前网络为无线网并且移动网为未连接
            else if (wifiState != null && mobileState != null
                    && State.CONNECTED == wifiState
                    && State.CONNECTED != mobileState) {
                activity.refreshLocationAndWeather();

            }
            // 两个都未连接
            else if (wifiState != null && mobileState != null
                    && State.CONNECTED != wifiState
                    && State.CONNECTED != mobileState) {
                activity.refreshLocationAndWeather();
            }
        }
    }
}
