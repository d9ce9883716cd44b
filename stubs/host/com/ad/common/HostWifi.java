// Stand-in for the phone's Wi-Fi: connected, with this machine's loopback address.
package com.ad.common;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;

import org.robolectric.shadows.ShadowWifiInfo;

public final class HostWifi {
    public static void connect(Context context) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        info.setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }
}
