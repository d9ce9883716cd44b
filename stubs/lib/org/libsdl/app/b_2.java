// Stand-in for SDL's Wi-Fi glue: reports the connected SSID; setting a static address is a no-op.
package org.libsdl.app;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class b_2 {
    private final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    public String a() {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        return info == null ? null : info.getSSID();
    }

    public static void a(String ssid, String ip, String netmask, String gateway) {
    }
}
